/*
 * Callback that hands its implementer a CustomCleanRoutine holding five per-area settings.
 */
package com.dorrefen.bleforeo.listener;

import com.dorrefen.bleforeo.ble.model.CustomCleanRoutine;

public interface FOFOSetupListener {

    void onCustomCleanRoutine(CustomCleanRoutine customCleanRoutine);
}
