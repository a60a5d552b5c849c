/*
 * Shows a price split across two inflated TextViews: the whole part in the first, and a dot plus
 * the fraction in the second, each with its own size and color, plus an optional strike view. init
 * inflates the layout, reads the styled attributes and applies them to the children. setPrice,
 * setTextHeight and setTextLower each store their value and rebuild both texts through
 * individualData. Depending on LanguageUtils.isEnglish, the two label strings go either before the
 * number or around it. The typeface methods load bold or thin fonts from assets for one or both
 * TextViews.
 */
package com.pelleren.libs.widget.text;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;

public class HeightLowerSizeTextView extends FrameLayout {

    private float sizeHeight;
    private float sizeLower;
    private int textHeightColor;
    private int textLowerColor;
    private String textHeight;
    private String textLower;
    /**
     * Last value passed to setPrice; it stays 0 until then, so a label setter called first formats
     * 0.
     */
    private double price;
    LayoutInflater inflater;
    private TextView textViewHeight;
    private TextView textViewLower;
    private boolean strike;
    private View viewStrike;
    private Typeface myTypeface;
    private boolean bold;

    /**
     * This constructor has no attributes, so every attribute takes its default value.
     */
    public HeightLowerSizeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public HeightLowerSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HeightLowerSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeightLowerSizeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come before the findViewById calls, which look up children of the
        // inflated layout; the context argument is used only for the dp conversions below.
        inflate(getContext(), R.layout.layout_height_lower, this);
        textViewHeight = findViewById(R.id.tv_height);
        textViewLower = findViewById(R.id.tv_lower);
        viewStrike = findViewById(R.id.strike);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeightLowerSizeLayout);
        // Both sizes default to 12dp in pixels; getDimensionPixelSize rounds the first to whole
        // pixels, while getDimension keeps the second as a float.
        sizeHeight = a.getDimensionPixelSize(R.styleable.HeightLowerSizeLayout_hls_textSizeHeight, (int) ScreenUtils.getDpToPixel(context, 12));
        sizeLower = a.getDimension(R.styleable.HeightLowerSizeLayout_hls_textSizeLower, (int) ScreenUtils.getDpToPixel(context, 12));
        // Colors default to 0, which as an ARGB int is fully transparent, so text stays invisible
        // unless a color attribute or setter supplies one.
        textHeightColor = a.getColor(R.styleable.HeightLowerSizeLayout_hls_textColorHeight, 0);
        textLowerColor = a.getColor(R.styleable.HeightLowerSizeLayout_hls_textColorLower, 0);
        strike = a.getBoolean(R.styleable.HeightLowerSizeLayout_hls_strike, false);
        // The TypedArray is released here, so every attribute must already have been read above.
        a.recycle();

        textViewHeight.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeHeight);
        textViewLower.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeLower);
        textViewHeight.setTextColor(textHeightColor);
        textViewLower.setTextColor(textLowerColor);

        // Going through the setter makes the strike view's visibility match the attribute from the
        // start.
        strike(strike);
    }

    public void setPrice(double price) {
        this.price = price;
        individualData();
    }

    public void individualData() {
        String valueTemp = FormatterUtils.formatter2Digit.format(price);
        // The dot is escaped because split takes a regex; a formatted string such as "12.50" gives
        // ["12", "50"].
        String[] salePriceStr = valueTemp.split("\\.");
        if (textViewHeight != null) {
            // With textHeight "A" and textLower "B", the English branch shows "BA 12" and ".50",
            // and the other branch shows "A 12" and ".50 B".
            if (LanguageUtils.isEnglish(getContext())) {
                textViewHeight.setText(ValidateUtils.value(textLower)  + ValidateUtils.value(textHeight)+ " " + salePriceStr[0]);
            } else {
                textViewHeight.setText(ValidateUtils.value(textHeight) + " " + salePriceStr[0]);
            }
        }
        if (textViewLower != null) {
            if (LanguageUtils.isEnglish(getContext())) {
                textViewLower.setText(String.format(".%s", salePriceStr[1]));
            } else {
                textViewLower.setText(String.format(".%s %s", salePriceStr[1], ValidateUtils.value(textLower)));
            }
        }
    }

    public void setTextHeight(String textHeight) {
        this.textHeight = textHeight;
        individualData();
    }

    public void setTextLower(String textLower) {
        this.textLower = textLower;
        individualData();
    }

    /**
     * Unlike init, which applies the attribute color directly, this resolves the argument with
     * ContextCompat.getColor, so it expects a color resource id; the field keeps that id rather
     * than the resolved color.
     */
    public void setTextHeightColor(int textHeightColor) {
        this.textHeightColor = textHeightColor;
        if (textViewHeight != null) {
            textViewHeight.setTextColor(ContextCompat.getColor(getContext(), textHeightColor));
        }
    }

    public void setTextLowerColor(int textLowerColor) {
        this.textLowerColor = textLowerColor;
        if (textViewLower != null) {
            textViewLower.setTextColor(ContextCompat.getColor(getContext(), textLowerColor));
        }
    }

    /**
     * Same effect as strike(true).
     */
    public void strike() {
        this.strike = true;
        if (viewStrike != null) viewStrike.setVisibility(VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden strike view takes no layout space.
     */
    public void strike(boolean strike) {
        this.strike = strike;
        if (viewStrike != null) {
            if (strike) {
                viewStrike.setVisibility(VISIBLE);
            } else {
                viewStrike.setVisibility(GONE);
            }
        }
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        if (bold) {
            // Each call creates a new Typeface from the asset path and applies the same font to
            // both TextViews.
            myTypeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/bold.ttf");
            if (textViewHeight != null) textViewHeight.setTypeface(myTypeface);
            if (textViewLower != null) textViewLower.setTypeface(myTypeface);
        } else {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/thin.ttf");
            if (textViewHeight != null) textViewHeight.setTypeface(myTypeface);
            if (textViewLower != null) textViewLower.setTypeface(myTypeface);
        }
    }

    /**
     * boldFirst and normalFirst change only the first TextView, and boldEnd and normalEnd only the
     * second. Each one still overwrites the shared bold flag and myTypeface, so those fields
     * reflect only the last call.
     */
    public void boldFirst(){
        this.bold = true;
        myTypeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/bold.ttf");
        if (textViewHeight != null) textViewHeight.setTypeface(myTypeface);
    }

    public void boldEnd(){
        this.bold = true;
        myTypeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/bold.ttf");
        if (textViewLower != null) textViewLower.setTypeface(myTypeface);
    }

    public void normalFirst(){
        this.bold = false;
        myTypeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/thin.ttf");
        if (textViewHeight != null) textViewHeight.setTypeface(myTypeface);
    }

    public void normalEnd(){
        this.bold = false;
        myTypeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/thin.ttf");
        if (textViewLower != null) textViewLower.setTypeface(myTypeface);
    }
}
