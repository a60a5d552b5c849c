/*
 * Restyles TextViews depending on which app id resource the build carries. When
 * Constant.getAppFacebookId matches facebook_app_id, the cached bold typeface is applied. When it
 * matches facebook_app_id_laos, the text is shrunk one step down a ladder of size resources
 * instead. setTypeface must run after App has an instance and before setBold; otherwise face is
 * null and the typeface branch is skipped. Both paths read resources through the App singleton,
 * not through the view's own context.
 */
package com.samsung.privilege.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;

public class FontUtils {
    /**
     * This typeface is shared by all callers and stays null until setTypeface loads it.
     */
    private static Typeface face;

    public static void setTypeface() {
        // Fonts/bold.ttf is loaded from the app assets. If the asset is missing, createFromAsset
        // throws, and nothing here catches it.
        face = Typeface.createFromAsset(App.Companion.getInstance().getAssets(),
                "Fonts/bold.ttf");
    }

    public static void setBold(TextView txt) {
        // Both branches skip a null view and empty text, so blank labels keep their current font
        // and size.
        if (txt != null && ValidateUtils.notEmptyOrNull(txt.getText().toString())
                && App.Companion.getInstance() != null &&
                Constant.getAppFacebookId(App.Companion.getInstance())
                        .equals(App.Companion.getInstance().getString(R.string.facebook_app_id)) && face != null) {
            txt.setTypeface(face);
        } else if (txt != null && ValidateUtils.notEmptyOrNull(txt.getText().toString())
                && App.Companion.getInstance() != null &&
                Constant.getAppFacebookId(App.Companion.getInstance())
                        .equals(App.Companion.getInstance().getString(R.string.facebook_app_id_laos))) {
            // getTextSize returns pixels and is compared for exact equality with each dimen. Only
            // text whose size equals one of these resources is changed; any other size is left as
            // it is. The one-argument setTextSize treats its value as scaled pixels.
            if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_mini_deep2)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_mini_deep2));
            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_mini_deep1)) {
                // text_size_mini_deep1 is given the same integer as text_size_mini_deep2, so the
                // ladder bottoms out at the mini_deep2 value.
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_mini_deep2));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_mini)) {
                // From here each size takes the integer of the next smaller name. For example, a
                // view sized text_size_huge gets the text_size_xlarge integer, and
                // text_size_normal gets text_size_mini.
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_mini_deep1));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_normal)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_mini));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_medium)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_normal));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_large)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_medium));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_xlarge)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_large));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_huge)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_xlarge));

            } else if (txt.getTextSize() == App.Companion.getInstance().getResources().getDimension(R.dimen.text_size_xhuge)) {
                txt.setTextSize(App.Companion.getInstance().getResources().getInteger(R.integer.text_size_huge));
            }
        }
    }
}
