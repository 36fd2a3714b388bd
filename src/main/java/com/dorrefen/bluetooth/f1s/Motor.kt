package com.dorrefen.bluetooth.f1s

/**
 * The two motors of the F1s family.
 */
sealed class Motor {
    object MotorMain : Motor() {
        override fun toString() = "MotorMain"
    }

    object MotorSmall : Motor() {
        override fun toString() = "MotorSmall"
    }
}
