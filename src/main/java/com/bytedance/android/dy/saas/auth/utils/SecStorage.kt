/*
 * Wraps SharedPreferences so each entry is stored under the SHA-1 hex of its key, with its value
 * AES-encrypted. The AES key for an entry is the first 16 hex characters of SHA-1 over the entry
 * key followed by secKey, so each entry has its own key. Longs are kept as decimal strings, and
 * Editor writes take effect only when apply is called.
 */
package com.bytedance.android.dy.saas.auth.utils

import android.content.Context
import android.content.SharedPreferences

class SecStorage(private val sp: SharedPreferences, private val secKey: String) {

    fun edit() = Editor(sp.edit(), secKey)

    fun getString(key: String, defVal: String): String? {
        val hashKey = hash(key)
        val encoded = sp.getString(hashKey, null)
        // A missing or empty stored value returns defVal without decrypting.
        if (encoded.isNullOrEmpty()) return defVal
        return decode(encoded, key, secKey)
    }

    fun getLong(key: String, defVal: Long): Long {
        val hashKey = hash(key)
        val encoded = sp.getString(hashKey, null)

        if (encoded.isNullOrEmpty()) return defVal
        val r = decode(encoded, key, secKey)
        // A decrypted value that is not a whole number makes toLong throw.
        return r?.toLong() ?: defVal
    }

    companion object {
        fun hash(key: String) = EncryptUtils.sha1Hex(key)

        fun encode(value: String?, key: String, secKey: String): String? {
            if (value == null) return null
            val hash = EncryptUtils.sha1Hex("$key$secKey").substring(0, 16)
            return EncryptUtils.encrypt(value, hash)
        }

        fun decode(encodedValue: String?, key: String, secKey: String): String? {
            if (encodedValue == null) return null
            val hash = EncryptUtils.sha1Hex("$key$secKey").substring(0, 16)
            return EncryptUtils.decrypt(encodedValue, hash)
        }
    }

    class Editor(private val edit: SharedPreferences.Editor, private val secKey: String) {

        fun apply() = edit.apply()

        fun putString(key: String, value: String?): Editor {
            // A null value encodes to null, and putString with null removes the entry.
            edit.putString(hash(key), encode(value, key, secKey))
            return this
        }

        fun putLong(key: String, value: Long?): Editor {
            edit.putString(hash(key), encode(value?.toString(), key, secKey))
            return this
        }
    }
}

/**
 * Opens the shared-preferences file [name] as encrypted storage under [secKey].
 */
fun getSecStorage(context: Context, name: String, mode: Int, secKey: String): SecStorage {
    return SecStorage(context.getSharedPreferences(name, mode), secKey)
}
