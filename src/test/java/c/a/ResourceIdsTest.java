/*
 * Reflection collects the values of the public static final int fields of DrawableRes and
 * LayoutRes, sorted by name, through valuesInNameOrder. assertPrefixedAndRising checks that each
 * value's top 16 bits equal the class's prefix, that values strictly rise in name order, and that
 * the first and last values match the expected ids. A third test checks that no layout value also
 * appears among the drawable values.
 */
package c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Checks the rules that the classes' comments state, over each class's public static final int
 * fields sorted by name, since reflection does not guarantee declaration order.
 */
public final class ResourceIdsTest {

    /**
     * A field counts only when all three modifier bits are set, so a missing bit drops it.
     */
    private static final int CONSTANT = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;

    @Test
    public void drawableValuesKeepPrefixAndRiseInNameOrder() throws IllegalAccessException {
        assertPrefixedAndRising(DrawableRes.class, 0x7F08, 0x7F08000C, 0x7F0800BC);
    }

    @Test
    public void layoutValuesKeepPrefixAndRiseInNameOrder() throws IllegalAccessException {
        assertPrefixedAndRising(LayoutRes.class, 0x7F0C, 0x7F0C0000, 0x7F0C0067);
    }

    @Test
    public void noLayoutValueEqualsADrawableValue() throws IllegalAccessException {
        Set<Integer> drawables = new HashSet<>();
        for (int value : valuesInNameOrder(DrawableRes.class)) {
            drawables.add(value);
        }
        for (int value : valuesInNameOrder(LayoutRes.class)) {
            assertFalse(String.format("0x%08X is in both classes", value), drawables.contains(value));
        }
    }

    private static void assertPrefixedAndRising(Class<?> type, int prefix, int first, int last)
            throws IllegalAccessException {
        int[] values = valuesInNameOrder(type);
        for (int i = 0; i < values.length; i++) {
            // The unsigned shift keeps the top 16 bits, for example 0x7F08000C >>> 16 gives
            // 0x7F08.
            assertEquals(String.format("prefix of 0x%08X", values[i]), prefix, values[i] >>> 16);
            if (i > 0) {
                assertTrue(String.format("0x%08X after 0x%08X", values[i], values[i - 1]),
                        values[i] > values[i - 1]);
            }
        }
        // If the class has no matching fields, values[0] throws instead of failing an assertion.
        assertEquals(first, values[0]);
        assertEquals(last, values[values.length - 1]);
    }

    private static int[] valuesInNameOrder(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getDeclaredFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        int[] values = new int[fields.length];
        int count = 0;
        for (Field field : fields) {
            // The null instance is valid because only static fields pass the mask.
            if (field.getType() == int.class && (field.getModifiers() & CONSTANT) == CONSTANT) {
                values[count++] = field.getInt(null);
            }
        }
        // This trims the unused slots left by skipped fields.
        return Arrays.copyOf(values, count);
    }
}
