// Stands in for the camera SDK's media source.
package com.melsatra.insta360.arutils.source;

public interface ISource<T> {
    SOURCE_TYPE getType();
    MODEL_TYPE getModelType();
    T getData();
    boolean hasOffset();
    void updateOffset(String offset);
}
