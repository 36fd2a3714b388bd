/*
 * Registration goes to one LocalBroadcastManager first and is then recorded in a local list, once
 * per receiver. The varargs form turns its actions into a filter and hands it to the filter form.
 * Unregistering one receiver updates both the manager and the list, and sending passes straight
 * through with the manager's result.
 */
package com.vallator.base.sdk.framework.app.localbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * LocalBroadcastRegistry on the support LocalBroadcastManager. It remembers the receivers it
 * registered so that they can all be unregistered at once.
 */
public class LocalBroadcastHandlerImpl implements LocalBroadcastRegistry {

    private final LocalBroadcastManager manager;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public LocalBroadcastHandlerImpl(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public List<BroadcastReceiver> getRegisteredReceivers() {
        // Returns the live field, not a copy, so changes made through it change what
        // unRegisterAllLocalReceivers will unregister.
        return receivers;
    }

    @Override
    public void unRegisterAllLocalReceivers() {
        // The list is cleared once after the loop rather than entry by entry, because removing
        // from an ArrayList while a for-each walks it throws ConcurrentModificationException.
        for (BroadcastReceiver receiver : receivers) {
            manager.unregisterReceiver(receiver);
        }
        receivers.clear();
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        manager.registerReceiver(receiver, intentFilter);
        // contains compares by equals, so a second filter for the same receiver adds no second
        // entry; one unregisterReceiver call on the manager removes every filter of that receiver
        // anyway.
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        registerLocalReceiver(receiver, intentFilter);
    }

    @Override
    public void unRegisterLocalReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
        receivers.remove(receiver);
    }

    @Override
    public boolean sendLocalBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    @Override
    public void sendLocalBroadcastSync(Intent intent) {
        manager.sendBroadcastSync(intent);
    }
}
