/*
 * Maps class, method and field names to replacement names held in a hashed lookup table, and
 * returns the input name unchanged when no entry matches. The three public methods each build a
 * key string from a name, its owner and '#' separators. resolveName hashes that key with SHA-1,
 * looks up the signed hash in hashToName, decodes the stored value with decryptWithSalt and caches
 * the outcome. Method and field lookups that miss on the owner retry the same suffix on every
 * supertype from getHierarchy. All state is static and shared, including one MessageDigest and
 * plain HashMaps. Any Throwable inside a public method is swallowed, and the original name is
 * returned.
 */
package com.renvitro.license.parse;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class NameResolver {
    private static final boolean debugEnabled = false;

    /**
     * Packed table strings, read only by decodeString through the slot index it derives from its
     * key argument.
     */
    private static final String[] encodedNames;

    /**
     * Per-slot cache parallel to encodedNames: a slot is decoded at most once and then reused.
     */
    private static final String[] decodedNames;
    private static int tableIndex;

    /**
     * Appended to the lookup key before hashing in decryptWithSalt, so the same name gives a
     * different key stream for a different salt.
     */
    private static String salt;
    private static String charsetName;
    /**
     * Joins the parts of every lookup key: type keys end in it, method keys wrap the method name
     * and each parameter in it, field keys put it only before the field name.
     */
    private static String separator;
    /**
     * One digest instance shared by resolveName and decryptWithSalt; each resets it before use. A
     * null value disables all three public methods.
     */
    private static MessageDigest digest;

    /**
     * Keyed by the signed BigInteger of a SHA-1 digest, so table keys must be stored as that same
     * signed value.
     */
    private static HashMap<BigInteger, String> hashToName;
    /**
     * Lets a parameter type be written into a method key under a chosen name instead of its
     * slash-separated class name.
     */
    private static HashMap<Class<?>, String> classNameOverrides;
    /**
     * Caches every lookup key already hashed, including misses, which are stored as the
     * empty-string sentinel so they are not hashed again.
     */
    private static HashMap<String, String> resolvedCache;
    /**
     * Supertype lists keyed by Class.getName(), built once per name by getHierarchy.
     */
    private static HashMap<String, ArrayList<String>> hierarchyCache;

    // The name table and its salt are not shipped: the maps stay empty, so every lookup misses.
    static {
        // Three slots, matching the indices that decodeString derives from the keys passed in
        // populateTable.
        encodedNames = new String[3];
        decodedNames = new String[3];
        charsetName = "UTF-8";
        separator = "#";
        try {
            // SHA-1 always yields 20 bytes, and decryptWithSalt's key stream repeats with that
            // period.
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // Remapping stays off
        }
        hashToName = new HashMap<BigInteger, String>();
        classNameOverrides = new HashMap<Class<?>, String>();
        resolvedCache = new HashMap<String, String>();
        hierarchyCache = new HashMap<String, ArrayList<String>>();
    }

    /**
     * Lazily decodes one table string: the slot comes from the key, and the two starting key bytes
     * come from the seed and the first character. The result is interned and kept in decodedNames.
     */
    private static String decodeString(int key, int seed) {
        // XOR with the constant and a mask to 16 bits turn the key into a slot number; the key
        // must be chosen so the result falls inside the arrays.
        int index = (key ^ 0xFFFFB033) & 0xFFFF;
        if (decodedNames[index] == null) {
            char[] chars = encodedNames[index].toCharArray();
            int startOffset;
            // The low byte of the first packed character picks a starting offset from this fixed
            // permutation; a value of 255 falls to the default.
            switch (chars[0] & 0xFF) {
                case 0: startOffset = 64; break; case 1: startOffset = 193; break;
                case 2: startOffset = 30; break; case 3: startOffset = 58; break;
                case 4: startOffset = 156; break; case 5: startOffset = 209; break;
                case 6: startOffset = 110; break; case 7: startOffset = 80; break;
                case 8: startOffset = 120; break; case 9: startOffset = 72; break;
                case 10: startOffset = 214; break; case 11: startOffset = 107; break;
                case 12: startOffset = 45; break; case 13: startOffset = 136; break;
                case 14: startOffset = 199; break; case 15: startOffset = 0; break;
                case 16: startOffset = 246; break; case 17: startOffset = 40; break;
                case 18: startOffset = 165; break; case 19: startOffset = 85; break;
                case 20: startOffset = 19; break; case 21: startOffset = 239; break;
                case 22: startOffset = 22; break; case 23: startOffset = 223; break;
                case 24: startOffset = 25; break; case 25: startOffset = 146; break;
                case 26: startOffset = 7; break; case 27: startOffset = 138; break;
                case 28: startOffset = 91; break; case 29: startOffset = 32; break;
                case 30: startOffset = 13; break; case 31: startOffset = 228; break;
                case 32: startOffset = 161; break; case 33: startOffset = 189; break;
                case 34: startOffset = 95; break; case 35: startOffset = 166; break;
                case 36: startOffset = 154; break; case 37: startOffset = 112; break;
                case 38: startOffset = 94; break; case 39: startOffset = 235; break;
                case 40: startOffset = 41; break; case 41: startOffset = 86; break;
                case 42: startOffset = 141; break; case 43: startOffset = 128; break;
                case 44: startOffset = 229; break; case 45: startOffset = 153; break;
                case 46: startOffset = 54; break; case 47: startOffset = 237; break;
                case 48: startOffset = 147; break; case 49: startOffset = 170; break;
                case 50: startOffset = 75; break; case 51: startOffset = 196; break;
                case 52: startOffset = 118; break; case 53: startOffset = 79; break;
                case 54: startOffset = 90; break; case 55: startOffset = 197; break;
                case 56: startOffset = 181; break; case 57: startOffset = 230; break;
                case 58: startOffset = 24; break; case 59: startOffset = 98; break;
                case 60: startOffset = 96; break; case 61: startOffset = 106; break;
                case 62: startOffset = 60; break; case 63: startOffset = 109; break;
                case 64: startOffset = 51; break; case 65: startOffset = 186; break;
                case 66: startOffset = 249; break; case 67: startOffset = 192; break;
                case 68: startOffset = 97; break; case 69: startOffset = 37; break;
                case 70: startOffset = 219; break; case 71: startOffset = 251; break;
                case 72: startOffset = 74; break; case 73: startOffset = 20; break;
                case 74: startOffset = 83; break; case 75: startOffset = 202; break;
                case 76: startOffset = 172; break; case 77: startOffset = 113; break;
                case 78: startOffset = 68; break; case 79: startOffset = 148; break;
                case 80: startOffset = 18; break; case 81: startOffset = 99; break;
                case 82: startOffset = 17; break; case 83: startOffset = 183; break;
                case 84: startOffset = 213; break; case 85: startOffset = 236; break;
                case 86: startOffset = 117; break; case 87: startOffset = 21; break;
                case 88: startOffset = 1; break; case 89: startOffset = 49; break;
                case 90: startOffset = 38; break; case 91: startOffset = 169; break;
                case 92: startOffset = 130; break; case 93: startOffset = 231; break;
                case 94: startOffset = 43; break; case 95: startOffset = 12; break;
                case 96: startOffset = 159; break; case 97: startOffset = 174; break;
                case 98: startOffset = 155; break; case 99: startOffset = 132; break;
                case 100: startOffset = 217; break; case 101: startOffset = 111; break;
                case 102: startOffset = 191; break; case 103: startOffset = 42; break;
                case 104: startOffset = 71; break; case 105: startOffset = 124; break;
                case 106: startOffset = 200; break; case 107: startOffset = 15; break;
                case 108: startOffset = 105; break; case 109: startOffset = 157; break;
                case 110: startOffset = 152; break; case 111: startOffset = 126; break;
                case 112: startOffset = 123; break; case 113: startOffset = 243; break;
                case 114: startOffset = 61; break; case 115: startOffset = 176; break;
                case 116: startOffset = 2; break; case 117: startOffset = 168; break;
                case 118: startOffset = 122; break; case 119: startOffset = 55; break;
                case 120: startOffset = 46; break; case 121: startOffset = 65; break;
                case 122: startOffset = 158; break; case 123: startOffset = 145; break;
                case 124: startOffset = 139; break; case 125: startOffset = 63; break;
                case 126: startOffset = 150; break; case 127: startOffset = 203; break;
                case 128: startOffset = 218; break; case 129: startOffset = 163; break;
                case 130: startOffset = 222; break; case 131: startOffset = 245; break;
                case 132: startOffset = 5; break; case 133: startOffset = 143; break;
                case 134: startOffset = 198; break; case 135: startOffset = 129; break;
                case 136: startOffset = 89; break; case 137: startOffset = 248; break;
                case 138: startOffset = 255; break; case 139: startOffset = 242; break;
                case 140: startOffset = 252; break; case 141: startOffset = 53; break;
                case 142: startOffset = 211; break; case 143: startOffset = 48; break;
                case 144: startOffset = 57; break; case 145: startOffset = 31; break;
                case 146: startOffset = 244; break; case 147: startOffset = 232; break;
                case 148: startOffset = 187; break; case 149: startOffset = 149; break;
                case 150: startOffset = 34; break; case 151: startOffset = 44; break;
                case 152: startOffset = 100; break; case 153: startOffset = 134; break;
                case 154: startOffset = 220; break; case 155: startOffset = 207; break;
                case 156: startOffset = 221; break; case 157: startOffset = 226; break;
                case 158: startOffset = 121; break; case 159: startOffset = 179; break;
                case 160: startOffset = 29; break; case 161: startOffset = 201; break;
                case 162: startOffset = 178; break; case 163: startOffset = 190; break;
                case 164: startOffset = 3; break; case 165: startOffset = 119; break;
                case 166: startOffset = 50; break; case 167: startOffset = 227; break;
                case 168: startOffset = 28; break; case 169: startOffset = 205; break;
                case 170: startOffset = 59; break; case 171: startOffset = 162; break;
                case 172: startOffset = 81; break; case 173: startOffset = 8; break;
                case 174: startOffset = 253; break; case 175: startOffset = 133; break;
                case 176: startOffset = 125; break; case 177: startOffset = 116; break;
                case 178: startOffset = 164; break; case 179: startOffset = 87; break;
                case 180: startOffset = 184; break; case 181: startOffset = 27; break;
                case 182: startOffset = 208; break; case 183: startOffset = 77; break;
                case 184: startOffset = 195; break; case 185: startOffset = 131; break;
                case 186: startOffset = 11; break; case 187: startOffset = 10; break;
                case 188: startOffset = 39; break; case 189: startOffset = 103; break;
                case 190: startOffset = 241; break; case 191: startOffset = 47; break;
                case 192: startOffset = 16; break; case 193: startOffset = 215; break;
                case 194: startOffset = 35; break; case 195: startOffset = 144; break;
                case 196: startOffset = 210; break; case 197: startOffset = 234; break;
                case 198: startOffset = 151; break; case 199: startOffset = 247; break;
                case 200: startOffset = 101; break; case 201: startOffset = 62; break;
                case 202: startOffset = 160; break; case 203: startOffset = 204; break;
                case 204: startOffset = 180; break; case 205: startOffset = 188; break;
                case 206: startOffset = 171; break; case 207: startOffset = 177; break;
                case 208: startOffset = 254; break; case 209: startOffset = 240; break;
                case 210: startOffset = 26; break; case 211: startOffset = 23; break;
                case 212: startOffset = 194; break; case 213: startOffset = 206; break;
                case 214: startOffset = 67; break; case 215: startOffset = 216; break;
                case 216: startOffset = 9; break; case 217: startOffset = 6; break;
                case 218: startOffset = 76; break; case 219: startOffset = 173; break;
                case 220: startOffset = 142; break; case 221: startOffset = 167; break;
                case 222: startOffset = 182; break; case 223: startOffset = 56; break;
                case 224: startOffset = 78; break; case 225: startOffset = 212; break;
                case 226: startOffset = 115; break; case 227: startOffset = 238; break;
                case 228: startOffset = 92; break; case 229: startOffset = 102; break;
                case 230: startOffset = 140; break; case 231: startOffset = 52; break;
                case 232: startOffset = 225; break; case 233: startOffset = 4; break;
                case 234: startOffset = 108; break; case 235: startOffset = 36; break;
                case 236: startOffset = 73; break; case 237: startOffset = 175; break;
                case 238: startOffset = 224; break; case 239: startOffset = 135; break;
                case 240: startOffset = 82; break; case 241: startOffset = 127; break;
                case 242: startOffset = 93; break; case 243: startOffset = 88; break;
                case 244: startOffset = 14; break; case 245: startOffset = 84; break;
                case 246: startOffset = 250; break; case 247: startOffset = 66; break;
                case 248: startOffset = 70; break; case 249: startOffset = 69; break;
                case 250: startOffset = 185; break; case 251: startOffset = 33; break;
                case 252: startOffset = 233; break; case 253: startOffset = 137; break;
                case 254: startOffset = 104; break;
                default: startOffset = 114;
            }

            // Subtracts modulo 256: for example, a seed low byte of 10 with an offset of 30 gives
            // 10 - 30 + 256 = 236.
            int keyA = (seed & 0xFF) - startOffset;
            if (keyA < 0) {
                keyA += 256;
            }
            // Same rule applied to the seed's second byte, which is isolated by masking to 16 bits
            // and shifting right by 8.
            int keyB = ((seed & 0xFFFF) >>> 8) - startOffset;
            if (keyB < 0) {
                keyB += 256;
            }

            // Characters at even positions use keyA and those at odd positions use keyB, so the
            // two streams are interleaved; the first character is decoded too.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ keyA);
                    // Feeds the decoded character back into the key, combined with an 8-bit right
                    // rotation by 3 of the old key. Each output therefore depends on every earlier
                    // character in the same stream.
                    keyA = (chars[i] ^ (keyA >>> 3 | keyA << 5)) & 0xFF;
                } else {
                    chars[i] = (char)(chars[i] ^ keyB);
                    keyB = (chars[i] ^ (keyB >>> 3 | keyB << 5)) & 0xFF;
                }
            }

            // Interning makes later identity comparisons against these strings behave like equals.
            decodedNames[index] = new String(chars).intern();
        }
        return decodedNames[index];
    }

    /**
     * Used only when writing parameter types into method keys; an entry in classNameOverrides
     * takes precedence over the slash-separated class name.
     */
    private static String getMappedClassName(Class<?> clazz) {
        return classNameOverrides.containsKey(clazz) ? classNameOverrides.get(clazz) : clazz.getName().replace('.', '/');
    }

    /**
     * Appends the same suffix to each supertype name in hierarchy order and returns the first
     * resolved hit, or null. The class itself is not tried here, because both callers try it
     * first.
     */
    private static String lookupInheritedName(Class<?> clazz, String suffix) {
        ArrayList<String> hierarchy = getHierarchy(clazz);
        int hierarchySize = hierarchy.size();

        // Earlier entries win, so a superclass chain entry shadows a later interface entry with
        // the same suffix.
        for (int i = 0; i < hierarchySize; i++) {
            String currentClass = hierarchy.get(i);
            String resolved = resolveName(currentClass + suffix);
            if (resolved != null) {
                return resolved;
            }
        }

        return null;
    }

    /**
     * Accepts slash or dot forms, with or without array brackets and an L...; wrapper. It returns
     * the descriptor rebuilt around the resolved name in the same form, or the input unchanged.
     */
    public static String remapTypeDescriptor(String typeDescriptor) {
        String result = typeDescriptor;
        if (digest != null) {
            try {
                // One past the last '[' counts the leading brackets: "[[Ljava.lang.String;" gives
                // 2, and a plain name gives 0.
                int dimensions = typeDescriptor.lastIndexOf("[") + 1;
                String baseType = typeDescriptor.substring(dimensions);
                // Skips primitive arrays such as "[I". An empty descriptor fails at charAt(0)
                // below, and the catch then returns it unchanged.
                if (dimensions <= 0 || baseType.length() != 1) {
                    boolean isObject = false;
                    // For "Ljava.lang.String;" the wrapper is stripped to "java.lang.String" and
                    // restored after lookup.
                    if (baseType.charAt(0) == 'L' && baseType.charAt(baseType.length() - 1) == ';') {
                        isObject = true;
                        baseType = baseType.substring(1, baseType.length() - 1);
                    }

                    // Keys are always slash-separated: "java.lang.String" is looked up as
                    // "java/lang/String#", and a hit is turned back into dots so the output
                    // matches the input's style.
                    boolean isDotted = baseType.indexOf('.') > -1;
                    String slashed = isDotted ? baseType.replace('.', '/') : baseType;
                    // A type key is the slash name followed by one separator, which keeps it
                    // distinct from method and field keys that continue past it.
                    String resolved = resolveName(slashed + separator);
                    if (resolved != null) {
                        // Rebuilding order is brackets, then L, then the name, then ';', mirroring
                        // how the input was taken apart.
                        String rebuilt = isDotted ? resolved.replace('/', '.') : resolved;
                        StringBuilder builder = new StringBuilder();

                        for (int i = 0; i < dimensions; i++) {
                            builder.append('[');
                        }

                        if (isObject) {
                            builder.append('L');
                        }

                        builder.append(rebuilt);
                        if (isObject) {
                            builder.append(';');
                        }

                        result = builder.toString();
                    }
                }
            } catch (Throwable suppressed) {
                // Silently ignore failures
            }
        }

        return result;
    }

    /**
     * Derives a key stream from SHA-1 of the lookup key plus salt and XORs it over the stored
     * characters. Applying the same key stream a second time restores the input.
     */
    private static String decryptWithSalt(String lookupKey, String encoded) {
        // Must run after resolveName has finished with the shared digest, since the reset discards
        // any pending input.
        digest.reset();
        byte[] saltedKey = null;
        try {
            // UTF-8 must be supported by every Java platform, so this catch does not fire in
            // practice.
            saltedKey = (lookupKey + salt).getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // Ignored
        }

        digest.update(saltedKey);
        byte[] digestBytes = digest.digest();

        char[] encodedChars = encoded.toCharArray();
        StringBuilder result = new StringBuilder(encodedChars.length);

        for (int i = 0; i < encodedChars.length; i++) {
            int keyByte;
            // Both branches select byte i mod 20 for any i (for i = 19, 19 % 20 = 19), so the key
            // stream repeats every 20 characters.
            if (i < digestBytes.length - 1) {
                keyByte = digestBytes[i];
            } else {
                keyByte = digestBytes[i % digestBytes.length];
            }
            // The byte is sign-extended before the XOR: a byte of -1 becomes 0xFFFFFFFF, so 'a'
            // (0x61) turns into char 0xFF9E after the cast keeps the low 16 bits.
            result.append((char)(encodedChars[i] ^ keyByte));
        }

        return result.toString();
    }

    /**
     * Each call fills the map from one decoded table string. Keys -20430, -20429 and -20431 give
     * slots 1, 0 and 2 after decodeString's XOR and mask.
     */
    private static void populateTable(HashMap<BigInteger, String> map) {
        parseEntries(map, decodeString(-20430, 30478));
        parseEntries(map, decodeString(-20429, -10861));
        parseEntries(map, decodeString(-20431, -28041));
    }

    // Entries are length-prefixed: a name followed by its base-36 hash key.
    private static void parseEntries(HashMap<BigInteger, String> map, String data) {
        // The data must hold at least one whole record, because the do-while reads before checking
        // the length; an empty string fails at charAt(0).
        int length = data.length();
        int index = 0;

        // Each length is a single character read as its numeric value. For example, char 3, "a/B",
        // char 2, "z1" stores key 35*36+1 = 1261 for "a/B".
        do {
            char classLength = data.charAt(index++);
            String className = data.substring(index, index + classLength);
            index += className.length();

            char hashLength = data.charAt(index++);
            String hash = data.substring(index, index + hashLength);
            index += hash.length();

            // A repeated hash key replaces the earlier name, so the last record wins.
            map.put(new BigInteger(hash, 36), className);
        } while (index < length);
    }

    /**
     * Returns the decoded replacement for a full key, or null, hashing each distinct key at most
     * once because hits and misses are both cached.
     */
    private static String resolveName(String fullName) {
        String result = resolvedCache.get(fullName);
        if (result == null && result != "") {
            digest.reset();
            try {
                digest.update(fullName.getBytes(charsetName));
            } catch (UnsupportedEncodingException e) {
                // Ignored
            }

            byte[] hashBytes = digest.digest();
            // The one-argument constructor reads the 20 digest bytes as a signed two's-complement
            // number, so roughly half of the keys are negative.
            BigInteger hashValue = new BigInteger(hashBytes);
            result = hashToName.get(hashValue);
            if (result != null) {
                result = decryptWithSalt(fullName, result);
                resolvedCache.put(fullName, result);
            } else {
                // The literal "" marks a known miss; the identity test on return turns that same
                // instance back into null.
                resolvedCache.put(fullName, "");
            }
        }

        return result == "" ? null : result;
    }

    /**
     * Tries the key "owner#name#param1#...#" on the declaring class first, then on each supertype.
     * A method with no parameters uses "owner#name#". A null declaring class or null parameter
     * array is accepted.
     */
    public static String resolveMethodName(String methodName, Class<?> declaringClass, Class<?>[] paramTypes) {
        String result = methodName;
        if (digest != null && declaringClass != null) {
            try {
                // Class.getName() gives "[Ljava.lang.String;" for arrays and "int" for primitives,
                // so those shapes appear in keys after the dot-to-slash swap.
                String declaringClassName = declaringClass.getName().replace('.', '/');
                StringBuilder identifier = new StringBuilder();
                identifier.append(separator);
                identifier.append(methodName);
                identifier.append(separator);
                // Each parameter goes through getMappedClassName, so an override changes how that
                // type is spelled in every method key that uses it.
                if (paramTypes != null && paramTypes.length > 0) {
                    for (int i = 0; i < paramTypes.length; i++) {
                        identifier.append(getMappedClassName(paramTypes[i]));
                        identifier.append(separator);
                    }
                }

                String identifierSuffix = identifier.toString();
                // A hit on the declaring class is returned without walking the hierarchy.
                String resolved = resolveName(declaringClassName + identifierSuffix);
                if (resolved != null) {
                    result = resolved;
                } else {
                    // The suffix begins with the separator, so appending it to each supertype name
                    // gives a key of the same shape.
                    resolved = lookupInheritedName(declaringClass, identifierSuffix);
                    if (resolved != null) {
                        result = resolved;
                    }
                }
            } catch (Throwable suppressed) {
                // Silently ignore failures
            }
        }

        return result;
    }

    /**
     * Builds the supertype list once per class name and then returns the same cached list, so
     * callers must not modify it.
     */
    private static ArrayList<String> getHierarchy(Class<?> clazz) {
        String className = clazz.getName();
        ArrayList<String> hierarchy = hierarchyCache.get(className);
        if (hierarchy == null) {
            hierarchy = new ArrayList<String>();
            HashMap<Class<?>, Class<?>> visited = new HashMap<Class<?>, Class<?>>();
            // A fresh visited map per build stops a type reached by two paths, such as a shared
            // interface, from appearing twice.
            collectSupertypes(clazz, hierarchy, visited);
            hierarchyCache.put(className, hierarchy);
        }

        return hierarchy;
    }

    /**
     * Depth-first order: the superclass, then its own supertypes recursively, then this type's
     * interfaces. For C extends B implements I, with B implements J, the list is B, Object, J, I.
     */
    private static void collectSupertypes(Class<?> clazz, ArrayList<String> results, HashMap<Class<?>, Class<?>> visited) {
        Class<?> superClass = clazz.getSuperclass();
        // getSuperclass is null for interfaces, primitives and Object, so those types contribute
        // only their interfaces.
        if (superClass != null && !visited.containsKey(superClass)) {
            results.add(toInternalName(superClass));
            visited.put(superClass, superClass);
            collectSupertypes(superClass, results, visited);
        }

        // Interfaces come in their declared order, each followed by its own superinterfaces before
        // the next one.
        Class<?>[] interfaces = clazz.getInterfaces();

        for (int i = 0; i < interfaces.length; i++) {
            Class<?> interfaceClass = interfaces[i];
            if (!visited.containsKey(interfaceClass)) {
                results.add(toInternalName(interfaceClass));
                visited.put(interfaceClass, interfaceClass);
                collectSupertypes(interfaceClass, results, visited);
            }
        }
    }

    // The following table loaders are intentionally empty.
    private static void populateSecondTable(HashMap<BigInteger, String> map) {}

    /**
     * Slash-separated names are the form every lookup key is built from.
     */
    private static String toInternalName(Class<?> clazz) {
        return clazz.getName().replace('.', '/');
    }

    /**
     * Tries "owner#field" on the owner first, then on each supertype. Unlike method and type keys,
     * there is no trailing separator.
     */
    public static String resolveFieldName(Class<?> owner, String fieldName) {
        String result = fieldName;
        if (digest != null && owner != null) {
            try {
                String className = owner.getName().replace('.', '/');
                StringBuilder fieldKey = new StringBuilder();
                fieldKey.append(separator);
                // The field suffix stops at the field name, with no type part, so fields with the
                // same name in different owners differ only by the owner prefix.
                fieldKey.append(fieldName);

                String fieldSuffix = fieldKey.toString();
                String resolved = resolveName(className + fieldSuffix);
                if (resolved != null) {
                    result = resolved;
                } else {
                    // A miss on every supertype leaves the original field name in place.
                    resolved = lookupInheritedName(owner, fieldSuffix);
                    result = resolved != null ? resolved : result;
                }
            } catch (Throwable suppressed) {
                // Silently ignore failures
            }
        }

        return result;
    }

    private static void populateThirdTable(HashMap<BigInteger, String> map) {}

    private static void populateFourthTable(HashMap<BigInteger, String> map) {}

    private static void populateFifthTable(HashMap<BigInteger, String> map) {}

    private static void populateSixthTable(HashMap<BigInteger, String> map) {}

    private static void populateSeventhTable(HashMap<BigInteger, String> map) {}

    private static void populateEighthTable(HashMap<BigInteger, String> map) {}

    private static void populateNinthTable(HashMap<BigInteger, String> map) {}

    private static void populateTenthTable(HashMap<BigInteger, String> map) {}

    private static void populateEleventhTable(HashMap<BigInteger, String> map) {}
}
