/*
 * Signs a string with an RSA private key using SHA1WithRSA and returns the signature encoded by
 * Base64Codec, or null if any step throws.
 */
package com.obsavo.mobiledoctor.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String CHARSET_NAME = "UTF-8";
    private static final String SIGN_ALGORITHM = "SHA1WithRSA";

    /**
     * @param origin: content to sign
     * @param privateKey: private key in base64 encoded string
     * @return base64 encoded signature, or null on failure
     */
    public static String sign(String origin, String privateKey) {
        String signResult = null;
        try {
            // Base64Codec.decode turns the key text into bytes read as a PKCS#8 key; any other
            // encoding makes generatePrivate throw.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey key = keyFactory.generatePrivate(spec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(key);
            // Signs the UTF-8 bytes, so a verifier must encode the same text the same way.
            signature.update(origin.getBytes(CHARSET_NAME));
            byte[] signed = signature.sign();
            signResult = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signResult;
    }
}
