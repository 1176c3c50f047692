// Stands in for the compose layer's image helper: marks a JPEG as an equirectangular panorama with an
// XMP segment after its start marker.
package com.melsatra.arcompose;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class ImageUtils {
    private static final String XMP_NS = "http://ns.adobe.com/xap/1.0/\0";

    public static void writePanoInfo(String path) {
        try {
            byte[] jpeg = java.nio.file.Files.readAllBytes(new File(path).toPath());
            if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) return;
            String xmp = XMP_NS + "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                    + "<rdf:Description xmlns:GPano=\"http://ns.google.com/photos/1.0/panorama/\" GPano:ProjectionType=\"equirectangular\"/>"
                    + "</rdf:RDF></x:xmpmeta>";
            byte[] body = xmp.getBytes(StandardCharsets.UTF_8);
            try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
                file.setLength(0);
                file.write(jpeg, 0, 2);
                file.write(new byte[]{(byte) 0xff, (byte) 0xe1, (byte) ((body.length + 2) >> 8), (byte) (body.length + 2)});
                file.write(body);
                file.write(jpeg, 2, jpeg.length - 2);
            }
        } catch (Exception e) {
            android.util.Log.e(BatchTask.TAG, "writePanoInfo: " + e);
        }
    }
}
