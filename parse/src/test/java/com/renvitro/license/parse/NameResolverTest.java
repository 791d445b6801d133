/*
 * Verifies that NameResolver gives back descriptors, method names and field names untouched when
 * nothing maps them. It then inspects its private static caches through reflection to prove the
 * lookups took place.
 */
package com.renvitro.license.parse;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

public class NameResolverTest {

    @Test
    public void everyNameMissesAndComesBackUnchanged() throws Exception {
        assertEquals("[[Ljava.lang.String;", NameResolver.remapTypeDescriptor("[[Ljava.lang.String;"));
        assertEquals("[I", NameResolver.remapTypeDescriptor("[I"));
        assertEquals("I", NameResolver.remapTypeDescriptor("I"));
        assertEquals("add", NameResolver.resolveMethodName("add", ArrayList.class, new Class<?>[] {int.class, Object.class}));
        assertEquals("modCount", NameResolver.resolveFieldName(ArrayList.class, "modCount"));
        // The lookups ran: misses are cached and the supertypes were walked.
        final Map<?, ?> misses = staticMap("resolvedCache");
        // Each miss is stored as an empty string. Keys use slash-separated names with a trailing
        // #, and a method key adds its name and every parameter type, each ended by #. Owners here
        // are AbstractList, not the ArrayList passed in.
        assertEquals("", misses.get("java/lang/String#"));
        assertEquals("", misses.get("java/util/AbstractList#add#int#java/lang/Object#"));
        assertEquals("", misses.get("java/util/AbstractList#modCount"));
        // hierarchyCache uses the dotted class name as its key, while its list holds slash-form
        // supertype names such as java/util/List.
        assertEquals(true, ((ArrayList<?>) staticMap("hierarchyCache").get("java.util.ArrayList")).contains("java/util/List"));
    }

    private static Map<?, ?> staticMap(final String name) throws Exception {
        // Ties the test to these private field names, since a renamed cache fails here with
        // NoSuchFieldException. Passing null to get suits a static field.
        final Field field = NameResolver.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }
}
