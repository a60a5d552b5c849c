package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.text.TextUtils;

import com.drabelio.android.phone.zdoc.R;

/**
 * Texts of the document screen's controls.
 */
public class UIFacade {
    public static final int MESSAGE_CAPTURE_TIPS = 0;
    public static final int MESSAGE_CONFIRM = 1;

    /**
     * The capture hint (the given tips, else the default one) or the confirm button's text.
     */
    public static String getControllMessage(Context context, int which, String tips, int type) {
        if (which == MESSAGE_CAPTURE_TIPS) {
            return TextUtils.isEmpty(tips) ? context.getString(R.string.zdoc_capture_tips) : tips;
        }
        return context.getString(R.string.zdoc_confirm);
    }
}
