/*
 * VOID and NULL are unique markers compared by identity. binaryOperation hands the work to
 * BeanShell's Primitive and returns the result unwrapped to a plain Java value. It turns
 * UtilEvalError into EvalControlException.
 */
package com.renvitro.license.parse;

import bsh.UtilEvalError;

/**
 * The void and null markers, and binary arithmetic on numbers, characters and booleans.
 */
final class Primitive {

    static final Primitive VOID = new Primitive();
    static final Primitive NULL = new Primitive();

    static Object binaryOperation(final Object lhs, final Object rhs, final int kind) throws EvalControlException {
        try {
            return bsh.Primitive.unwrap(bsh.Primitive.binaryOperation(lhs, rhs, kind));
        }
        catch (UtilEvalError e) {
            throw new EvalControlException(e.getMessage());
        }
    }
}
