/*
 * Base type whose subclasses must supply their own dismiss operation.
 */
package com.pelleren.libs.dialog;

public abstract class EasyDialog {

    public abstract void dismiss();

}
