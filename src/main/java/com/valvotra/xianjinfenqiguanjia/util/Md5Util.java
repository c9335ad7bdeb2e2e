/*
 * Hashes UTF-8 text with MD5 and renders the 16-byte digest as hex.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hex digest (lower case); "" when the digest is not available.
 */
public class Md5Util {
    public static String md5_encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so -1 prints as "ff"; %02x pads
                // single digits, giving exactly 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Callers get an empty string rather than an exception; text itself must not be null.
            return "";
        }
    }
}
