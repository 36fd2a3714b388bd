package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * The four areas of a cleaning round, in the order they are treated; Unknown when none is
 * selected.
 */
enum class Phase {
    First,
    Second,
    Third,
    Fourth,
    Unknown
}
