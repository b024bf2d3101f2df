import c.a.DrawableRes;
import c.a.LayoutRes;

/**
 * Reads two drawable ids and two layout ids by name, as a caller does, and prints each in hex.
 */
public final class Example {

    public static void main(String[] args) {
        print("DrawableRes.abc_vector_test", DrawableRes.abc_vector_test);
        print("DrawableRes.tooltip_frame_light", DrawableRes.tooltip_frame_light);
        print("LayoutRes.abc_search_view", LayoutRes.abc_search_view);
        print("LayoutRes.custom_dialog", LayoutRes.custom_dialog);
    }

    private static void print(String name, int value) {
        // %08X pads to eight uppercase hex digits, so an id such as 0x7F0C0000 prints in full.
        System.out.printf("%s = 0x%08X%n", name, value);
    }
}
