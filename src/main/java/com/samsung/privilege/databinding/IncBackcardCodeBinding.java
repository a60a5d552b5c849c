/*
 * Exposes the views of the back-card code section: four LinearLayout sections, two image views, a
 * LetterSpacingTextView and two plain TextViews. A subclass passes the views already cast, and the
 * protected constructor stores each in a final field after initialising ViewDataBinding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.LetterSpacingTextView;

public abstract class IncBackcardCodeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentCardCode;
    @NonNull
    public final LinearLayout contentCodeSwitch;
    @NonNull
    public final LinearLayout contentShowCode;
    @NonNull
    public final LinearLayout contentShowTime;
    /**
     * Despite the content prefix that the LinearLayout fields share, this field is declared as a
     * TextView.
     */
    @NonNull
    public final TextView contentShowTimeOut;
    @NonNull
    public final ImageView imgBarcode;
    @NonNull
    public final ImageView imgCodeSwitch;
    @NonNull
    public final LetterSpacingTextView textViewCode;
    @NonNull
    public final TextView textViewTimeLeft;

    /**
     * The view parameters follow field order, and _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected IncBackcardCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentCardCode, LinearLayout contentCodeSwitch, LinearLayout contentShowCode,
        LinearLayout contentShowTime, TextView contentShowTimeOut, ImageView imgBarcode,
        ImageView imgCodeSwitch, LetterSpacingTextView textViewCode, TextView textViewTimeLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCardCode = contentCardCode;
        this.contentCodeSwitch = contentCodeSwitch;
        this.contentShowCode = contentShowCode;
        this.contentShowTime = contentShowTime;
        this.contentShowTimeOut = contentShowTimeOut;
        this.imgBarcode = imgBarcode;
        this.imgCodeSwitch = imgCodeSwitch;
        this.textViewCode = textViewCode;
        this.textViewTimeLeft = textViewTimeLeft;
    }

}
