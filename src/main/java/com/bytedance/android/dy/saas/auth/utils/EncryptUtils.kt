/*
 * Hashes strings to uppercase hex, and encrypts or decrypts strings with AES, exchanging
 * ciphertext as unwrapped Base64 text; all text is converted as UTF-8.
 */
package com.bytedance.android.dy.saas.auth.utils

import android.util.Base64

import java.nio.charset.Charset
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {

    fun md5Hex(input: String) = hashString("MD5", input)

    fun sha1Hex(input: String) = hashString("SHA-1", input)

    fun decrypt(content: String, key: String): String {
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws; SecStorage passes 16
        // hex characters, giving a 16-byte key.
        val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF8")), "AES")
        val mFCipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(Cipher.DECRYPT_MODE, skeySpec)
        }
        // A wrong key or altered ciphertext can fail here with a padding exception.
        val result = mFCipher.doFinal(Base64.decode(content, Base64.NO_WRAP))
        return String(result, Charset.forName("UTF8"))
    }

    fun encrypt(content: String, key: String): String {
        val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF8")), "AES")
        val byteContent = content.toByteArray(Charset.forName("UTF8"))
        val mEnCipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(Cipher.ENCRYPT_MODE, skeySpec)
        }
        return Base64.encodeToString(mEnCipher.doFinal(byteContent), Base64.NO_WRAP)
    }

    private fun hashString(type: String, input: String): String {
        val HEX_CHARS = "0123456789ABCDEF"
        val bytes = MessageDigest
                .getInstance(type)
                .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // High nibble first: byte 0xAB is -85 as an Int, -85 shr 4 is -6, and masking gives
            // 10, so 'A'; -85 and 0x0f is 11, so 'B'.
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }

        return result.toString()
    }
}
