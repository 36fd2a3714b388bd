package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * The four areas of a cleaning round, in the order they are treated, by their position 0 to 3;
 * Unknown (-1) when none is selected.
 */
enum class Phase(val index: Int) {
    First(0),
    Second(1),
    Third(2),
    Fourth(3),
    Unknown(-1)
}
