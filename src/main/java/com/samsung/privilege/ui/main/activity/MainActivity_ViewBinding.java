/*
 * Wires seven clickable views in MainActivity's layout to the activity's click handlers, and
 * detaches them again. The constructor finds each view by id under the given root, keeps it in a
 * field and installs a debouncing listener that forwards to onClickMenu, onClickLoginLogout,
 * onClickLogin or the shared onClick. unbind may run only once; it drops the activity reference
 * and removes every listener it set.
 */
package com.samsung.privilege.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.privilege.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
     */
    private MainActivity target;

    private View view7f090228;

    private View view7f090118;

    private View view7f090117;

    private View view7f09025d;

    private View view7f090248;

    private View view7f090261;

    private View view7f090227;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The views are looked up in a fixed order, and the first missing required view stops
        // construction with an exception, so later views are not bound.
        View view;
		// findRequiredView throws if the id is absent from source; the quoted text names the
		// handler in that error message.
		view = Utils.findRequiredView(source, R.id.img_search, "method 'onClickMenu'");
        view7f090228 = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another, so
        // quick repeated taps reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenu(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.content_login_logout, "method 'onClickLoginLogout'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLoginLogout(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.content_login, "method 'onClickLogin'");
        view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin(p0);
            }
        });
		// Four views (notification, basket, point, scan code) share target.onClick, so that method
		// must tell them apart by the view passed in.
		view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onClick'");
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.layout_basket, "method 'onClick'");
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.layout_point, "method 'onClick'");
        view7f090261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.img_scan_code, "method 'onClick'");
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
	}

    /**
     * The listeners capture the constructor's target argument, not this field, so nulling the
     * field alone would not stop clicks; removing each listener is what releases the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException instead of failing on the already-nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
    }
}
