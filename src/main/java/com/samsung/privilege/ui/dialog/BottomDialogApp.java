/*
 * Shows a bottom-anchored dialog that lists the entries of a menu resource as tappable rows and
 * reports the chosen entry's id to a listener. The public class only forwards calls to a private
 * Dialog subclass. That subclass inflates the menu into a MenuBuilder, turns each item into an
 * Item and builds one TextView per Item in a scrolling vertical LinearLayout. Each row's view id
 * is its menu id, which is how a click is mapped back to its entry.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.drawable.DrawableCompat;

import com.samsung.privilege.R;

import java.util.ArrayList;
import java.util.List;

import rebus.bottomdialog.Item;
import rebus.bottomdialog.Utils;

public class BottomDialogApp {
    private CustomDialog customDialog;
    public BottomDialogApp(Context ctx) {
        customDialog = new CustomDialog(ctx);
    }

    public void inflateMenu(@MenuRes int menuRes) {
        customDialog.inflateMenu(menuRes);
    }

    public void cancelable(boolean cancelable) {
        customDialog.setCancelable(cancelable);
    }

    public void canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        customDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        customDialog.setOnItemSelectedListener(listener);
    }

    public void show() {
        customDialog.show();
    }

    public void dismiss() {
        customDialog.dismiss();
    }

    /**
     * Returning true dismisses the dialog after the tap; returning false keeps it open.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int menuId);
    }

    private class CustomDialog extends Dialog implements View.OnClickListener {
        private OnItemSelectedListener onItemSelectedListener;

        private LinearLayout container;

        private List<Item> items = new ArrayList<>();

        /**
         * Field initializers run after super(context) and before the constructor body, so
         * getContext works here and padding is already set when the container padding is applied.
         */
        private int icon = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_32_dp);
        private int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_8_dp);

        public CustomDialog(Context context) {
            super(context);

            final ViewGroup.LayoutParams layoutParamsWW = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            container = new LinearLayout(getContext());
            container.setLayoutParams(layoutParamsWW);
            container.setBackgroundColor(Color.WHITE);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setPadding(0, padding, 0, padding);

            // Wrapping the list in a ScrollView lets a long menu scroll instead of running past
            // the screen.
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(container);

            // Must come before setContentView, because Android rejects window features requested
            // after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(scrollView, layoutParamsWW);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            // Pins the window to the bottom at full width with a transparent backdrop, so only the
            // white container shows.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        /**
         * Replaces rather than appends: the list and all existing rows are cleared before the new
         * items are added.
         */
        public void addItems(List<Item> items) {
            this.items.clear();
            this.items.addAll(items);
            container.removeAllViews();
            for (Item item : this.items) {
                addItem(item);
            }
        }

        public void addItem(Item item) {
            // Row height fits one icon plus padding above and below; for example, an icon of 32
            // and padding of 8 give 48.
            final int height = icon + padding + padding;
            ViewGroup.LayoutParams layoutParamsWH = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
            );

            TextView textView = new TextView(getContext());
            // The menu item id becomes the view id, which onClick passes to the listener.
            textView.setId(item.getId());
            textView.setLayoutParams(layoutParamsWH);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(item.getTitle());
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setOnClickListener(this);

            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectable-item background so rows show the standard touch
            // feedback.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);

            if (item.getIcon() != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        icon(item.getIcon()), null, null, null
                );
                textView.setCompoundDrawablePadding(padding);
                textView.setPadding(padding, padding, padding, padding);
            }else {
                // Without an icon, the left padding equals the row height, which matches an icon
                // row's offset of padding plus icon width plus drawable padding, that is icon + 2
                // × padding. Titles therefore line up in both cases.
                textView.setPadding(height, padding, padding, padding);
            }

            container.addView(textView);
        }

        public void inflateMenu(@MenuRes int menuRes) {
            SupportMenuInflater inflater = new SupportMenuInflater(getContext());
            MenuBuilder menu = new MenuBuilder(getContext());
            // Inflating into a MenuBuilder yields MenuItems without attaching them to a real menu;
            // only id, icon and title are carried over into Items.
            inflater.inflate(menuRes, menu);

            List<Item> items = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);

                Item item = new Item();
                item.setId(menuItem.getItemId());
                item.setIcon(menuItem.getIcon());
                item.setTitle(menuItem.getTitle().toString());

                items.add(item);
            }

            addItems(items);
        }

        /**
         * A BitmapDrawable's bitmap is used directly; any other drawable type is drawn into a
         * bitmap first. The bitmap is scaled to an icon-by-icon square.
         */
        private Drawable icon(Drawable icon) {
            if (icon != null) {

                Bitmap bitmap;
                if (icon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(this.icon, this.icon, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, this.icon, this.icon);
                    icon.draw(canvas);
                }
                BitmapDrawable resize = new BitmapDrawable(getContext().getResources(),
                        Bitmap.createScaledBitmap(bitmap, this.icon, this.icon, true)
                );

                // Taking a fresh drawable from the constant state and then mutating it keeps the
                // tint from spreading to other drawables that share that state.
                Drawable drawable = resize.getConstantState() != null
                        ? resize.getConstantState().newDrawable()
                        : resize;

                drawable = DrawableCompat.wrap(drawable).mutate();
                // Applies the color state list from the library's Utils as the icon's tint.
                DrawableCompat.setTintList(drawable, Utils.colorStateListIcon(getContext()));

                return drawable;
            }
            return null;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing and the dialog stays open.
            if (onItemSelectedListener != null) {
                if (onItemSelectedListener.onItemSelected(v.getId())) {
                    this.dismiss();
                }
            }
        }

        public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
            this.onItemSelectedListener = onItemSelectedListener;
        }
    }
}
