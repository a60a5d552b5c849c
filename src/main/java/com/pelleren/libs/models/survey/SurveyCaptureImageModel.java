package com.pelleren.libs.models.survey;

/**
 * One uploaded survey image, as the upload answers it: where the image now is.
 */
public class SurveyCaptureImageModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
