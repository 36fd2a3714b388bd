/*
 * Base IntentService that passes a worker-thread name to IntentService and adds Extras;
 * onHandleIntent does nothing, so subclasses supply the work.
 */
package com.vallator.base.sdk.framework.app;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import extras.Extras;

@SuppressLint("Registered")
public class MIntentService extends IntentService implements Extras {

    public MIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
