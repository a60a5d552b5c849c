/*
 * Stand-in for bottom-dialog's BottomDialog (rebus:bottom-dialog is not served here): a dialog at
 * the bottom of the screen with one row (icon and title) per item of an inflated menu; tapping a
 * row reports the item id, and the dialog closes when the listener answers true.
 */
package rebus.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class BottomDialog {

    public interface OnItemSelectedListener {
        boolean onItemSelected(int id);
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout rows;
    private OnItemSelectedListener listener;

    public BottomDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        dialog.setContentView(scroll);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void canceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void cancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Adds one row for each visible item of the menu resource, in menu order. */
    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(context, rows).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (!menuItem.isVisible()) {
                continue;
            }
            Item item = new Item();
            item.setId(menuItem.getItemId());
            item.setIcon(menuItem.getIcon());
            item.setTitle(String.valueOf(menuItem.getTitle()));
            addRow(item);
        }
    }

    private void addRow(final Item item) {
        int padding = px(16);
        TextView row = new TextView(context);
        row.setId(item.getId());
        row.setText(item.getTitle());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(px(48));
        row.setPadding(padding, padding / 2, padding, padding / 2);
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = icon.mutate();
            icon.setTintList(Utils.colorStateListIcon(context));
            icon.setBounds(0, 0, px(24), px(24));
            row.setCompoundDrawables(icon, null, null, null);
            row.setCompoundDrawablePadding(padding);
        }
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            row.setBackgroundResource(background.resourceId);
        }
        row.setOnClickListener(v -> {
            if (listener != null && listener.onItemSelected(item.getId())) {
                dialog.dismiss();
            }
        });
        rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int px(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
