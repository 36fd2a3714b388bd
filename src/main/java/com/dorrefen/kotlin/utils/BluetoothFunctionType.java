/*
 * Integer codes 0 to 3 for Bluetooth functions, used as an annotation whose retention ends at
 * compile time.
 */
package com.dorrefen.kotlin.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface BluetoothFunctionType {
    int WAKE_UP = 0;
    int SERIAL_NUMBER = 1;
    int CHIP_ID = 2;
    int MOTOR_CONTROL = 3;
}
