/*
 * Compound input field: a FrameLayout that inflates its binding into itself, reads
 * EditTextUnderline attributes into fields, and pushes them onto the edit field, label and
 * underline view. setup must inflate before setupView runs, since setupView writes to the
 * binding's views. Every setter stores its value and calls setupView again, which reapplies texts,
 * colors and sizes and swaps in a fresh TextWatcher. That watcher shows the label and draws a 2dp
 * underline in lineColorSelected while the field has text, and hides the label with a 1dp
 * underline in lineColor once it is empty.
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
import com.pelleren.bzbslibs.databinding.WidgetEdittextNumberPasswordUnderlineBinding;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;

public class EditTextNumberPasswordUnderline extends FrameLayout implements View.OnClickListener {

    private String edtTextHint;
    private String edtText;
    private String tvText;

    /**
     * Sizes are in pixels; 0 means no size was given and the layout's size stays.
     */
    private int edtTextSize;
    private int tvTextSize;

    /**
     * Colors are ARGB ints; because 0 stands for a missing attribute, a fully transparent color
     * cannot be requested.
     */
    private int edtHintColor;
    private int edtTextColor;
    private int tvTextColor;

    private int lineColor;
    private int lineColorSelected;


    private WidgetEdittextNumberPasswordUnderlineBinding binding;

    /**
     * Kept so the next setupView call can detach it before adding a replacement; otherwise each
     * setter would stack another watcher.
     */
    private TextWatcher textWatcher;


    public EditTextNumberPasswordUnderline(Context context) {
        super(context);
        setup(null);
    }

    public EditTextNumberPasswordUnderline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public EditTextNumberPasswordUnderline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditTextNumberPasswordUnderline(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(attrs);
    }

    private void setup(AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = WidgetEdittextNumberPasswordUnderlineBinding.inflate(inflater, this, true);
        setupStyleable(attributeSet);
        setupView();
    }

    private void setupStyleable(AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Attributes absent from the XML fall back to null for strings and 0 for sizes and
            // colors.
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.EditTextUnderline);
            edtText = typedArray.getString(R.styleable.EditTextUnderline_edtul_edt_text);
            tvText = typedArray.getString(R.styleable.EditTextUnderline_edtul_tv_text);
            edtTextHint = typedArray.getString(R.styleable.EditTextUnderline_edtul_edt_hint_text);

            edtTextSize = typedArray.getDimensionPixelSize(R.styleable.EditTextUnderline_edtul_edt_text_size, 0);
            tvTextSize = typedArray.getDimensionPixelSize(R.styleable.EditTextUnderline_edtul_tv_text_size, 0);

            edtHintColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_edt_hint_color, 0);
            edtTextColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_edt_text_color, 0);
            tvTextColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_tv_text_color, 0);
            lineColor = typedArray.getColor(R.styleable.EditTextUnderline_edtul_line_color, 0);
            lineColorSelected = typedArray.getColor(R.styleable.EditTextUnderline_edtul_line_color_selected, 0);
            // recycle returns the TypedArray to the system pool; it must not be read afterwards.
            typedArray.recycle();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setupView() {
        binding.edtView.setHint(ValidateUtils.value(edtTextHint));
        // On a repeat call the previous watcher is still attached here, so this setText fires it
        // and updates label and underline from the current fields; on the first call no watcher
        // exists yet, and the layout's own label visibility and line stay until the user types.
        binding.edtView.setText(ValidateUtils.value(edtText));
        binding.tvView.setText(ValidateUtils.value(tvText));

        // A color left at 0 means unset, and the color from the layout is kept.
        if (edtHintColor != 0) binding.edtView.setHintTextColor(edtHintColor);
        if (edtTextColor != 0) binding.edtView.setTextColor(edtTextColor);
        if (tvTextColor != 0) binding.tvView.setTextColor(tvTextColor);

        // A size set back to 0 does not undo an earlier size; the last nonzero size stays on the
        // view.
        if (edtTextSize != 0) binding.edtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, edtTextSize);
        if (tvTextSize != 0) binding.tvView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);

        // Removal comes before the new watcher is created, so only one watcher is registered after
        // each call.
        if (textWatcher != null) binding.edtView.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the first character makes length 1, so the label appears and the
                // line grows to 2dp; deleting it makes length 0 and reverses both.
                if (s.length() > 0) {
                    ViewUtils.visible(binding.tvView);
                    // Colors are read from the fields each time the watcher fires, not captured
                    // when it was built.
                    binding.lineView.setBackgroundColor(lineColorSelected);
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

    public WidgetEdittextNumberPasswordUnderlineBinding getBinding() {
        return binding;
    }

    public void setBinding(WidgetEdittextNumberPasswordUnderlineBinding binding) {
        // Nothing is reinflated or restyled here; the next setter call applies the fields to the
        // views of this new binding.
        this.binding = binding;
    }

    public String getEdtTextHint() {
        return edtTextHint;
    }

    public void setEdtTextHint(String edtTextHint) {
        this.edtTextHint = edtTextHint;
        // Every setter reapplies all fields, so changing the hint also resets the edit field's
        // text to edtText, replacing anything typed.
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
        // Pixels, as in the attribute path; 0 leaves the current size.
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
        // The new color shows at once, because setupView's setText fires the still-attached
        // watcher.
        this.lineColor = lineColor;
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
