/*
 * Package-private pair of no-argument hooks, one to start a scan and one to stop it.
 */
package com.dorrefen.bleforeo.listener;

interface ScanListener {

    void startScan();

    void stopScan();
}
