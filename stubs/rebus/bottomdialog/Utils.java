/*
 * Stand-in for bottom-dialog's Utils (rebus:bottom-dialog is not served here): the tint of the
 * row icons, the theme's accent colour while pressed and grey otherwise.
 */
package rebus.bottomdialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

public final class Utils {

    private Utils() {
    }

    public static ColorStateList colorStateListIcon(Context context) {
        TypedValue accent = new TypedValue();
        int pressed = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.DKGRAY;
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
                new int[]{pressed, pressed, Color.GRAY});
    }
}
