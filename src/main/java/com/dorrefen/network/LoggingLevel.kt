package com.dorrefen.network

/**
 * How much of each request and response [ApiLogger] writes: nothing, the summary lines, the
 * headers too, or headers and bodies.
 */
enum class LoggingLevel {
    NONE,
    BASIC,
    HEADERS,
    ALL
}
