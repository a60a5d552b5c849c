/*
 * Typed holder for widget_edittext_password_underline, built like the number-password holder. A
 * subclass supplies the four views, and the static inflate methods create an instance through
 * ViewDataBinding.inflateInternal with this layout's id.
 */
package com.pelleren.bzbslibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.bzbslibs.R;

/**
 * Holds the four views of widget_edittext_password_underline. They are set once at construction and are
 * marked non-null.
 */
public abstract class WidgetEdittextPasswordUnderlineBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final EditText edtView;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tvView;

    /**
     * The views arrive in the order content, edit, line, text, and each is kept in its final
     * field.
     */
    protected WidgetEdittextPasswordUnderlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentView, EditText edtView, View lineView, TextView tvView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.edtView = edtView;
        this.lineView = lineView;
        this.tvView = tvView;
    }

    @NonNull
    public static WidgetEdittextPasswordUnderlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetEdittextPasswordUnderlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed on without a check. The type argument casts the binding that the
        // mapper builds for this layout id.
        return ViewDataBinding.<WidgetEdittextPasswordUnderlineBinding>inflateInternal(inflater, R.layout.widget_edittext_password_underline, root, attachToRoot, component);
    }
}
