package com.dorrefen.foreoasianapp.commonresourcelib;

import android.app.Application;

import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The app's event bus (CommonRxBus) is static, and every earlier test's Application left its dispatcher on it: they
 * would all answer a test's requests, and their burst of replies overflows the test's callback
 * (MissingBackpressureException). A test that uses the bus keeps only its own app's dispatcher, and takes it off at
 * its end.
 */
public final class AppEventBus {

    private AppEventBus() {
    }

    public static void keepOnly(Application app) throws Exception {
        Field callbacks = CommonRxBus.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        int own = dispatcher(app).hashCode();
        for (Object key : new ArrayList<>(((Map<?, ?>) callbacks.get(null)).keySet())) {
            if (!key.equals(own)) CommonRxBus.removeCallback((Integer) key);
        }
    }

    public static void leave(Application app) throws Exception {
        CommonRxBus.removeCallback(dispatcher(app).hashCode());
    }

    private static Object dispatcher(Application app) throws Exception {
        Field f = DorrefenApp.class.getDeclaredField("commonEventDisposeUtils");
        f.setAccessible(true);
        return f.get(app);
    }
}
