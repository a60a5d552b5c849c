/*
 * Stand-in for EasyImage's DefaultCallback (pl.aprilapps:easyphotopicker is not served here):
 * what EasyImage.handleActivityResult reports. type is the number given to openGallery/openCamera.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
