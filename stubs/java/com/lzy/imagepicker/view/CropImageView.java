// Stands in for ImagePicker's CropImageView; only the crop box shapes are used.
package com.lzy.imagepicker.view;

public class CropImageView {
    /** The shape of the crop box. */
    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
