/*
 * The checked error of evaluation; it keeps only the message, not the node or call stack.
 */
package com.renvitro.license.parse;

public class EvalError extends Exception {

    static int controlFlag;

    public EvalError(final String message, final SimpleNode node, final CallStack callstack) {
        super(message);
    }
}
