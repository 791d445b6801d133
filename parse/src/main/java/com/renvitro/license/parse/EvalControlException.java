/*
 * A checked failure raised where no node is at hand; toEvalError adds the node and call stack.
 */
package com.renvitro.license.parse;

class EvalControlException extends Exception {

    static int controlFlag;

    EvalControlException(final String message) {
        super(message);
    }

    EvalError toEvalError(final SimpleNode node, final CallStack callstack) {
        return new EvalError(getMessage(), node, callstack);
    }
}
