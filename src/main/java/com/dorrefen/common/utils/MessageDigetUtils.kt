package com.dorrefen.common.utils

import java.security.MessageDigest

object MessageDigetUtils {

    /**
     * SHA-256 of the UTF-8 bytes, as 64 lowercase hex digits.
     */
    fun sha256(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }
}
