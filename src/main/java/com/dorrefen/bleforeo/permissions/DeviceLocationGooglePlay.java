/*
 * Declares a public class with no fields, constructors or methods beyond Object's.
 */
package com.dorrefen.bleforeo.permissions;

public class DeviceLocationGooglePlay {
}
