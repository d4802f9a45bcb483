package com.renlarix.sdk.crypto

import java.security.MessageDigest

object Crypto {
    /** The SHA-1 of the UTF-8 text as lower-case hex, or null when the digest is unavailable. */
    @JvmStatic
    fun sha1(text: String): String? = try {
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}
