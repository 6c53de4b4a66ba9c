/*
 * Prints several generated resource constants as name=hex lines, including one styleable array
 * element read through its index constant.
 */
import com.norrinex.layout.R;

public final class ShowIds {
    private static void show(String name, int id) {
        // %08x zero-pads so all eight hex digits show.
        System.out.printf("%s=0x%08x%n", name, id);
    }

    public static void main(String[] args) {
        show("R.layout.main", R.layout.main);
        show("R.string.app_name", R.string.app_name);
        show("R.drawable.arrow", R.drawable.arrow);
        show("R.id.add_note", R.id.add_note);
        show("R.styleable.ProgressBar[R.styleable.ProgressBar_android_max]",
                R.styleable.ProgressBar[R.styleable.ProgressBar_android_max]);
    }
}
