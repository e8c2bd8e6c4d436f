package com.ez.filemanager.MainWrapper.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks purchase data against an RSA signature made with the embedded public key. Every failure
 * returns false, except a missing algorithm, which becomes a RuntimeException.
 */
class Security {

    private static final String TAG = "IABUtil/Security";

    // Base64 encoded RSA public key used to check purchase signatures
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * verifyPurchase
     * @param signedData: signed data from server
     * @param signature: signature
     * @return true if the data and signature match
     */
    public static boolean verifyPurchase(String signedData, String signature) {
        // TextUtils.isEmpty covers both null and "", so any absent input counts as unverified.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE64_PUBLIC_KEY) ||
                TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key;
        try {
            key = generatePublicKey(BASE64_PUBLIC_KEY);
        } catch (IOException e) {
            Log.e(TAG, "Error generating PublicKey from encoded key: " + e.getMessage());
            return false;
        }
        return verify(key, signedData, signature);
    }

    /**
     * generatePublicKey
     *
     * generates a public key based on an encoded key.
     *
     * @param encodedPublicKey base64 encoded key
     * @return a PublicKey object
     * @throws IOException if the key specification is invalid
     */
    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // is not caught on this path.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // The decoded bytes must be an X.509 SubjectPublicKeyInfo. A bad spec becomes an
            // IOException, which verifyPurchase turns into false.
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch(NoSuchAlgorithmException e) {
            // Every Java platform must provide RSA, so its absence is treated as unrecoverable.
            throw new RuntimeException(e);
        } catch(InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            Log.w(TAG, msg);
            throw new IOException(msg);
        }
    }

    /**
     * verify
     * @param publicKey: public key
     * @param signedData: signed data from server
     * @param signature: signature
     * @return true if the data and signature match
     */
    private static Boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A malformed Base64 signature counts as a failed verification, not an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // The bytes hashed here must be exactly the bytes that were signed. getBytes() uses
            // the platform default charset, which is UTF-8 on Android.
            sig.update(signedData.getBytes());

            if (!sig.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed...");
                return false;
            }

            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e(TAG, "Signature exception.");
        }
        // Reached only after an InvalidKeyException or SignatureException, and both count as a
        // failed verification.
        return false;
    }
}
