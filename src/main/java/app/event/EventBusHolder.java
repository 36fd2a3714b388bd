/*
 * Returns EventBus.getDefault(). The first call also creates a private holder instance under
 * double-checked locking, but the returned bus does not depend on that instance.
 */
package app.event;

import de.greenrobot.event.EventBus;

public class EventBusHolder {
    private static volatile EventBusHolder instance;

    public static EventBus getBus() {
        if (instance == null) {
            synchronized (EventBusHolder.class) {
                if (instance == null) {
                    instance = new EventBusHolder();
                }
            }
        }

        return EventBus.getDefault();
    }

    private EventBusHolder() {}
}
