package com.dorrefen.bluetooth.f1s

/**
 * One offline mode slot of the F1s: the pattern of each motor. The patterns change in place when
 * the user picks another one.
 */
data class Slot(val number: Int, var motorMode1: Int, var motorMode2: Int)
