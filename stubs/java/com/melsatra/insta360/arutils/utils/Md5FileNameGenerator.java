// Stands in for the camera SDK's MD5 name generator.
package com.melsatra.insta360.arutils.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5FileNameGenerator {
    public String generate(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
