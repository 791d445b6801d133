/*
 * Starts with total 10 and price 5. It builds an AssignmentNode with total as child 0 and price as
 * child 1, then evaluates it with a fresh CallStack.
 */
package com.renvitro.license.parse;

/**
 * Does a parser's part for `total += price` and evaluates it.
 */
public class AssignmentExample {

    public static void main(final String[] args) throws EvalError {
        final Interpreter interpreter = new Interpreter();
        interpreter.set("total", 10);
        interpreter.set("price", 5);
        final PrimaryNode total = new PrimaryNode(0);
        total.name = "total";
        final PrimaryNode price = new PrimaryNode(0);
        price.name = "price";
        final AssignmentNode assignment = new AssignmentNode(0);
        assignment.operator = AssignmentNode.PLUSASSIGN;
        assignment.jjtAddChild(total, 0);
        assignment.jjtAddChild(price, 1);
        assignment.eval(new CallStack(), interpreter);
        // The compound assignment stores its sum back, so this prints 10 + 5 = 15.
        System.out.println(interpreter.get("total"));
    }
}
