// Stands in for the camera SDK's metadata reader (metadata stand-in: image size from the file, offset from the extra data).
package com.melsatra.insta360.arutils.metadata;

import android.graphics.BitmapFactory;

import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;

import java.util.HashMap;
import java.util.Map;

public class ARMetadataRetriever {
    private static final ARMetadataRetriever INSTANCE = new ARMetadataRetriever();
    private final Map<String, ARMetadata> mMetadata = new HashMap<>();

    public static ARMetadataRetriever getInstance() {
        return INSTANCE;
    }

    public synchronized void updateARMetadata(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        mMetadata.put(path, new ARMetadata(o.outWidth, o.outHeight, null));
    }

    public synchronized void updateARMetadata(String path, ARMetadata metadata) {
        if (metadata != null) mMetadata.put(path, metadata);
    }

    public synchronized ARMetadata getARMetadata(String path, SOURCE_TYPE type) {
        if (!mMetadata.containsKey(path)) updateARMetadata(path);
        return mMetadata.get(path);
    }

    public String getOffset(String path, SOURCE_TYPE type) {
        return ExtraDataOperator.getInstace().getData(path).getInfo().getOffset();
    }
}
