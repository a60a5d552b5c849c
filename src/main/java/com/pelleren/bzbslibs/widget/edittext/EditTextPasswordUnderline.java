/*
 * Compound input field like the numeric one, but its text colors default to what the inflated
 * layout already shows. setup inflates the binding first because setupStyleable reads the edit
 * field's and label's current colors before any attribute can override them; setupView then
 * applies those colors unconditionally along with texts and sizes. A TextWatcher, replaced on
 * every setupView call, shows the label with a 2dp lineColorSelected underline while text is
 * present and hides it with a 1dp lineColor underline when empty. Each setter stores one field and
 * reruns setupView.
 */
package com.pelleren.bzbslibs.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.pelleren.bzbslibs.R;
import com.pelleren.bzbslibs.databinding.WidgetEdittextPasswordUnderlineBinding;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;

public class EditTextPasswordUnderline extends FrameLayout implements View.OnClickListener {

    private String edtTextHint;
    private String edtText;
    private String tvText;

    /**
     * Pixel sizes; 0 means keep the layout's size.
     */
    private int edtTextSize;
    private int tvTextSize;

    private int edtHintColor;
    private int edtTextColor;
    private int tvTextColor;

    /**
     * Unlike the text colors these get no layout default, so without an attribute they stay 0 and
     * the watcher then paints the underline with color 0, which is transparent.
     */
    private int lineColor;
    private int lineColorSelected;


    private WidgetEdittextPasswordUnderlineBinding binding;

    /**
     * Held so setupView can unregister it before installing a new one.
     */
    private TextWatcher textWatcher;


    public EditTextPasswordUnderline(Context context) {
        super(context);
        setup(null);
    }

    public EditTextPasswordUnderline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public EditTextPasswordUnderline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditTextPasswordUnderline(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(attrs);
    }

    private void setup(AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = WidgetEdittextPasswordUnderlineBinding.inflate(inflater, this, true);
        // Must follow inflation, because setupStyleable reads colors from the binding's views.
        setupStyleable(attributeSet);
        setupView();
    }

    private void setupStyleable(AttributeSet attributeSet) {
        // The single-argument constructor passes null, leaving strings null, every size and line
        // color 0, and the text colors as the layout defines them.
        edtHintColor = binding.edtView.getCurrentHintTextColor();
        // getCurrentTextColor gives the color for the view's present state, so a layout color list
        // is reduced to one value, which setupView then sets for all states.
        edtTextColor = binding.edtView.getCurrentTextColor();
        tvTextColor = binding.tvView.getCurrentTextColor();
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.EditTextUnderline);
            edtText = typedArray.getString(R.styleable.EditTextUnderline_edtul_edt_text);
            tvText = typedArray.getString(R.styleable.EditTextUnderline_edtul_tv_text);
            edtTextHint = typedArray.getString(R.styleable.EditTextUnderline_edtul_edt_hint_text);

            edtTextSize = typedArray.getDimensionPixelSize(R.styleable.EditTextUnderline_edtul_edt_text_size, 0);
            tvTextSize = typedArray.getDimensionPixelSize(R.styleable.EditTextUnderline_edtul_tv_text_size, 0);

            // Unlike the line colors, an explicit value of 0 is honored here, since the default is
            // no longer 0.
            edtHintColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_edt_hint_color, edtHintColor);
            edtTextColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_edt_text_color, edtTextColor);
            tvTextColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_tv_text_color, tvTextColor);
            lineColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_line_color, 0);
            lineColorSelected = typedArray.getColor(R.styleable.EditTextUnderline_edtul_line_color_selected, 0);
            // Values cannot be read from the TypedArray after this.
            typedArray.recycle();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setupView() {
        binding.edtView.setHint(ValidateUtils.value(edtTextHint));
        // When a watcher from an earlier call is attached, this setText fires it, so label
        // visibility and underline follow the current text and line colors right away; the first
        // call has no watcher yet.
        binding.edtView.setText(ValidateUtils.value(edtText));
        binding.tvView.setText(ValidateUtils.value(tvText));

        // A missing text color attribute keeps the color the layout defines.
        binding.edtView.setHintTextColor(edtHintColor);
        binding.edtView.setTextColor(edtTextColor);
        binding.tvView.setTextColor(tvTextColor);

        // Setting a size back to 0 keeps the last size applied rather than restoring the layout's.
        if (edtTextSize != 0) binding.edtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, edtTextSize);
        if (tvTextSize != 0) binding.tvView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);

        // Without this removal every setter call would add one more watcher to the edit field.
        if (textWatcher != null) binding.edtView.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: a one-character entry gives length 1, showing the label on a 2dp line;
                // clearing it gives length 0, hiding the label and dropping back to 1dp.
                if (s.length() > 0) {
                    ViewUtils.visible(binding.tvView);
                    binding.lineView.setBackgroundColor(lineColorSelected);
                    // The new layout params give the line full width and a height of 2dp,
                    // converted to pixels by dip2px for the screen density.
                    binding.lineView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.dip2px(getContext(), 2)
                    ));
                } else {
                    ViewUtils.gone(binding.tvView);
                    binding.lineView.setBackgroundColor(lineColor);
                    binding.lineView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.dip2px(getContext(), 1)
                    ));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.edtView.addTextChangedListener(textWatcher);
    }

    public WidgetEdittextPasswordUnderlineBinding getBinding() {
        return binding;
    }

    public void setBinding(WidgetEdittextPasswordUnderlineBinding binding) {
        // Only swaps the reference; the new binding's views get the stored fields at the next
        // setter call.
        this.binding = binding;
    }

    public String getEdtTextHint() {
        return edtTextHint;
    }

    public void setEdtTextHint(String edtTextHint) {
        this.edtTextHint = edtTextHint;
        // setupView reapplies every field, so this also puts edtText back into the edit field,
        // replacing anything typed.
        setupView();
    }

    public String getEdtText() {
        return edtText;
    }

    public void setEdtText(String edtText) {
        this.edtText = edtText;
        setupView();
    }

    public String getTvText() {
        return tvText;
    }

    public void setTvText(String tvText) {
        this.tvText = tvText;
        setupView();
    }

    public int getEdtTextSize() {
        return edtTextSize;
    }

    public void setEdtTextSize(int edtTextSize) {
        this.edtTextSize = edtTextSize;
        setupView();
    }

    public int getTvTextSize() {
        return tvTextSize;
    }

    public void setTvTextSize(int tvTextSize) {
        this.tvTextSize = tvTextSize;
        setupView();
    }

    public int getEdtTextColor() {
        return edtTextColor;
    }

    public void setEdtTextColor(int edtTextColor) {
        this.edtTextColor = edtTextColor;
        setupView();
    }

    public int getTvTextColor() {
        return tvTextColor;
    }

    public void setTvTextColor(int tvTextColor) {
        this.tvTextColor = tvTextColor;
        setupView();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        // Visible at once, because setupView's setText fires the still-attached watcher, which
        // reads lineColor when it runs.
        setupView();
    }

    public int getLineColorSelected() {
        return lineColorSelected;
    }

    public void setLineColorSelected(int lineColorSelected) {
        this.lineColorSelected = lineColorSelected;
        setupView();
    }
}
