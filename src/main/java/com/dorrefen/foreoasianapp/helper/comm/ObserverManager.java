package com.dorrefen.foreoasianapp.helper.comm;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the connection events of DeviceManager to every registered screen.
 */
public class ObserverManager {

    private static ObserverManager instance;

    private final List<Observer> observers = new ArrayList<>();

    public static synchronized ObserverManager getInstance() {
        if (instance == null) {
            instance = new ObserverManager();
        }
        return instance;
    }

    public void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyStartConnectedObserver() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStartConnected();
        }
    }

    public void notifyConnectedObserver(BleDevice bleDevice) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onConnected(bleDevice);
        }
    }

    public void notifyConnectFailObserver() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onConnectFail();
        }
    }

    /**
     * 设备断开
     */
    public void notifyObserver(BleDevice bleDevice) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.disConnected(bleDevice);
        }
    }

    public void notifyReadAllInfoObserver(BleDevice bleDevice) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onReadAllInfo(bleDevice);
        }
    }
}
