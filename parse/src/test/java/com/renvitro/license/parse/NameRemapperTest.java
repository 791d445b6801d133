/*
 * Checks that NameRemapper returns type descriptors, method names and field names unchanged when
 * it finds no mapping. It then reads the private static caches by reflection to confirm that the
 * lookups ran.
 */
package com.renvitro.license.parse;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

public class NameRemapperTest {

    @Test
    public void everyNameMissesAndComesBackUnchanged() throws Exception {
        assertEquals("[[Ljava.lang.String;", NameRemapper.remapTypeDescriptor("[[Ljava.lang.String;"));
        assertEquals("[I", NameRemapper.remapTypeDescriptor("[I"));
        assertEquals("I", NameRemapper.remapTypeDescriptor("I"));
        assertEquals("add", NameRemapper.remapMethodName("add", ArrayList.class, new Class<?>[] {int.class, Object.class}));
        assertEquals("modCount", NameRemapper.remapFieldName(ArrayList.class, "modCount"));
        // The lookups ran: misses are cached and the supertypes were walked.
        final Map<?, ?> misses = staticMap("lookupCache");
        // A miss is cached as an empty string under slash-separated names ending in #. The method
        // key lists owner, name and each parameter type, each followed by #. These keys name
        // AbstractList even though the calls passed ArrayList.
        assertEquals("", misses.get("java/lang/String#"));
        assertEquals("", misses.get("java/util/AbstractList#add#int#java/lang/Object#"));
        assertEquals("", misses.get("java/util/AbstractList#modCount"));
        // supertypeCache is keyed by the dotted class name but lists supertypes in slash form,
        // here including java/util/List.
        assertEquals(true, ((ArrayList<?>) staticMap("supertypeCache").get("java.util.ArrayList")).contains("java/util/List"));
    }

    private static Map<?, ?> staticMap(final String name) throws Exception {
        // The test depends on these private field names: renaming a cache makes this throw
        // NoSuchFieldException. get(null) works because the fields are static.
        final Field field = NameRemapper.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }
}
