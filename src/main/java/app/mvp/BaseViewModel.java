/*
 * Gives view models one-shot events that the view observes to show toasts, hide loading, start
 * activities, finish or dismiss. Each helper method posts a value to, or calls, a SingleLiveEvent
 * held by a lazily created ViewEvents. Nothing happens unless the view observes those same event
 * objects through getEvents(). Start requests travel as maps keyed by ExtraKeys, carrying either a
 * Class or a canonical name, plus an optional Bundle.
 */
package app.mvp;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BaseViewModel extends android.databinding.BaseObservable {
    protected String getString(Context context, int stringId) {
        return context.getString(stringId);
    }

    protected String getString(Context context, int stringId, Object... formatArgs) {
        return context.getString(stringId, formatArgs);
    }

    public static final class ExtraKeys {
        /**
         * These keys are read by whoever handles the start events, so both sides must use the same
         * fields.
         */
        public static String classKey = "CLASS";
        public static String canonicalNameKey = "CANONICAL_NAME";
        public static String bundleKey = "BUNDLE";
    }

    public final class ViewEvents extends 
   SingleLiveEvent{
        private SingleLiveEvent<String> toastEvent;
        public SingleLiveEvent<String> getToastEvent() {
            // getOrCreate builds a new event only while the field is null. Every later call
            // returns the same instance, so observers registered earlier keep receiving values.
            toastEvent = getOrCreate(toastEvent);
            return toastEvent;
        }

        private SingleLiveEvent<Void> hideLoadingEvent;
        public SingleLiveEvent<Void> getHideLoadingEvent() {
            hideLoadingEvent = getOrCreate(hideLoadingEvent);
            return hideLoadingEvent;
        }

        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            startActivityEvent = getOrCreate(startActivityEvent);
            return startActivityEvent;
        }

        private SingleLiveEvent<Map<String, Object>> startActivityByNameEvent;
        public SingleLiveEvent<Map<String, Object>> getStartActivityByNameEvent() {
            startActivityByNameEvent = getOrCreate(startActivityByNameEvent);
            return startActivityByNameEvent;
        }

        private SingleLiveEvent<Void> finishEvent;
        public SingleLiveEvent<Void> getFinishEvent() {
            finishEvent = getOrCreate(finishEvent);
            return finishEvent;
        }

        private SingleLiveEvent<Void> dismissEvent;
        public SingleLiveEvent<Void> getDismissEvent() {
            dismissEvent = getOrCreate(dismissEvent);
            return dismissEvent;
        }

        /**
         * Returns the argument unchanged when it is non-null. Assigning the result back to the
         * field is what keeps the created instance.
         */
        private SingleLiveEvent getOrCreate(SingleLiveEvent singleLiveEvent) {
            if (singleLiveEvent == null) {
                singleLiveEvent = new SingleLiveEvent();
            }

            return singleLiveEvent;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer observer) {
            super.observe(owner, observer);
        }
    }

    private ViewEvents events;

    /**
     * Created on first use and kept afterwards, so the model and the view share one ViewEvents.
     */
    public ViewEvents getEvents() {
        if (events == null) {
            events = new ViewEvents();
        }

        return events;
    }

    public void showPleaseWait() {
        showToast("请稍后...");
    }

    public void showToast(String text) {
        // postValue may be called from any thread, and LiveData delivers the value on the main
        // thread through setValue, which marks the event pending. If several values are posted
        // before the main thread runs, only the last one is delivered.
        getEvents().getToastEvent().postValue(text);
    }

    public void hideLoading() {
        // call() goes straight to setValue, so hideLoading, finish and dismiss must run on the
        // main thread, unlike the postValue-based methods.
        getEvents().getHideLoadingEvent().call();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Example: startActivity(Foo.class, null) posts the one-entry map {CLASS: Foo.class}.
        // Passing a Bundle adds a BUNDLE entry, so a receiver must treat a missing BUNDLE as no
        // extras.
        Map<String, Object> info = new HashMap<>();
        info.put(ExtraKeys.classKey, cls);
        if (bundle != null) {
            info.put(ExtraKeys.bundleKey, bundle);
        }

        getEvents().getStartActivityEvent().postValue(info);
    }

    public void startActivityByName(String canonicalName) {
        startActivityByName(canonicalName, null);
    }

    public void startActivityByName(String canonicalName, Bundle bundle) {
        Map<String, Object> info = new HashMap<>();
        // This map has the same shape as in startActivity, but it carries a String under
        // CANONICAL_NAME instead of a Class under CLASS.
        info.put(ExtraKeys.canonicalNameKey, canonicalName);
        if (bundle != null) {
            info.put(ExtraKeys.bundleKey, bundle);
        }

        getEvents().getStartActivityByNameEvent().postValue(info);
    }

    /**
     * 页面结束
     */
    public void finish() {
        getEvents().getFinishEvent().call();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        getEvents().getDismissEvent().call();
    }
}
