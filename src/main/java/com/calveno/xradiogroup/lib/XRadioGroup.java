/*
 * Keeps at most one RadioButton checked among all descendants. addView registers each child,
 * walking into nested ViewGroups, giving buttons ids and childListener; when a button is checked,
 * childListener unchecks the previous one and setCheckedId records and reports the new id. The
 * group flips buttons itself only while protectFromCheckedChange is set, so those flips do not
 * re-enter childListener.
 */
package com.calveno.xradiogroup.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.calveno.xradiogroup.lib.utils.LogUtils;
import com.calveno.xradiogroup.lib.utils.ViewUtils;

/**
 * A RadioGroup whose radio buttons may sit at any depth inside it (in rows, cards...): checking
 * one unchecks the one checked before, so at most one is checked.
 */
public class XRadioGroup extends LinearLayout {
    private static final String TAG = "XRadioGroup";

    /**
     * NO_ID while nothing is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * Set while the group changes a button itself, so childListener ignores the callbacks this
     * causes.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                protectFromCheckedChange = true;
                // Unchecking under protection keeps the old button's callback from clearing
                // checkedId and notifying a second time.
                if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(buttonView.getId());
            } else if (buttonView.getId() == checkedId) {
                setCheckedId(View.NO_ID);
            }
        }
    };

    public XRadioGroup(Context context) {
        super(context);
        // Groups built in code stack vertically; the XML constructor keeps the orientation its
        // attributes give.
        setOrientation(VERTICAL);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        register(child);
    }

    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Every button needs an id, since checkedId and findViewById track buttons by id.
            if (button.getId() == View.NO_ID) {
                button.setId(ViewUtils.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button added already checked replaces the one checked before.
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    /** Checks the radio button with this id; NO_ID clears the group. */
    public void check(int id) {
        // Checking the current id again does nothing and notifies no one; clearing always
        // notifies.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        LogUtils.d(TAG, "checked " + id);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found; an id of anything
        // else is only logged, though check still records it.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        } else {
            LogUtils.w(TAG, "no radio button " + viewId);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
