/*
 * Keeps its own copy of the items and a selected index, and shows String.valueOf of the selected
 * item as its text. Each click builds a new ListPopupWindow anchored to the view. Picking an entry
 * updates the selection, dismisses the popup and then calls the listener. Programmatic changes
 * through setItems or setSelectedIndex do not call the listener.
 */
package com.pelleren.libs.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down that shows its selected item as text; a tap opens the list of items, and choosing
 * one selects it and tells the listener.
 */
public class MaterialSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }

    /**
     * Held as Object; String.valueOf here and the ArrayAdapter in the popup both show each item's
     * toString().
     */
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popupWindow;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            // A disabled or empty spinner ignores taps.
            if (isEnabled() && !items.isEmpty()) {
                showList();
            }
        });
    }

    private void showList() {
        // A fresh popup and adapter are built on each open, so items from a later setItems appear
        // the next time.
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // The selection changes before the listener runs, so getSelectedIndex inside the
            // callback already returns the new position.
            setSelectedIndex(position);
            popupWindow.dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popupWindow.show();
    }

    /**
     * Copies into the internal list, so the caller's later changes to its own list have no effect.
     * The selection resets to the first item, and a null list throws from addAll.
     */
    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // With no items, setSelectedIndex(0) below is out of range and does nothing, so this
        // branch is what clears the index and the text.
        if (this.items.isEmpty()) {
            selectedIndex = 0;
            setText("");
        }
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions such as -1 or items.size() are ignored, leaving the selection and
        // text unchanged.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Sets the background from a drawable resource; 0 removes it.
     */
    public void setBackground(int resId) {
        // Overloads View.setBackground(Drawable) by parameter type, so an int argument selects
        // this method at compile time.
        setBackgroundResource(resId);
    }
}
