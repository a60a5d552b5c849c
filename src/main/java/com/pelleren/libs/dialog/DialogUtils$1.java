/*
 * SimpleDialog builder that makes dialogs full width and non-cancelable, and forwards build and
 * button events to an optional listener.
 */
package com.pelleren.libs.dialog;

import android.view.ViewGroup;

import com.pelleren.libs.v2.listener.OnDialogListener;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

class DialogUtils$1 extends SimpleDialog.Builder {
    /**
     * This may be null, so every forward checks it first.
     */
    OnDialogListener listener;

    protected void onBuildDone(Dialog dialog){
        // The width fills the parent while the height wraps the content.
        dialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Cancelling is switched off before the listener runs, so the listener can still change
        // it.
        dialog.cancelable(false);
        dialog.canceledOnTouchOutside(false);

        if(listener != null)
            listener.onBuildDone(dialog);
    }

    @Override
    public void onNegativeActionClicked(DialogFragment fragment) {
        // super runs first, so the builder's default handling comes before the listener.
        super.onNegativeActionClicked(fragment);
        if(listener != null)
            listener.onNegativeActionClicked(fragment);
    }

    @Override
    public void onPositiveActionClicked(DialogFragment fragment) {
        super.onPositiveActionClicked(fragment);
        if(listener != null)
            listener.onPositiveActionClicked(fragment);
    }
}
