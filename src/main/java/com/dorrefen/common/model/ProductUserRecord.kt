package com.dorrefen.common.model

/**
 * How the usage records are read for the listed firmware versions: the battery values to read or
 * be notified of first, then the logger.
 */
data class ProductUserRecord(
    val firmwareVersion: List<String>? = null,
    val battery: List<Battery>? = null,
    val logger: Logger = Logger()
) {
    /**
     * The logger characteristic: read once, or written with each command of writeSequence and read
     * back; clean is the command that clears the records.
     */
    data class Logger(
        val uuid: String = "",
        val readOrWrite: Int = 0,
        val writeSequence: List<WriteSequence>? = null,
        val clean: String? = null,
        val isReadClean: Boolean? = null
    )
}
