/*
 * A handle on one named entry of an Interpreter's variable map; PrimaryNode reads through it and
 * toLHS hands it out for writes. The map stores plain Java null, never the Primitive.NULL marker.
 */
package com.renvitro.license.parse;

/**
 * One variable of an interpreter, as the target of an assignment.
 */
class LeftHandSide {

    private final Interpreter context;
    private final String name;

    LeftHandSide(final Interpreter context, final String name) {
        this.context = context;
        this.name = name;
    }

    // An unset variable reads as Primitive.VOID, one holding null as Primitive.NULL.
    Object getValue() throws EvalControlException {
        if (!this.context.variables.containsKey(this.name)) {
            return Primitive.VOID;
        }
        final Object value = this.context.variables.get(this.name);
        return value == null ? Primitive.NULL : value;
    }

    // There are no declarations: in strict Java, only a variable that was set may be assigned.
    Object assign(final Object value, final boolean strictJava) throws EvalControlException {
        // Example: with strictJava on and "fresh" never set, this throws before put, so the map
        // stays unchanged.
        if (strictJava && !this.context.variables.containsKey(this.name)) {
            throw new EvalControlException("Undeclared variable: " + this.name);
        }
        // The caller gets back the unconverted value: assigning Primitive.NULL returns the marker
        // while the map holds null.
        this.context.variables.put(this.name, value == Primitive.NULL ? null : value);
        return value;
    }
}
