/*
 * Evaluates an assignment node: child 0 is resolved to an assignable target, child 1 is evaluated
 * to the new value, and the operator field selects either plain assignment or one of the
 * arithmetic, bitwise or shift compound forms. For a compound form, eval reads the target's
 * current value first, then applyOperator combines it with the right-hand value. A String on the
 * left with plus is concatenated; boolean, character, numeric or Primitive operands go to
 * Primitive.binaryOperation. Error messages come from a string table that the static initializer
 * unpacks and decodeString decodes on first use. Control exceptions become EvalError tied to this
 * node, and any Throwable leaves eval as the same object through rethrow$.
 */
package com.renvitro.license.parse;

class AssignmentNode extends SimpleNode implements Node {

    /**
     * Masked form of each message, filled once by the static initializer; a slot it never fills
     * stays null.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache, one slot per encodedStrings slot, so each message is decoded at most
     * once; it is sized to match encodedStrings so an index valid for one is valid for the other.
     */
    private static final String[] decodedStrings;

    /**
     * Token kind of the operator, compared in eval against ASSIGN and the compound-assignment
     * kinds; any kind not listed there makes eval throw InvalidLhsException after both children
     * have been evaluated.
     */
    public int operator;

    @Override
    public Object eval(final CallStack callstack, final Interpreter context) throws EvalError {
        try {
            // The key is split into its top 8 bits and its low 56 bits, and the two parts are
            // passed to applyOperator separately, which joins them again; for a hypothetical key
            // 0x0102030405060708, keyHigh is 1 and keyLow is 0x02030405060708.
            final long key = 0x54fbf17a0fd8L ^ 0x480c6058037cL;
            final int keyHigh = (int) (key >>> 56);
            final long keyLow = key << 8 >>> 8;
            // A non-zero flag skips the assignment and yields this node instead.
            final int flag = EvalControlException.controlFlag;
            // The left child must be a PrimaryNode; any other node type fails the cast, and the
            // resulting exception leaves through the outer catch unchanged.
            final PrimaryNode lhsNode = (PrimaryNode) this.jjtGetChild(0);
            if (lhsNode == null) {
                // The message text is looked up in the string table by decodeString; the three
                // arguments only select and unmask that entry.
                throw new InvalidLhsException(decodeString(243659130 + 113, 243659130 - 11304, (int) 93441064832984L));
            }
            // Read once here so that every branch of the switch assigns under the same strictness
            // setting.
            final boolean strictJava = context.getStrictJava();
            // The target is resolved before the right side is evaluated, so a failure to resolve
            // it stops evaluation before any right-hand side effects happen.
            final LeftHandSide lhs = lhsNode.toLHS(callstack, context);
            if (lhs == null) {
                // A null target is reported the same way as a missing left child, with a different
                // table entry for the message.
                throw new InvalidLhsException(decodeString(243659130 + 112, -243659130 + 27272, (int) 93441064832984L));
            }
            Object lhsValue = null;
            if (flag == 0) {
                // Plain assignment never reads the old value, so lhsValue stays null for ASSIGN
                // and getValue is only called for compound operators.
                if (this.operator != ASSIGN) {
                    try {
                        // The current value is read before the right side is evaluated, so for x
                        // += f() a change that f makes to x does not affect the value being
                        // combined.
                        lhsValue = lhs.getValue();
                    }
                    catch (EvalControlException e) {
                        // A control exception from reading the target is turned into an EvalError
                        // that carries this node and the call stack.
                        throw e.toEvalError(this, callstack);
                    }
                }
            } else {
                // With the flag set the old value is replaced by the node itself and is never
                // used, because eval returns before the switch.
                lhsValue = this;
            }
            // The right side is evaluated even when the flag is set, so its side effects still
            // happen in that case.
            final Object rhs = ((SimpleNode) this.jjtGetChild(1)).eval(callstack, context);
            if (rhs == Primitive.VOID) {
                // A right side that evaluates to void is rejected before any write, so neither
                // assign nor applyOperator ever receives Primitive.VOID as the right operand from
                // here.
                throw new EvalError(decodeString(243659130 + 114, -243659130 + 7872, (int) 93441064832984L), this, callstack);
            }
            if (flag != 0) {
                return this;
            }
            try {
                // Each compound case reduces to one binary operator kind and assigns the combined
                // value; the result of lhs.assign is what eval returns.
                switch (this.operator) {
                    case ASSIGN:
                        // The right value is assigned as it is, with no type conversion done here.
                        return lhs.assign(rhs, strictJava);
                    case PLUSASSIGN:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, PLUS), strictJava);
                    case MINUSASSIGN:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, MINUS), strictJava);
                    case STARASSIGN:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, STAR), strictJava);
                    case SLASHASSIGN:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, SLASH), strictJava);
                    // The plain and X-suffixed kinds of each bitwise and shift operator are
                    // handled the same way, so both spellings map to one operator.
                    case ANDASSIGN:
                    case ANDASSIGNX:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, BIT_AND), strictJava);
                    case ORASSIGN:
                    case ORASSIGNX:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, BIT_OR), strictJava);
                    case XORASSIGN:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, XOR), strictJava);
                    case MODASSIGN:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, MOD), strictJava);
                    case LSHIFTASSIGN:
                    case LSHIFTASSIGNX:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, LSHIFT), strictJava);
                    case RSIGNEDSHIFTASSIGN:
                    case RSIGNEDSHIFTASSIGNX:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, RSIGNEDSHIFT), strictJava);
                    case RUNSIGNEDSHIFTASSIGN:
                    case RUNSIGNEDSHIFTASSIGNX:
                        return lhs.assign(applyOperator((byte) keyHigh, lhsValue, keyLow, rhs, RUNSIGNEDSHIFT), strictJava);
                    default:
                        // Reached for an operator kind with no case above; the table entry for its
                        // message is chosen in the same way as for the other errors.
                        throw new InvalidLhsException(decodeString(243659130 + 117, 243659130 - 18672, (int) 93441064832984L));
                }
            }
            catch (EvalControlException e) {
                // Control exceptions from applyOperator or lhs.assign are converted here, so
                // callers of eval see an EvalError located at this node.
                throw e.toEvalError(this, callstack);
            }
        }
        catch (Throwable t) {
            // Every Throwable, including EvalError and the converted ones, is rethrown as the same
            // object; rethrow$ only lets checked types leave without being declared.
            throw rethrow$(t);
        }
    }

    /**
     * Combines the old value of the target with the right value for one compound operator; kind is
     * a binary operator token such as PLUS or SHIFT, and every failure is thrown as
     * EvalControlException for eval to convert.
     */
    private Object applyOperator(final byte keyHigh, final Object lhs, final long keyLow, final Object rhs, final int kind) throws EvalControlException {
        // Rebuilds the key from the parts eval passed in: shifting the byte left by 56 drops its
        // sign-extension bits, and keyLow<<8>>>8 clears keyLow's top 8 bits, so the two parts
        // never overlap; only the low 32 bits of the result are used, as the mask for
        // decodeString.
        final long key = (long) keyHigh << 56 | keyLow << 8 >>> 8;
        // A String target takes precedence over every other check, so "a" += 1 concatenates
        // instead of reaching the numeric path.
        if (lhs instanceof String && rhs != Primitive.VOID) {
            // Any operator other than plus on a String target is an error, for example -= on a
            // String.
            if (kind != PLUS) {
                throw new EvalControlException(decodeString(1860014370 + 24946, -1860014370 - 25881, (int) key));
            }
            // StringBuilder.append(Object) uses String.valueOf, so a Java null on the right is
            // appended as the text null.
            return new StringBuilder().append(lhs).append(rhs).toString();
        }
        // The VOID and NULL checks only run when at least one side is a Primitive wrapper, because
        // the sentinels themselves are Primitive values.
        if (lhs instanceof Primitive || rhs instanceof Primitive) {
            if (lhs == Primitive.VOID || rhs == Primitive.VOID) {
                throw new EvalControlException(decodeString(1860014370 + 24947, -1860014370 - 24884, (int) key));
            }
            // A null sentinel on either side is rejected before binaryOperation, so arithmetic
            // such as x += null fails here with its own message.
            if (lhs == Primitive.NULL || rhs == Primitive.NULL) {
                throw new EvalControlException(decodeString(1860014370 + 24943, -1860014370 - 20035, (int) key));
            }
        }
        // Both sides must be boolean, character, numeric or Primitive values; for example Integer
        // += Double passes this test and binaryOperation decides how to combine them.
        if ((lhs instanceof Boolean || lhs instanceof Character || lhs instanceof Number || lhs instanceof Primitive)
                && (rhs instanceof Boolean || rhs instanceof Character || rhs instanceof Number || rhs instanceof Primitive)) {
            return Primitive.binaryOperation(lhs, rhs, kind);
        }
        // Reached for any other pair, such as a List target with +=; the message appends both
        // runtime classes and the operator's token image to a decoded prefix.
        throw new EvalControlException(decodeString(1860014370 + 24944, 1860014370 + 25444, (int) key) + lhs.getClass() + " " + tokenImage[kind] + " " + rhs.getClass());
    }
    
    /**
     * Passes the parser-assigned node id to SimpleNode unchanged.
     */
    AssignmentNode(final int id) {
        super(id);
    }
    
    /**
     * The unchecked cast to T is erased, so t is thrown as it is while the compiler treats T as
     * unchecked; the declared RuntimeException return type lets callers write throw rethrow$(t),
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an entry of the string table once and caches it; a slot with no text gives null.
    private static String decodeString(final int indexPart, final int keyPart, final int mask) {
        final int flag = EvalError.controlFlag;
        // The index is the XOR of two call arguments and a constant, cut to 16 bits; callers must
        // choose arguments that land inside the bounds of the two string arrays.
        final int index = (indexPart ^ mask ^ -459) & 0xFFFF;
        // Decoding runs only while the cache slot is empty and a masked form exists, so later
        // calls return the cached String directly.
        if (AssignmentNode.decodedStrings[index] == null && AssignmentNode.encodedStrings[index] != null) {
            // Decoding works on a copy from toCharArray, so the masked form in encodedStrings is
            // left intact.
            final char[] charArray = AssignmentNode.encodedStrings[index].toCharArray();
            int seed = 214;
            // The low byte of the first masked character picks the starting seed from this fixed
            // table; the cases cover 0 through 254, so only the byte 255 keeps the initial 214.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    seed = 184;
                    break;
                }
                case 1: {
                    seed = 200;
                    break;
                }
                case 2: {
                    seed = 180;
                    break;
                }
                case 3: {
                    seed = 220;
                    break;
                }
                case 4: {
                    seed = 70;
                    break;
                }
                case 5: {
                    seed = 68;
                    break;
                }
                case 6: {
                    seed = 212;
                    break;
                }
                case 7: {
                    seed = 9;
                    break;
                }
                case 8: {
                    seed = 91;
                    break;
                }
                case 9: {
                    seed = 188;
                    break;
                }
                case 10: {
                    seed = 50;
                    break;
                }
                case 11: {
                    seed = 252;
                    break;
                }
                case 12: {
                    seed = 215;
                    break;
                }
                case 13: {
                    seed = 181;
                    break;
                }
                case 14: {
                    seed = 7;
                    break;
                }
                case 15: {
                    seed = 131;
                    break;
                }
                case 16: {
                    seed = 40;
                    break;
                }
                case 17: {
                    seed = 74;
                    break;
                }
                case 18: {
                    seed = 21;
                    break;
                }
                case 19: {
                    seed = 77;
                    break;
                }
                case 20: {
                    seed = 174;
                    break;
                }
                case 21: {
                    seed = 205;
                    break;
                }
                case 22: {
                    seed = 157;
                    break;
                }
                case 23: {
                    seed = 255;
                    break;
                }
                case 24: {
                    seed = 160;
                    break;
                }
                case 25: {
                    seed = 61;
                    break;
                }
                case 26: {
                    seed = 79;
                    break;
                }
                case 27: {
                    seed = 86;
                    break;
                }
                case 28: {
                    seed = 124;
                    break;
                }
                case 29: {
                    seed = 51;
                    break;
                }
                case 30: {
                    seed = 199;
                    break;
                }
                case 31: {
                    seed = 58;
                    break;
                }
                case 32: {
                    seed = 206;
                    break;
                }
                case 33: {
                    seed = 101;
                    break;
                }
                case 34: {
                    seed = 10;
                    break;
                }
                case 35: {
                    seed = 216;
                    break;
                }
                case 36: {
                    seed = 49;
                    break;
                }
                case 37: {
                    seed = 12;
                    break;
                }
                case 38: {
                    seed = 243;
                    break;
                }
                case 39: {
                    seed = 41;
                    break;
                }
                case 40: {
                    seed = 223;
                    break;
                }
                case 41: {
                    seed = 108;
                    break;
                }
                case 42: {
                    seed = 104;
                    break;
                }
                case 43: {
                    seed = 202;
                    break;
                }
                case 44: {
                    seed = 250;
                    break;
                }
                case 45: {
                    seed = 135;
                    break;
                }
                case 46: {
                    seed = 232;
                    break;
                }
                case 47: {
                    seed = 230;
                    break;
                }
                case 48: {
                    seed = 81;
                    break;
                }
                case 49: {
                    seed = 36;
                    break;
                }
                case 50: {
                    seed = 98;
                    break;
                }
                case 51: {
                    seed = 187;
                    break;
                }
                case 52: {
                    seed = 38;
                    break;
                }
                case 53: {
                    seed = 1;
                    break;
                }
                case 54: {
                    seed = 22;
                    break;
                }
                case 55: {
                    seed = 106;
                    break;
                }
                case 56: {
                    seed = 37;
                    break;
                }
                case 57: {
                    seed = 231;
                    break;
                }
                case 58: {
                    seed = 90;
                    break;
                }
                case 59: {
                    seed = 53;
                    break;
                }
                case 60: {
                    seed = 93;
                    break;
                }
                case 61: {
                    seed = 149;
                    break;
                }
                case 62: {
                    seed = 235;
                    break;
                }
                case 63: {
                    seed = 20;
                    break;
                }
                case 64: {
                    seed = 34;
                    break;
                }
                case 65: {
                    seed = 171;
                    break;
                }
                case 66: {
                    seed = 4;
                    break;
                }
                case 67: {
                    seed = 99;
                    break;
                }
                case 68: {
                    seed = 242;
                    break;
                }
                case 69: {
                    seed = 218;
                    break;
                }
                case 70: {
                    seed = 123;
                    break;
                }
                case 71: {
                    seed = 130;
                    break;
                }
                case 72: {
                    seed = 111;
                    break;
                }
                case 73: {
                    seed = 194;
                    break;
                }
                case 74: {
                    seed = 193;
                    break;
                }
                case 75: {
                    seed = 97;
                    break;
                }
                case 76: {
                    seed = 165;
                    break;
                }
                case 77: {
                    seed = 45;
                    break;
                }
                case 78: {
                    seed = 19;
                    break;
                }
                case 79: {
                    seed = 109;
                    break;
                }
                case 80: {
                    seed = 172;
                    break;
                }
                case 81: {
                    seed = 60;
                    break;
                }
                case 82: {
                    seed = 151;
                    break;
                }
                case 83: {
                    seed = 153;
                    break;
                }
                case 84: {
                    seed = 54;
                    break;
                }
                case 85: {
                    seed = 166;
                    break;
                }
                case 86: {
                    seed = 179;
                    break;
                }
                case 87: {
                    seed = 88;
                    break;
                }
                case 88: {
                    seed = 150;
                    break;
                }
                case 89: {
                    seed = 219;
                    break;
                }
                case 90: {
                    seed = 132;
                    break;
                }
                case 91: {
                    seed = 112;
                    break;
                }
                case 92: {
                    seed = 113;
                    break;
                }
                case 93: {
                    seed = 201;
                    break;
                }
                case 94: {
                    seed = 203;
                    break;
                }
                case 95: {
                    seed = 11;
                    break;
                }
                case 96: {
                    seed = 35;
                    break;
                }
                case 97: {
                    seed = 23;
                    break;
                }
                case 98: {
                    seed = 24;
                    break;
                }
                case 99: {
                    seed = 13;
                    break;
                }
                case 100: {
                    seed = 87;
                    break;
                }
                case 101: {
                    seed = 182;
                    break;
                }
                case 102: {
                    seed = 221;
                    break;
                }
                case 103: {
                    seed = 127;
                    break;
                }
                case 104: {
                    seed = 100;
                    break;
                }
                case 105: {
                    seed = 196;
                    break;
                }
                case 106: {
                    seed = 213;
                    break;
                }
                case 107: {
                    seed = 27;
                    break;
                }
                case 108: {
                    seed = 139;
                    break;
                }
                case 109: {
                    seed = 248;
                    break;
                }
                case 110: {
                    seed = 158;
                    break;
                }
                case 111: {
                    seed = 147;
                    break;
                }
                case 112: {
                    seed = 175;
                    break;
                }
                case 113: {
                    seed = 154;
                    break;
                }
                case 114: {
                    seed = 43;
                    break;
                }
                case 115: {
                    seed = 116;
                    break;
                }
                case 116: {
                    seed = 83;
                    break;
                }
                case 117: {
                    seed = 152;
                    break;
                }
                case 118: {
                    seed = 189;
                    break;
                }
                case 119: {
                    seed = 186;
                    break;
                }
                case 120: {
                    seed = 18;
                    break;
                }
                case 121: {
                    seed = 56;
                    break;
                }
                case 122: {
                    seed = 31;
                    break;
                }
                case 123: {
                    seed = 211;
                    break;
                }
                case 124: {
                    seed = 167;
                    break;
                }
                case 125: {
                    seed = 82;
                    break;
                }
                case 126: {
                    seed = 156;
                    break;
                }
                case 127: {
                    seed = 233;
                    break;
                }
                case 128: {
                    seed = 177;
                    break;
                }
                case 129: {
                    seed = 67;
                    break;
                }
                case 130: {
                    seed = 117;
                    break;
                }
                case 131: {
                    seed = 102;
                    break;
                }
                case 132: {
                    seed = 192;
                    break;
                }
                case 133: {
                    seed = 128;
                    break;
                }
                case 134: {
                    seed = 224;
                    break;
                }
                case 135: {
                    seed = 126;
                    break;
                }
                case 136: {
                    seed = 46;
                    break;
                }
                case 137: {
                    seed = 25;
                    break;
                }
                case 138: {
                    seed = 5;
                    break;
                }
                case 139: {
                    seed = 48;
                    break;
                }
                case 140: {
                    seed = 44;
                    break;
                }
                case 141: {
                    seed = 251;
                    break;
                }
                case 142: {
                    seed = 65;
                    break;
                }
                case 143: {
                    seed = 136;
                    break;
                }
                case 144: {
                    seed = 143;
                    break;
                }
                case 145: {
                    seed = 209;
                    break;
                }
                case 146: {
                    seed = 228;
                    break;
                }
                case 147: {
                    seed = 240;
                    break;
                }
                case 148: {
                    seed = 138;
                    break;
                }
                case 149: {
                    seed = 16;
                    break;
                }
                case 150: {
                    seed = 170;
                    break;
                }
                case 151: {
                    seed = 229;
                    break;
                }
                case 152: {
                    seed = 15;
                    break;
                }
                case 153: {
                    seed = 80;
                    break;
                }
                case 154: {
                    seed = 162;
                    break;
                }
                case 155: {
                    seed = 119;
                    break;
                }
                case 156: {
                    seed = 42;
                    break;
                }
                case 157: {
                    seed = 89;
                    break;
                }
                case 158: {
                    seed = 71;
                    break;
                }
                case 159: {
                    seed = 137;
                    break;
                }
                case 160: {
                    seed = 32;
                    break;
                }
                case 161: {
                    seed = 133;
                    break;
                }
                case 162: {
                    seed = 66;
                    break;
                }
                case 163: {
                    seed = 208;
                    break;
                }
                case 164: {
                    seed = 173;
                    break;
                }
                case 165: {
                    seed = 178;
                    break;
                }
                case 166: {
                    seed = 222;
                    break;
                }
                case 167: {
                    seed = 2;
                    break;
                }
                case 168: {
                    seed = 107;
                    break;
                }
                case 169: {
                    seed = 191;
                    break;
                }
                case 170: {
                    seed = 85;
                    break;
                }
                case 171: {
                    seed = 246;
                    break;
                }
                case 172: {
                    seed = 241;
                    break;
                }
                case 173: {
                    seed = 52;
                    break;
                }
                case 174: {
                    seed = 59;
                    break;
                }
                case 175: {
                    seed = 249;
                    break;
                }
                case 176: {
                    seed = 110;
                    break;
                }
                case 177: {
                    seed = 28;
                    break;
                }
                case 178: {
                    seed = 129;
                    break;
                }
                case 179: {
                    seed = 161;
                    break;
                }
                case 180: {
                    seed = 234;
                    break;
                }
                case 181: {
                    seed = 217;
                    break;
                }
                case 182: {
                    seed = 226;
                    break;
                }
                case 183: {
                    seed = 69;
                    break;
                }
                case 184: {
                    seed = 114;
                    break;
                }
                case 185: {
                    seed = 17;
                    break;
                }
                case 186: {
                    seed = 120;
                    break;
                }
                case 187: {
                    seed = 155;
                    break;
                }
                case 188: {
                    seed = 254;
                    break;
                }
                case 189: {
                    seed = 73;
                    break;
                }
                case 190: {
                    seed = 227;
                    break;
                }
                case 191: {
                    seed = 39;
                    break;
                }
                case 192: {
                    seed = 195;
                    break;
                }
                case 193: {
                    seed = 29;
                    break;
                }
                case 194: {
                    seed = 92;
                    break;
                }
                case 195: {
                    seed = 64;
                    break;
                }
                case 196: {
                    seed = 122;
                    break;
                }
                case 197: {
                    seed = 197;
                    break;
                }
                case 198: {
                    seed = 236;
                    break;
                }
                case 199: {
                    seed = 247;
                    break;
                }
                case 200: {
                    seed = 78;
                    break;
                }
                case 201: {
                    seed = 142;
                    break;
                }
                case 202: {
                    seed = 253;
                    break;
                }
                case 203: {
                    seed = 210;
                    break;
                }
                case 204: {
                    seed = 185;
                    break;
                }
                case 205: {
                    seed = 14;
                    break;
                }
                case 206: {
                    seed = 6;
                    break;
                }
                case 207: {
                    seed = 30;
                    break;
                }
                case 208: {
                    seed = 141;
                    break;
                }
                case 209: {
                    seed = 245;
                    break;
                }
                case 210: {
                    seed = 207;
                    break;
                }
                case 211: {
                    seed = 55;
                    break;
                }
                case 212: {
                    seed = 62;
                    break;
                }
                case 213: {
                    seed = 140;
                    break;
                }
                case 214: {
                    seed = 198;
                    break;
                }
                case 215: {
                    seed = 168;
                    break;
                }
                case 216: {
                    seed = 3;
                    break;
                }
                case 217: {
                    seed = 121;
                    break;
                }
                case 218: {
                    seed = 76;
                    break;
                }
                case 219: {
                    seed = 237;
                    break;
                }
                case 220: {
                    seed = 225;
                    break;
                }
                case 221: {
                    seed = 95;
                    break;
                }
                case 222: {
                    seed = 105;
                    break;
                }
                case 223: {
                    seed = 146;
                    break;
                }
                case 224: {
                    seed = 96;
                    break;
                }
                case 225: {
                    seed = 148;
                    break;
                }
                case 226: {
                    seed = 118;
                    break;
                }
                case 227: {
                    seed = 26;
                    break;
                }
                case 228: {
                    seed = 144;
                    break;
                }
                case 229: {
                    seed = 238;
                    break;
                }
                case 230: {
                    seed = 134;
                    break;
                }
                case 231: {
                    seed = 57;
                    break;
                }
                case 232: {
                    seed = 125;
                    break;
                }
                case 233: {
                    seed = 183;
                    break;
                }
                case 234: {
                    seed = 159;
                    break;
                }
                case 235: {
                    seed = 145;
                    break;
                }
                case 236: {
                    seed = 63;
                    break;
                }
                case 237: {
                    seed = 244;
                    break;
                }
                case 238: {
                    seed = 75;
                    break;
                }
                case 239: {
                    seed = 72;
                    break;
                }
                case 240: {
                    seed = 169;
                    break;
                }
                case 241: {
                    seed = 239;
                    break;
                }
                case 242: {
                    seed = 190;
                    break;
                }
                case 243: {
                    seed = 115;
                    break;
                }
                case 244: {
                    seed = 8;
                    break;
                }
                case 245: {
                    seed = 47;
                    break;
                }
                case 246: {
                    seed = 176;
                    break;
                }
                case 247: {
                    seed = 103;
                    break;
                }
                case 248: {
                    seed = 33;
                    break;
                }
                case 249: {
                    seed = 84;
                    break;
                }
                case 250: {
                    seed = 204;
                    break;
                }
                case 251: {
                    seed = 163;
                    break;
                }
                case 252: {
                    seed = 94;
                    break;
                }
                case 253: {
                    seed = 164;
                    break;
                }
                case 254: {
                    seed = 0;
                    break;
                }
            }
            // Two 8-bit keys come from the unmasked key bits: the low byte feeds the even
            // positions and the high byte the odd positions.
            final int keyBits = (keyPart ^ mask) & 0xFFFF;
            int evenKey;
            // Subtraction is wrapped into 0..255; for example low byte 5 with seed 20 gives -15,
            // which becomes 241.
            if ((evenKey = (keyBits & 0xFF) - seed) < 0) {
                evenKey += 256;
            }
            int oddKey;
            // Same wrap for the high byte; with key bits 0x3005 and seed 20 the high byte 48 gives
            // an odd key of 28.
            if ((oddKey = (keyBits >>> 8) - seed) < 0) {
                oddKey += 256;
            }
            int position = 0;
            if (flag != 0 || position < charArray.length) {
                do {
                    // Even and odd positions use separate key streams, so each stream advances
                    // only on its own characters.
                    if (position % 2 == 0) {
                        charArray[position] ^= (char) evenKey;
                        // The key is rotated right by 3 within 8 bits and then mixed with the
                        // character just decoded; for example key 1 rotates to 32, and & 0xFF
                        // keeps the result in one byte.
                        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[position]) & 0xFF;
                    }
                    else {
                        charArray[position] ^= (char) oddKey;
                        // Same update for the odd stream, so each decoded character depends on
                        // every earlier character at the same parity.
                        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[position]) & 0xFF;
                    }
                } while (++position < charArray.length);
            }
            // The result is interned and cached, so repeated lookups of one index return the
            // identical String instance.
            AssignmentNode.decodedStrings[index] = new String(charArray).intern();
        }
        return AssignmentNode.decodedStrings[index];
    }
    
    // Unpacks the length-prefixed, masked string table.
    static {
        final String source = "";
        // Holds the outer chunks; the inner stage below reads exactly packed[0] and packed[1].
        final String[] packed = new String[2];
        int packedCount = 0;
        final int sourceLength = source.length();
        // The first outer chunk has a fixed length; each later length is read from the character
        // that follows the previous chunk.
        int chunkLength = 224;
        // Starting at -1 lets the ++position at the top of the loop both begin at index 0 and, on
        // later rounds, step past the length character.
        int position = -1;
        while (sourceLength > 0) {
            ++position;
            // For example the first round takes characters 0 to 223; position then becomes 224,
            // chunkLength is read from index 224, and the next chunk starts at 225.
            final char[] chars = source.substring(position, position + chunkLength).toCharArray();
            int k = 0;
            do {
                final int mask;
                // Each character is unmasked with a key that repeats every 7 positions, counted
                // from the start of the chunk.
                switch (k % 7) {
                    case 0:
                        mask = 93;
                        break;
                    case 1:
                        mask = 31;
                        break;
                    case 2:
                        mask = 98;
                        break;
                    case 3:
                        mask = 76;
                        break;
                    case 4:
                        mask = 87;
                        break;
                    case 5:
                        mask = 41;
                        break;
                    default:
                        mask = 55;
                        break;
                }
                chars[k] ^= (char) mask;
            } while (++k < chars.length);
            packed[packedCount++] = new String(chars).intern();
            position += chunkLength;
            // The loop ends once the position runs past the source; otherwise the character at
            // position gives the next chunk's length.
            if (position >= sourceLength) {
                break;
            }
            chunkLength = source.charAt(position);
        }
        // Holds the masked messages; its size matches decodedStrings so every index decodeString
        // accepts refers to both arrays.
        final String[] entries = new String[8];
        int entryCount = 0;
        // The inner stage starts from the first outer chunk; when the source has no characters it
        // starts from an empty string and its loop does not run.
        String current = sourceLength > 0 ? packed[0] : "";
        int currentLength = current.length();
        boolean lastPart = false;
        // The first entry of packed[0] has a fixed length, and each later entry length is again
        // read from the character after the previous entry.
        chunkLength = 44;
        position = -1;
        while (currentLength > 0) {
            ++position;
            final char[] chars = current.substring(position, position + chunkLength).toCharArray();
            int k = 0;
            do {
                final int mask;
                // The same 7-position cycle as the outer stage, with its own set of masks.
                switch (k % 7) {
                    case 0:
                        mask = 66;
                        break;
                    case 1:
                        mask = 115;
                        break;
                    case 2:
                        mask = 74;
                        break;
                    case 3:
                        mask = 105;
                        break;
                    case 4:
                        mask = 22;
                        break;
                    case 5:
                        mask = 15;
                        break;
                    default:
                        mask = 22;
                        break;
                }
                chars[k] ^= (char) mask;
            } while (++k < chars.length);
            entries[entryCount++] = new String(chars).intern();
            position += chunkLength;
            // While characters remain in the current chunk, the next length is read and the loop
            // continues in that chunk.
            if (position < currentLength) {
                chunkLength = current.charAt(position);
                continue;
            }
            // lastPart stops the loop after the second chunk has been split, so at most two outer
            // chunks are read.
            if (lastPart) {
                break;
            }
            lastPart = true;
            // The switch to packed[1] restarts the position at -1 and uses a fixed first length
            // for that chunk.
            current = packed[1];
            currentLength = current.length();
            chunkLength = 19;
            position = -1;
        }
        // Only the masked entries are published here; decodedStrings starts empty and is filled by
        // decodeString on demand.
        encodedStrings = entries;
        decodedStrings = new String[8];
    }
}
