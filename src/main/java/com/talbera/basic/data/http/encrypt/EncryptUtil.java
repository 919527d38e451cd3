/*
 * publicEncrypt parses the embedded public key, encrypts the UTF-8 bytes of its input as one RSA
 * block and returns Base64 without line breaks. Any failure returns null instead of throwing.
 */
package com.talbera.basic.data.http.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts what the backend must not get in the clear (passwords) with its RSA public key
 * (RSA/ECB/PKCS1Padding); the backend holds the private key. The result is Base64 text.
 */
public class EncryptUtil {
    /**
     * Base64 of an X.509 SubjectPublicKeyInfo encoding, decoded without expecting line breaks.
     */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAz/c18elyuLDyaPAyt8pyaaWYrMQ67zhEdtpAsJ3eGhT5xV3DWpwNPOYQhs1GwGqO6vMhgnJGaX7dSDhRnqSgRFSgSsjmVlbDXTDN9No1UeIRwt9tHpfaw9OSno01bLg40ZukwIniZCsXLvetWJFkg3VO2kvrlnViSMGTycFVj0W9JK9MhY4JYjTcuLNZzkhdj2wUaiI5QCuXUJh31beTgsXlVPE2dmcQI5N3vQhUUsFyQntFULQkaFhRc8ypDxPZIDFxp2+/nfu//XLUguzXSJEoxC82nFmFTOEWLoUOs5GSL8S/kWh7cq/WofNKg4EsuNzTyNacJqhYBLpk9R35LwIDAQAB";
    private static final EncryptUtil INSTANCE = new EncryptUtil();

    public static EncryptUtil instance() {
        return INSTANCE;
    }

    /** The text encrypted with the public key, in Base64; null when it can't be encrypted. */
    public String publicEncrypt(String data) {
        try {
            // The key is decoded and parsed again on every call; nothing is cached.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The random padding makes each result differ for the same input. Input longer than
            // the key's byte length minus 11 throws here and ends in null, and so does a null
            // data.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
