// Stands in for the camera SDK's texture source.
package com.melsatra.insta360.arutils.source;

public class TextureSource implements ISource<Integer> {
    private final int mWidth;
    private final int mHeight;
    private String mOffset;

    public TextureSource(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }

    public void setIsOESTexture(boolean oes) {
    }

    @Override
    public SOURCE_TYPE getType() { return SOURCE_TYPE.VIDEO; }

    @Override
    public MODEL_TYPE getModelType() { return MODEL_TYPE.NORMAL; }

    @Override
    public Integer getData() { return 0; }

    @Override
    public boolean hasOffset() { return mOffset != null && !mOffset.isEmpty(); }

    @Override
    public void updateOffset(String offset) { mOffset = offset; }
}
