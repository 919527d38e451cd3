/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KiB chunks, so memory use stays
 * fixed however large the file is. A read or digest failure is logged through Clog and gives null.
 */
package com.talbera.libutil.commonutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * The file's MD5 as 32 lowercase hex digits, or null when it can't be read.
     */
    public static String getFileMD5(File file) {
        // try-with-resources closes the stream on every path, including when an exception is
        // thrown.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // read may fill fewer than 8192 bytes, so only len bytes are fed to the digest. -1
            // marks the end of the file.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two digits and prints negative bytes unsigned: 0x0a gives
                // "0a" and -1 gives "ff". The 16 digest bytes therefore give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            Clog.e("FileUtils", "getFileMD5: " + e.getMessage());
            return null;
        }
    }
}
