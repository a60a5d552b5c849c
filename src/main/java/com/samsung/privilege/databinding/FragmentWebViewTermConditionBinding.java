/*
 * Exposes the views of a terms-and-conditions screen: a WebView inside a RelativeLayout, a plain
 * background View, an agree CheckBox in its own LinearLayout, a next Button and the container
 * LinearLayout. The protected constructor receives them already cast from a subclass and stores
 * each in a final field after initialising ViewDataBinding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebViewTermConditionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CheckBox cbAgree;
    /**
     * The subclass fills this field from slot 0, so container is the layout's root.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout contentAgree;
    @NonNull
    public final RelativeLayout contentWebview;
    @NonNull
    public final View viewBg;
    @NonNull
    public final WebView webView;

    /**
     * The views are listed in alphabetical field order, which a subclass must match.
     */
    protected FragmentWebViewTermConditionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnNext, CheckBox cbAgree, LinearLayout container,
        LinearLayout contentAgree, RelativeLayout contentWebview, View viewBg, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.cbAgree = cbAgree;
        this.container = container;
        this.contentAgree = contentAgree;
        this.contentWebview = contentWebview;
        this.viewBg = viewBg;
        this.webView = webView;
    }

}
