// Stands in for the camera SDK's file source (an image, or a video by extension).
package com.melsatra.insta360.arutils.source;

public class ImageSource implements ISource<String> {
    private final String mPath;
    private String mOffset;

    public ImageSource(String path) {
        mPath = path;
    }

    @Override
    public SOURCE_TYPE getType() {
        return mPath.toLowerCase().endsWith(".mp4") || mPath.toLowerCase().endsWith(".insv") ? SOURCE_TYPE.VIDEO : SOURCE_TYPE.IMAGE;
    }

    @Override
    public MODEL_TYPE getModelType() {
        return MODEL_TYPE.NORMAL;
    }

    @Override
    public String getData() {
        return mPath;
    }

    @Override
    public boolean hasOffset() {
        return mOffset != null && !mOffset.isEmpty();
    }

    @Override
    public void updateOffset(String offset) {
        mOffset = offset;
    }
}
