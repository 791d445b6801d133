/*
 * Tests AssignmentNode through the eval helper. The helper builds a node with the given operator,
 * a PrimaryNode left child at index 0 and a right one at index 1, then evaluates it against this
 * test's interpreter.
 */
package com.renvitro.license.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AssignmentNodeTest {

    private final Interpreter interpreter = new Interpreter();

    private Object eval(final String lhs, final int operator, final String rhs) throws EvalError {
        final AssignmentNode node = new AssignmentNode(0);
        node.operator = operator;
        // With lhs null only index 1 is added, so slot 0 stays null; the test expects this to end
        // in InvalidLhsException.
        if (lhs != null) {
            final PrimaryNode left = new PrimaryNode(0);
            left.name = lhs;
            node.jjtAddChild(left, 0);
        }
        final PrimaryNode right = new PrimaryNode(0);
        right.name = rhs;
        node.jjtAddChild(right, 1);
        return node.eval(new CallStack(), interpreter);
    }

    @Test
    public void assignsAndCompounds() throws EvalError {
        interpreter.set("x", 10);
        interpreter.set("n", 4);
        interpreter.set("s", "ab");
        // x *= n: 10 * 4 returns 40 and stores it in x.
        assertEquals(40, eval("x", AssignmentNode.STARASSIGN, "n"));
        // y was never set, yet a plain assignment creates it while strictJava is off.
        assertEquals(40, eval("y", AssignmentNode.ASSIGN, "x"));
        // A string target concatenates: "ab" += 4 gives "ab4".
        assertEquals("ab4", eval("s", AssignmentNode.PLUSASSIGN, "n"));
        assertEquals(40, interpreter.get("x"));
        assertEquals(40, interpreter.get("y"));
        assertEquals("ab4", interpreter.get("s"));
    }

    @Test
    public void errorPathsThrowTheirOwnTypes() {
        interpreter.set("n", 4);
        interpreter.set("nothing", null);
        interpreter.set("s", "ab");
        interpreter.set("o", new Object());
        interpreter.set("b", true);
        // Reading "unset" yields Primitive.VOID, which is expected to end in EvalError.
        assertThrows(EvalError.class, () -> eval("n", AssignmentNode.ASSIGN, "unset"));
        // "nothing" holds null, so it reads as Primitive.NULL, and += on it is expected to fail.
        assertThrows(EvalError.class, () -> eval("nothing", AssignmentNode.PLUSASSIGN, "n"));
        assertThrows(EvalError.class, () -> eval("s", AssignmentNode.MINUSASSIGN, "n"));
        assertThrows(EvalError.class, () -> eval("o", AssignmentNode.PLUSASSIGN, "n"));
        assertThrows(EvalError.class, () -> eval("b", AssignmentNode.PLUSASSIGN, "n"));
        assertThrows(InvalidLhsException.class, () -> eval(null, AssignmentNode.ASSIGN, "n"));
        // 117 is passed as an operator that the node is expected to reject.
        assertThrows(InvalidLhsException.class, () -> eval("n", 117, "n"));
    }

    @Test
    public void strictJavaAssignsOnlyDeclaredVariables() throws EvalError {
        interpreter.setStrictJava(true);
        interpreter.set("n", 4);
        interpreter.set("m", 1);
        assertEquals(4, eval("m", AssignmentNode.ASSIGN, "n"));
        assertThrows(EvalError.class, () -> eval("fresh", AssignmentNode.ASSIGN, "n"));
        // The rejected strict assignment leaves "fresh" unset, so get returns null.
        assertEquals(null, interpreter.get("fresh"));
    }
}
