package com.vallator.base.sdk.framework.app.localbroadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

/**
 * Broadcasts inside the app only: receivers registered here get only what is sent here.
 */
public interface LocalBroadcastRegistry {

    List<BroadcastReceiver> getRegisteredReceivers();

    void unRegisterAllLocalReceivers();

    void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);

    void registerLocalReceiver(BroadcastReceiver receiver, String... actions);

    void unRegisterLocalReceiver(BroadcastReceiver receiver);

    /**
     * @return true when some receiver was waiting for the intent
     */
    boolean sendLocalBroadcast(Intent intent);

    /**
     * Delivers the intent before returning.
     */
    void sendLocalBroadcastSync(Intent intent);
}
