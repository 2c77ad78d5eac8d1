/*
 * Tests three markup core types on their own. It checks that AttributeType lookup by name is
 * case-sensitive and that the types have a fixed natural order. It checks that Base64 wraps its
 * output into CRLF lines of 76 characters and decodes it back. It checks that TypedValueMap
 * refuses values of the wrong type but stores null.
 */
package app.markup.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

class CoreTypesTest {

    @Test
    void attributeTypeNamesAndOrder() {
        assertSame(AttributeType.INT, AttributeType.fromName("INT"));
        // The lowercase spelling is refused with IllegalArgumentException, while a null name gives
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> AttributeType.fromName("int"));
        assertThrows(NullPointerException.class, () -> AttributeType.fromName(null));
        // The copy into an ArrayList gives Collections.sort a list it can reorder, whatever kind
        // of collection allTypes returns.
        List types = new ArrayList(AttributeType.allTypes());
        Collections.sort(types);
        assertEquals(Arrays.asList(AttributeType.COMPLEX, AttributeType.INT, AttributeType.LONG,
            AttributeType.FLOAT, AttributeType.DOUBLE, AttributeType.STRING, AttributeType.BOOLEAN), types);
    }

    @Test
    void base64RoundTripInLinesOf76() {
        byte[] bytes = new byte[200];
        // The fixed seed makes the 200 input bytes the same on every run.
        new Random(7).nextBytes(bytes);
        String encoded = Base64.encode(bytes);
        String[] lines = encoded.split("\r\n");
        // The 200 bytes form 67 groups of three, the last one partial, so they encode to 268
        // characters: three full lines of 76 (228 characters) and a last line of 268 - 228 = 40.
        assertEquals(4, lines.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(76, lines[i].length());
        }
        assertEquals(40, lines[3].length());
        assertArrayEquals(bytes, Base64.decode(encoded));
    }

    @Test
    void typedValueMapRefusesWrongTypeAndKeepsNull() {
        TypedValueMap map = new TypedValueMap();
        // A value that is not an instance of the key type is refused, and no entry is left behind.
        assertThrows(IllegalArgumentException.class, () -> map.put(String.class, Integer.valueOf(5)));
        assertFalse(map.containsType(String.class));
        map.put(String.class, null);
        assertTrue(map.containsType(String.class));
        // The stored null makes containsType true, so a null from instantiate here means a stored
        // null, not a missing entry.
        assertNull(map.instantiate(String.class));
    }

}
