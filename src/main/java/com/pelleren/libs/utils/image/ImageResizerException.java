/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package com.pelleren.libs.utils.image;

public class ImageResizerException extends Exception {

    private static final long serialVersionUID = 1262011614025164641L;

    public ImageResizerException(String message) {
        super(message);
    }

    public ImageResizerException() {
    }

}
