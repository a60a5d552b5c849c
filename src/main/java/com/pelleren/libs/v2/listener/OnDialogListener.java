/*
 * Abstract listener for a material dialog that receives the built dialog, plain OK/CANCEL signals
 * and positive or negative button clicks along with their fragment.
 */
package com.pelleren.libs.v2.listener;

import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;

public abstract class OnDialogListener {

    public abstract void onBuildDone(Dialog dialog);

    public abstract void OK();

    public abstract void CANCEL();

    public abstract void onPositiveActionClicked(DialogFragment fragment);

    public abstract void onNegativeActionClicked(DialogFragment fragment);

}
