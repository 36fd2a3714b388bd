/*
 * Each model owns one UIChangeLiveData, made on the first getUC call. Each event in it is made on
 * the first call of its getter and then kept, so the page observing an event and the model setting
 * it reach the same object whichever comes first. onBackPressed shows the sending side: it sets a
 * value on an event and leaves the action to the page's observer.
 */
package com.vallator.base.sdk.framework.app.mvp;

import androidx.databinding.BaseObservable;

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent;

import java.util.Map;

/**
 * Model of an MVP page. It is observable for data binding, and asks its page for UI actions
 * through the one-shot events of getUC, which the page observes.
 */
public class BaseViewModel extends BaseObservable {

    /**
     * Keys of the map sent with the start-page events.
     */
    public static final class ParameterField {
        public static String CLASS = "CLASS";
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";
    }

    /**
     * UI actions the page carries out for its model.
     */
    public final class UIChangeLiveData {
        private SingleLiveEvent<String> showDialogEvent;
        private SingleLiveEvent<Void> dismissDialogEvent;
        /**
         * Values are Object, so a page reading the map by the ParameterField keys must cast each
         * value to the type the sender put there.
         */
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<Map<String, Object>> startContainerActivityEvent;
        private SingleLiveEvent<Void> finishEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;

        public SingleLiveEvent<String> getShowDialogEvent() {
            // Assigning the result back to the field is what keeps the event, since createLiveData
            // only returns an object and cannot set the caller's field.
            return showDialogEvent = createLiveData(showDialogEvent);
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent = createLiveData(dismissDialogEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent = createLiveData(startActivityEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent = createLiveData(startContainerActivityEvent);
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent = createLiveData(finishEvent);
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent = createLiveData(onBackPressedEvent);
        }

        private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent<>();
            }
            return liveData;
        }
    }

    private UIChangeLiveData uc;

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /**
     * 返回上一层
     */
    public void onBackPressed() {
        // Void has no value but null, so the call itself is the signal and the event carries
        // nothing.
        getUC().getOnBackPressedEvent().setValue(null);
    }
}
