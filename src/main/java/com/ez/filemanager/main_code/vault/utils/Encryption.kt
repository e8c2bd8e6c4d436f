/*
 * Turns a string into Base64 text of its AES encryption and back. Both functions derive the key
 * the same way, so a change to one must be mirrored in the other. On any exception both print the
 * stack trace and return an empty string.
 */
package com.ez.filemanager.main_code.vault.utils

import android.os.Build
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

fun encryptString(input: String, key: String): String {
    try {
        // Hashing the key with SHA-256 always gives 32 bytes, so a key string of any length
        // becomes a valid AES key.
        val secretKeySpec = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        val encryptedBytes = cipher.doFinal(input.toByteArray())
        // The java.util encoder exists only from API 26; older devices use the Android encoder
        // with its DEFAULT flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(encryptedBytes)
        } else {
            android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.DEFAULT)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun decryptString(encryptedString: String, key: String): String {
    try {
        val encryptedBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(encryptedString)
        } else {
            android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT)
        }
        val secretKeySpec = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        // Both toByteArray and this constructor use the platform default charset, so the round
        // trip restores the input text.
        return String(decryptedBytes)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
