/*
 * A leaf that names a variable: eval reads it through a new LeftHandSide each time, and toLHS
 * gives a binding for writes.
 */
package com.renvitro.license.parse;

/**
 * Names one variable of the interpreter.
 */
class PrimaryNode extends SimpleNode {

    String name;

    PrimaryNode(final int id) {
        super(id);
    }

    LeftHandSide toLHS(final CallStack callstack, final Interpreter context) {
        return new LeftHandSide(context, this.name);
    }

    @Override
    public Object eval(final CallStack callstack, final Interpreter context) throws EvalError {
        try {
            return toLHS(callstack, context).getValue();
        }
        catch (EvalControlException e) {
            // Rewraps the failure with this node, so callers handle only EvalError.
            throw e.toEvalError(this, callstack);
        }
    }
}
