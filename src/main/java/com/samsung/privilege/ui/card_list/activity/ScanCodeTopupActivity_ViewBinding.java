/*
 * Connects the btn_input_code view of a ScanCodeTopupActivity to its onClick method through a
 * debouncing listener, and undoes that connection in unbind.
 */
package com.samsung.privilege.ui.card_list.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class ScanCodeTopupActivity_ViewBinding implements Unbinder {
    private ScanCodeTopupActivity target;

    private View view7f09008c;

    @UiThread
    public ScanCodeTopupActivity_ViewBinding(final ScanCodeTopupActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once if the layout lacks btn_input_code; the message names the method that
        // needs it.
        view = Utils.findRequiredView(source, R.id.btn_input_code, "method 'onClick'");
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws. It clears the listener and both
        // references so the activity and its view can be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
    }
}
