/*
 * Translates names used in reflective lookups (type descriptors, method names with their parameter
 * types, and field names) into replacement names held in a hash-keyed table. Each public method
 * builds a lookup key from a slash-separated class path, the separator and the member signature,
 * then passes it to lookupMapping. lookupMapping hashes the key with the shared SHA-1 digest,
 * finds an encoded value by that hash, and XORs the value with a digest of the key plus a salt.
 * Method and field lookups that miss on the class itself are retried on each of its cached
 * supertypes. Every public method returns its input unchanged when no digest is available or when
 * the lookup throws.
 */
package com.renvitro.license.parse;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class NameRemapper
{
	private static PrintWriter	  traceWriter;
	private static final boolean  TRACE_ENABLED	= false;
	/**
	 * Encoded string table indexed by the slot that decodeString derives; decryptedStrings is a
	 * parallel array that caches each slot once it has been decoded.
	 */
	private static final String[] encryptedStrings;
	private static final String[] decryptedStrings;
	private static int			  counter;
	/**
	 * Appended to a lookup key before hashing in xorWithDigest, so the value's XOR stream depends
	 * on both the key and this salt.
	 */
	private static String		  digestSalt;
	private static String		  charsetName;
	/**
	 * Joins the class path, member name and parameter names in every lookup key, for example
	 * "com/x/Foo#run#int#".
	 */
	private static String		  separator;
	/**
	 * Shared by lookupMapping and xorWithDigest; each use resets it first, so calls must not
	 * interleave. It stays null if SHA-1 is unavailable, and every public method then returns its
	 * argument untouched.
	 */
	private static MessageDigest  digest;
	/**
	 * Maps a BigInteger built from a key's SHA-1 hash to the encoded replacement name.
	 */
	private static HashMap		  hashedMappings;
	/**
	 * Optional per-Class override for a parameter's name in method keys; getMappedClassName falls
	 * back to the slash form when a class is absent.
	 */
	private static HashMap		  classNameMappings;
	/**
	 * Memoizes lookupMapping by plain key, with the literal "" marking a known miss so the hash is
	 * not recomputed.
	 */
	private static HashMap		  lookupCache;
	/**
	 * Caches getSupertypes results by class name, so the reflective walk runs once per name.
	 */
	private static HashMap		  supertypeCache;

	// The name table and its salt are not shipped: the maps stay empty, so every lookup misses.
	static
	{
		encryptedStrings = new String[3];
		decryptedStrings = new String[3];
		charsetName = "UTF-8";
		separator = "#";
		try
		{
			digest = MessageDigest.getInstance("SHA-1");
		}
		catch (final NoSuchAlgorithmException ignored)
		{
		}
		hashedMappings = new HashMap();
		classNameMappings = new HashMap();
		lookupCache = new HashMap();
		supertypeCache = new HashMap();
	}

	private static String classToPath(final Class clazz)
	{
		return clazz.getName().replace('.', '/');
	}

	/**
	 * Descriptor example: "[[Ljava/lang/String;" gives endArrays 2 and bottom type
	 * "java/lang/String", which is looked up as "java/lang/String#". A hit is rebuilt as "[[L" +
	 * result + ";". A primitive array such as "[I" has a one-character bottom type after a
	 * bracket, so it is returned unchanged. An empty descriptor makes charAt(0) throw, which the
	 * catch turns into returning the input.
	 */
	public static String remapTypeDescriptor(final String desc)
	{
		int controlFlag = PPEError.controlFlag;
		if (NameRemapper.digest == null)
		{
			return desc;
		}
		try
		{
			// lastIndexOf gives -1 when there is no '[', so adding 1 yields 0 array dimensions.
			int endArrays = desc.lastIndexOf("[") + 1;
			String bottomType = desc.substring(endArrays);
			boolean isLClass = false;
			if (!((bottomType.length() == 1) && (endArrays > 0)))
			{
				if ((bottomType.charAt(0) == 'L') && (bottomType.charAt(bottomType.length() - 1) == ';'))
				{
					isLClass = true;
					bottomType = bottomType.substring(1, bottomType.length() - 1);
				}
				boolean isDotClass = false;
				// Dotted names such as "java.lang.String" are converted to slash form for the
				// lookup. The result is converted back so that the caller gets the same style it
				// passed in.
				if (bottomType.indexOf('.') > -1)
				{
					isDotClass = true;
				}
				if (isDotClass)
				{
					bottomType = bottomType.replace('.', '/');
				}
				String result = NameRemapper.lookupMapping(bottomType + NameRemapper.separator);
				if (result != null)
				{
					if (isDotClass)
					{
						result = result.replace('/', '.');
					}
					StringBuilder out = new StringBuilder();
					for (int i = 0; i < endArrays; i++)
					{
						out.append('[');
						// When the shared control flag is nonzero, only one '[' is emitted
						// whatever the array depth.
						if (controlFlag != 0)
						{
							break;
						}
					}
					if (isLClass)
					{
						out.append('L');
					}
					out.append(result);
					if (isLClass)
					{
						out.append(';');
					}
					return out.toString();
				}
			}
		}
		catch (final Throwable ignored)
		{
		}
		return desc;
	}

	/**
	 * Depth-first walk that adds each superclass chain before the interfaces at each level. For C
	 * extends B implements I, the order is B, then B's own supertypes, then I. The visited map
	 * stops an interface reachable by two paths from being added twice.
	 */
	private static void collectSupertypes(final Class clazz, final ArrayList result,
		final HashMap visited)
	{
		int controlFlag = PPEError.controlFlag;
		Class superclass = clazz.getSuperclass();
		if (superclass != null && !visited.containsKey(superclass))
		{
			result.add(NameRemapper.classToPath(superclass));
			visited.put(superclass, superclass);
			NameRemapper.collectSupertypes(superclass, result, visited);
		}
		Class[] interfaces = clazz.getInterfaces();
		for (int i = 0; i < interfaces.length; i++)
		{
			Class iface = interfaces[i];
			if (!visited.containsKey(iface))
			{
				result.add(NameRemapper.classToPath(iface));
				visited.put(iface, iface);
				NameRemapper.collectSupertypes(iface, result, visited);
			}
			if (controlFlag != 0)
			{
				break;
			}
		}
	}

	private static void loadFirstMappingBlock(final HashMap map)
	{
	}

	/**
	 * Decrypts the string stored at the given slot and caches the result.
	 */
	private static String decodeString(int index, int key)
	{
		// The XOR keeps only the low 16 bits. For example, -1093 is 0xFFFFFBBB, so it gives slot
		// 0, -1094 gives slot 1, and -1095 gives slot 2.
		int slot = (index ^ 0xfffffbbb) & 0xffff;
		if (NameRemapper.decryptedStrings[slot] == null)
		{
			char[] chars = NameRemapper.encryptedStrings[slot].toCharArray();
			int seed;
			// The low byte of the first stored character selects a per-string seed from this
			// table; the first character is then decoded along with the rest.
			switch (chars[0] & 0xff)
			{
				case 0:
					seed = 169;
					break;
				case 1:
					seed = 123;
					break;
				case 2:
					seed = 121;
					break;
				case 3:
					seed = 203;
					break;
				case 4:
					seed = 222;
					break;
				case 5:
					seed = 39;
					break;
				case 6:
					seed = 126;
					break;
				case 7:
					seed = 69;
					break;
				case 8:
					seed = 72;
					break;
				case 9:
					seed = 8;
					break;
				case 10:
					seed = 237;
					break;
				case 11:
					seed = 115;
					break;
				case 12:
					seed = 18;
					break;
				case 13:
					seed = 93;
					break;
				case 14:
					seed = 110;
					break;
				case 15:
					seed = 208;
					break;
				case 16:
					seed = 236;
					break;
				case 17:
					seed = 137;
					break;
				case 18:
					seed = 154;
					break;
				case 19:
					seed = 62;
					break;
				case 20:
					seed = 23;
					break;
				case 21:
					seed = 224;
					break;
				case 22:
					seed = 56;
					break;
				case 23:
					seed = 188;
					break;
				case 24:
					seed = 202;
					break;
				case 25:
					seed = 103;
					break;
				case 26:
					seed = 255;
					break;
				case 27:
					seed = 205;
					break;
				case 28:
					seed = 117;
					break;
				case 29:
					seed = 63;
					break;
				case 30:
					seed = 74;
					break;
				case 31:
					seed = 160;
					break;
				case 32:
					seed = 221;
					break;
				case 33:
					seed = 129;
					break;
				case 34:
					seed = 244;
					break;
				case 35:
					seed = 59;
					break;
				case 36:
					seed = 216;
					break;
				case 37:
					seed = 92;
					break;
				case 38:
					seed = 40;
					break;
				case 39:
					seed = 98;
					break;
				case 40:
					seed = 11;
					break;
				case 41:
					seed = 61;
					break;
				case 42:
					seed = 79;
					break;
				case 43:
					seed = 50;
					break;
				case 44:
					seed = 225;
					break;
				case 45:
					seed = 96;
					break;
				case 46:
					seed = 170;
					break;
				case 47:
					seed = 168;
					break;
				case 48:
					seed = 185;
					break;
				case 49:
					seed = 179;
					break;
				case 50:
					seed = 141;
					break;
				case 51:
					seed = 17;
					break;
				case 52:
					seed = 75;
					break;
				case 53:
					seed = 162;
					break;
				case 54:
					seed = 228;
					break;
				case 55:
					seed = 88;
					break;
				case 56:
					seed = 144;
					break;
				case 57:
					seed = 33;
					break;
				case 58:
					seed = 78;
					break;
				case 59:
					seed = 22;
					break;
				case 60:
					seed = 77;
					break;
				case 61:
					seed = 204;
					break;
				case 62:
					seed = 47;
					break;
				case 63:
					seed = 193;
					break;
				case 64:
					seed = 187;
					break;
				case 65:
					seed = 227;
					break;
				case 66:
					seed = 192;
					break;
				case 67:
					seed = 198;
					break;
				case 68:
					seed = 194;
					break;
				case 69:
					seed = 58;
					break;
				case 70:
					seed = 0;
					break;
				case 71:
					seed = 31;
					break;
				case 72:
					seed = 119;
					break;
				case 73:
					seed = 247;
					break;
				case 74:
					seed = 57;
					break;
				case 75:
					seed = 100;
					break;
				case 76:
					seed = 245;
					break;
				case 77:
					seed = 114;
					break;
				case 78:
					seed = 201;
					break;
				case 79:
					seed = 85;
					break;
				case 80:
					seed = 134;
					break;
				case 81:
					seed = 86;
					break;
				case 82:
					seed = 172;
					break;
				case 83:
					seed = 232;
					break;
				case 84:
					seed = 64;
					break;
				case 85:
					seed = 234;
					break;
				case 86:
					seed = 16;
					break;
				case 87:
					seed = 240;
					break;
				case 88:
					seed = 38;
					break;
				case 89:
					seed = 136;
					break;
				case 90:
					seed = 2;
					break;
				case 91:
					seed = 118;
					break;
				case 92:
					seed = 37;
					break;
				case 93:
					seed = 153;
					break;
				case 94:
					seed = 211;
					break;
				case 95:
					seed = 135;
					break;
				case 96:
					seed = 14;
					break;
				case 97:
					seed = 145;
					break;
				case 98:
					seed = 35;
					break;
				case 99:
					seed = 243;
					break;
				case 100:
					seed = 142;
					break;
				case 101:
					seed = 167;
					break;
				case 102:
					seed = 219;
					break;
				case 103:
					seed = 200;
					break;
				case 104:
					seed = 175;
					break;
				case 105:
					seed = 166;
					break;
				case 106:
					seed = 107;
					break;
				case 107:
					seed = 233;
					break;
				case 108:
					seed = 183;
					break;
				case 109:
					seed = 97;
					break;
				case 110:
					seed = 174;
					break;
				case 111:
					seed = 130;
					break;
				case 112:
					seed = 109;
					break;
				case 113:
					seed = 84;
					break;
				case 114:
					seed = 28;
					break;
				case 115:
					seed = 102;
					break;
				case 116:
					seed = 45;
					break;
				case 117:
					seed = 239;
					break;
				case 118:
					seed = 190;
					break;
				case 119:
					seed = 226;
					break;
				case 120:
					seed = 181;
					break;
				case 121:
					seed = 249;
					break;
				case 122:
					seed = 165;
					break;
				case 123:
					seed = 26;
					break;
				case 124:
					seed = 231;
					break;
				case 125:
					seed = 158;
					break;
				case 126:
					seed = 209;
					break;
				case 127:
					seed = 250;
					break;
				case 128:
					seed = 186;
					break;
				case 129:
					seed = 4;
					break;
				case 130:
					seed = 54;
					break;
				case 131:
					seed = 161;
					break;
				case 132:
					seed = 218;
					break;
				case 133:
					seed = 104;
					break;
				case 134:
					seed = 131;
					break;
				case 135:
					seed = 235;
					break;
				case 136:
					seed = 76;
					break;
				case 137:
					seed = 95;
					break;
				case 138:
					seed = 212;
					break;
				case 139:
					seed = 143;
					break;
				case 140:
					seed = 34;
					break;
				case 141:
					seed = 24;
					break;
				case 142:
					seed = 41;
					break;
				case 143:
					seed = 197;
					break;
				case 144:
					seed = 68;
					break;
				case 145:
					seed = 91;
					break;
				case 146:
					seed = 254;
					break;
				case 147:
					seed = 180;
					break;
				case 148:
					seed = 125;
					break;
				case 149:
					seed = 67;
					break;
				case 150:
					seed = 150;
					break;
				case 151:
					seed = 220;
					break;
				case 152:
					seed = 10;
					break;
				case 153:
					seed = 196;
					break;
				case 154:
					seed = 15;
					break;
				case 155:
					seed = 30;
					break;
				case 156:
					seed = 132;
					break;
				case 157:
					seed = 163;
					break;
				case 158:
					seed = 127;
					break;
				case 159:
					seed = 195;
					break;
				case 160:
					seed = 1;
					break;
				case 161:
					seed = 176;
					break;
				case 162:
					seed = 13;
					break;
				case 163:
					seed = 113;
					break;
				case 164:
					seed = 138;
					break;
				case 165:
					seed = 122;
					break;
				case 166:
					seed = 182;
					break;
				case 167:
					seed = 177;
					break;
				case 168:
					seed = 155;
					break;
				case 169:
					seed = 19;
					break;
				case 170:
					seed = 148;
					break;
				case 171:
					seed = 214;
					break;
				case 172:
					seed = 90;
					break;
				case 173:
					seed = 189;
					break;
				case 174:
					seed = 238;
					break;
				case 175:
					seed = 223;
					break;
				case 176:
					seed = 65;
					break;
				case 177:
					seed = 29;
					break;
				case 178:
					seed = 12;
					break;
				case 179:
					seed = 146;
					break;
				case 180:
					seed = 101;
					break;
				case 181:
					seed = 173;
					break;
				case 182:
					seed = 171;
					break;
				case 183:
					seed = 60;
					break;
				case 184:
					seed = 36;
					break;
				case 185:
					seed = 140;
					break;
				case 186:
					seed = 251;
					break;
				case 187:
					seed = 151;
					break;
				case 188:
					seed = 241;
					break;
				case 189:
					seed = 149;
					break;
				case 190:
					seed = 81;
					break;
				case 191:
					seed = 164;
					break;
				case 192:
					seed = 253;
					break;
				case 193:
					seed = 229;
					break;
				case 194:
					seed = 6;
					break;
				case 195:
					seed = 252;
					break;
				case 196:
					seed = 42;
					break;
				case 197:
					seed = 46;
					break;
				case 198:
					seed = 178;
					break;
				case 199:
					seed = 152;
					break;
				case 200:
					seed = 48;
					break;
				case 201:
					seed = 159;
					break;
				case 202:
					seed = 27;
					break;
				case 203:
					seed = 49;
					break;
				case 204:
					seed = 21;
					break;
				case 205:
					seed = 116;
					break;
				case 206:
					seed = 52;
					break;
				case 207:
					seed = 94;
					break;
				case 208:
					seed = 139;
					break;
				case 209:
					seed = 3;
					break;
				case 210:
					seed = 73;
					break;
				case 211:
					seed = 82;
					break;
				case 212:
					seed = 112;
					break;
				case 213:
					seed = 99;
					break;
				case 214:
					seed = 128;
					break;
				case 215:
					seed = 44;
					break;
				case 216:
					seed = 105;
					break;
				case 217:
					seed = 191;
					break;
				case 218:
					seed = 124;
					break;
				case 219:
					seed = 51;
					break;
				case 220:
					seed = 53;
					break;
				case 221:
					seed = 206;
					break;
				case 222:
					seed = 210;
					break;
				case 223:
					seed = 215;
					break;
				case 224:
					seed = 32;
					break;
				case 225:
					seed = 157;
					break;
				case 226:
					seed = 242;
					break;
				case 227:
					seed = 108;
					break;
				case 228:
					seed = 83;
					break;
				case 229:
					seed = 184;
					break;
				case 230:
					seed = 70;
					break;
				case 231:
					seed = 217;
					break;
				case 232:
					seed = 106;
					break;
				case 233:
					seed = 207;
					break;
				case 234:
					seed = 89;
					break;
				case 235:
					seed = 111;
					break;
				case 236:
					seed = 147;
					break;
				case 237:
					seed = 25;
					break;
				case 238:
					seed = 87;
					break;
				case 239:
					seed = 80;
					break;
				case 240:
					seed = 248;
					break;
				case 241:
					seed = 55;
					break;
				case 242:
					seed = 156;
					break;
				case 243:
					seed = 43;
					break;
				case 244:
					seed = 213;
					break;
				case 245:
					seed = 133;
					break;
				case 246:
					seed = 9;
					break;
				case 247:
					seed = 71;
					break;
				case 248:
					seed = 199;
					break;
				case 249:
					seed = 5;
					break;
				case 250:
					seed = 20;
					break;
				case 251:
					seed = 7;
					break;
				case 252:
					seed = 246;
					break;
				case 253:
					seed = 66;
					break;
				case 254:
					seed = 120;
					break;
				default:
					seed = 230;
					break;
			}
			// Splits the key into two bytes, each shifted down by the seed modulo 256. For
			// example, key 0x1234 with seed 60: low byte 52 - 60 = -8 becomes 248, and high byte
			// 18 - 60 = -42 becomes 214.
			int evenKey = (key & 0xff) - seed;
			if (evenKey < 0)
			{
				evenKey += 256;
			}
			int oddKey = ((key & 0xffff) >>> 8) - seed;
			if (oddKey < 0)
			{
				oddKey += 256;
			}
			// Even and odd positions use separate running keys. After each character is XORed, its
			// key becomes the decoded character XOR the old key rotated left by 5 bits within one
			// byte, so every character depends on the ones before it at the same parity.
			for (int pos = 0; pos < chars.length; ++pos)
			{
				if ((pos % 2) == 0)
				{
					chars[pos] = (char) (chars[pos] ^ evenKey);
					evenKey = ((chars[pos] ^ (evenKey << 5 | evenKey >>> 3)) & 255);
				}
				else
				{
					chars[pos] = (char) (chars[pos] ^ oddKey);
					oddKey = ((chars[pos] ^ (oddKey << 5 | oddKey >>> 3)) & 255);
				}
			}
			// Interning makes the cached result identical to any equal string constant.
			NameRemapper.decryptedStrings[slot] = new String(chars).intern();
		}
		return NameRemapper.decryptedStrings[slot];
	}

	/**
	 * For arrays and primitives, Class.getName yields forms such as "[Ljava.lang.String;" and
	 * "int", so keys use "[Ljava/lang/String;" and "int".
	 */
	private static String getMappedClassName(final Class clazz)
	{
		if (NameRemapper.classNameMappings.containsKey(clazz))
		{
			return (String) NameRemapper.classNameMappings.get(clazz);
		}
		return clazz.getName().replace('.', '/');
	}

	/**
	 * Tries the member signature on each supertype in getSupertypes order and returns the first
	 * hit, so a superclass mapping wins over an interface listed after it.
	 */
	private static String findInheritedMapping(final Class clazz, final String suffix)
	{
		ArrayList supertypes = NameRemapper.getSupertypes(clazz);
		int controlFlag = PPEError.controlFlag;
		for (int i = 0, len = supertypes.size(); i < len; i++)
		{
			String supertypePath = (String) supertypes.get(i);
			String attempt = NameRemapper.lookupMapping(supertypePath + suffix);
			if (attempt != null)
			{
				return attempt;
			}
			if (controlFlag != 0)
			{
				break;
			}
		}
		return null;
	}

	/**
	 * The key is the class path followed by "#name#" and each parameter name plus "#"; for example
	 * run(String) on com.x.Foo becomes "com/x/Foo#run#java/lang/String#". With no parameters it
	 * ends "#run#".
	 */
	public static String remapMethodName(final String methodName, final Class clazz, final Class[] params)
	{
		int controlFlag = PPEError.controlFlag;
		if (NameRemapper.digest == null)
		{
			return methodName;
		}
		if (clazz == null)
		{
			return methodName;
		}
		try
		{
			String classPath = clazz.getName().replace('.', '/');
			StringBuilder methodSigBuilder = new StringBuilder();
			methodSigBuilder.append(NameRemapper.separator);
			methodSigBuilder.append(methodName);
			methodSigBuilder.append(NameRemapper.separator);
			if ((params != null) && (params.length > 0))
			{
				for (int i = 0; i < params.length; i++)
				{
					// Parameter names go through getMappedClassName rather than lookupMapping, so
					// they match the names written into the table.
					String paramName = NameRemapper.getMappedClassName(params[i]);
					methodSigBuilder.append(paramName);
					methodSigBuilder.append(NameRemapper.separator);
					if (controlFlag != 0)
					{
						break;
					}
				}
			}
			String methodSig = methodSigBuilder.toString();
			String remapped = NameRemapper.lookupMapping(classPath + methodSig);
			if (remapped != null)
			{
				return remapped;
			}
			// Runs only after a miss on the declaring class itself, so an exact match always takes
			// precedence over an inherited one.
			remapped = NameRemapper.findInheritedMapping(clazz, methodSig);
			if (remapped != null)
			{
				return remapped;
			}
		}
		catch (final Throwable ignored)
		{
		}
		return methodName;
	}

	/**
	 * XORs the encoded value with the digest of the salted key.
	 */
	private static String xorWithDigest(final String key, final String encoded)
	{
		// Reset discards whatever lookupMapping last fed the digest; lookupMapping has already
		// taken its hash before calling here, so reusing the shared instance is in order.
		NameRemapper.digest.reset();
		int controlFlag = PPEError.controlFlag;
		byte[] bytes = null;
		try
		{
			bytes = (key + NameRemapper.digestSalt).getBytes(NameRemapper.charsetName);
		}
		catch (final UnsupportedEncodingException ignored)
		{
		}
		NameRemapper.digest.update(bytes);
		byte[] digestBytes = NameRemapper.digest.digest();
		char[] chars = encoded.toCharArray();
		StringBuilder result = new StringBuilder(chars.length);
		for (int i = 0; i < chars.length; i++)
		{
			char c = chars[i];
			byte b;
			// SHA-1 gives 20 bytes, so both branches pick byte i for positions 0 to 19. Longer
			// values wrap: position 25 uses byte 5.
			if (i < digestBytes.length - 1)
			{
				b = digestBytes[i];
				if (controlFlag != 0)
				{
					b = digestBytes[i % digestBytes.length];
				}
			}
			else
			{
				b = digestBytes[i % digestBytes.length];
			}
			// The byte is sign-extended before the XOR, so a byte of -1 flips all 16 bits of the
			// character, not only the low 8.
			result.append((char) (c ^ b));
			if (controlFlag != 0)
			{
				break;
			}
		}
		return result.toString();
	}

	private static void loadSecondMappingBlock(final HashMap map)
	{
	}

	/**
	 * Reads length-prefixed name/key pairs; each key is a base-36 number.
	 */
	private static void loadMappings(final HashMap target, final String encoded)
	{
		// Each record is one character holding the name length, the name, one character holding
		// the key length, and the key in base 36. For example, lengths 3 and 2 with "abc" and "1z"
		// store 1*36+35 = 71 mapped to "abc". Because of the do-while, an empty input throws at
		// charAt(0).
		int length = encoded.length();
		int i = 0;
		do
		{
			int nameLen = encoded.charAt(i++);
			String name = encoded.substring(i, i + nameLen);
			i += name.length();
			int keyLen = encoded.charAt(i++);
			String key = encoded.substring(i, i + keyLen);
			i += key.length();
			target.put(new BigInteger(key, 36), name);
		}
		while (i < length);
	}

	/**
	 * Field keys carry a single separator with no trailing one, for example "com/x/Foo#count", so
	 * they differ from method keys that end in "#".
	 */
	public static String remapFieldName(final Class clazz, final String name)
	{
		if (NameRemapper.digest == null)
		{
			return name;
		}
		if (clazz == null)
		{
			return name;
		}
		try
		{
			String classPath = clazz.getName().replace('.', '/');
			String fieldSignature = NameRemapper.separator + name;
			String remapped = NameRemapper.lookupMapping(classPath + fieldSignature);
			if (remapped != null)
			{
				return remapped;
			}
			remapped = NameRemapper.findInheritedMapping(clazz, fieldSignature);
			if (remapped != null)
			{
				return remapped;
			}
		}
		catch (final Throwable ignored)
		{
		}
		return name;
	}

	/**
	 * Looks up the mapping for a key by the hash of the key; misses are cached as "".
	 */
	private static String lookupMapping(final String key)
	{
		int controlFlag = PPEError.controlFlag;
		String value = (String) NameRemapper.lookupCache.get(key);
		// A cached miss is the literal "" itself, found by identity with the same constant; only a
		// true absence from the cache leads to hashing.
		if (value == null && value != "")
		{
			NameRemapper.digest.reset();
			try
			{
				NameRemapper.digest.update(key.getBytes(NameRemapper.charsetName));
			}
			catch (final UnsupportedEncodingException ignored)
			{
			}
			byte[] hash = NameRemapper.digest.digest();
			// The signed two's-complement reading of the 20 hash bytes is the key type stored in
			// hashedMappings.
			BigInteger hashKey = new BigInteger(hash);
			value = (String) NameRemapper.hashedMappings.get(hashKey);
			if (value != null)
			{
				value = NameRemapper.xorWithDigest(key, value);
				NameRemapper.lookupCache.put(key, value);
				if (controlFlag != 0)
				{
					NameRemapper.lookupCache.put(key, "");
				}
			}
			else
			{
				NameRemapper.lookupCache.put(key, "");
			}
		}
		// Turns the miss marker back into null so that callers can fall back to the original name.
		return value == "" ? null : value;
	}

	private static ArrayList getSupertypes(final Class clazz)
	{
		String name = clazz.getName();
		ArrayList supertypes = (ArrayList) NameRemapper.supertypeCache.get(name);
		if (supertypes == null)
		{
			// The list is computed and stored on the first request for a name; later callers
			// receive the same list instance.
			supertypes = new ArrayList<>();
			NameRemapper.collectSupertypes(clazz, supertypes, new HashMap());
			NameRemapper.supertypeCache.put(name, supertypes);
		}
		return supertypes;
	}

	private static void loadThirdMappingBlock(final HashMap map)
	{
	}

	private static void loadFourthMappingBlock(final HashMap map)
	{
	}

	private static void loadDefaultMappings(final HashMap target)
	{
		// Decodes slots 1, 0 and 2 in that order and parses each as a run of records into target,
		// so a later duplicate key overwrites an earlier one.
		NameRemapper.loadMappings(target, NameRemapper.decodeString(-1094, 27562));
		NameRemapper.loadMappings(target, NameRemapper.decodeString(-1093, 14183));
		NameRemapper.loadMappings(target, NameRemapper.decodeString(-1095, -28848));
	}

	private static void loadSixthMappingBlock(final HashMap map)
	{
	}

	private static void loadSeventhMappingBlock(final HashMap map)
	{
	}

	private static void loadEighthMappingBlock(final HashMap map)
	{
	}

	private static void loadNinthMappingBlock(final HashMap map)
	{
	}

	private static void loadTenthMappingBlock(final HashMap map)
	{
	}

	private static void loadEleventhMappingBlock(final HashMap map)
	{
	}
}
