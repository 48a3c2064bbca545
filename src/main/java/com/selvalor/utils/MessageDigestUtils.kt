package com.selvalor.utils

import java.security.MessageDigest

/**
 * Digests for the request signature (lower-case hex).
 */
object MessageDigestUtils {
    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
