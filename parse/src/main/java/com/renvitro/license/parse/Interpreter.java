/*
 * Stores variables in a plain HashMap that LeftHandSide reads and writes directly. get returns
 * null both for an unset name and for one set to null; only containsKey on variables tells them
 * apart.
 */
package com.renvitro.license.parse;

import java.util.HashMap;

/**
 * Holds the variables that script nodes read and assign.
 */
public class Interpreter {

    final HashMap<String, Object> variables = new HashMap<String, Object>();
    private boolean strictJava;

    public void set(final String name, final Object value) {
        this.variables.put(name, value);
    }

    public Object get(final String name) {
        return this.variables.get(name);
    }

    public boolean getStrictJava() {
        return this.strictJava;
    }

    public void setStrictJava(final boolean strictJava) {
        this.strictJava = strictJava;
    }
}
