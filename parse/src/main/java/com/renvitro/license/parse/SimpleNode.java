/*
 * Base tree node with an id and a child array filled by index. Its eval always throws EvalError,
 * so a node yields a value only if a subclass overrides eval.
 */
package com.renvitro.license.parse;

import java.util.Arrays;

class SimpleNode implements Node {

    final int id;
    private Node[] children;

    SimpleNode(final int id) {
        this.id = id;
    }

    // Called by a parser while it builds the tree; the array grows to fit index i.
    void jjtAddChild(final Node child, final int i) {
        if (this.children == null) {
            // Example: adding a first child at index 1 creates an array of length 2 whose slot 0
            // stays null.
            this.children = new Node[i + 1];
        } else if (i >= this.children.length) {
            this.children = Arrays.copyOf(this.children, i + 1);
        }
        this.children[i] = child;
    }

    Node jjtGetChild(final int i) {
        // A missing child reads as null, including an index past the end.
        return this.children == null || i >= this.children.length ? null : this.children[i];
    }

    public Object eval(final CallStack callstack, final Interpreter context) throws EvalError {
        throw new EvalError(getClass().getName() + " has no value of its own", this, callstack);
    }
}
