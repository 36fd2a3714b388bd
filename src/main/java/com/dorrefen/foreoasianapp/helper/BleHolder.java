/*
 * Lazily creates one shared holder for a bleforeo BleManager client and a GattDeviceManager
 * configuration, each built when the holder is first created.
 */
package com.dorrefen.foreoasianapp.helper;

import app.ble.command.GattDeviceManager;

import com.dorrefen.bleforeo.ble.BleManager;

public class BleHolder {

    private static BleHolder instance;

    private BleHolder(){}

    public static synchronized BleHolder getInstance(){
        if(instance == null){
            instance = new BleHolder();
        }
        return instance;
    }

    /**
     * Both setters swap the object that every later getInstance caller sees.
     */
    protected BleManager bleClient = new BleManager();

    private GattDeviceManager bleConfig = new GattDeviceManager();

    public GattDeviceManager getBleConfig() {
        return bleConfig;
    }

    public void setBleConfig(GattDeviceManager bleConfig) {
        this.bleConfig = bleConfig;
    }


    public BleManager getBleClient() {
        return bleClient;
    }

    public void setBleClient(BleManager bleClient) {
        this.bleClient = bleClient;
    }
}
