/*
 * Stand-in for bottom-dialog's Item (rebus:bottom-dialog is not served here): one row of a
 * BottomDialog, taken from a menu item.
 */
package rebus.bottomdialog;

import android.graphics.drawable.Drawable;

public class Item {
    private int id;
    private Drawable icon;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
