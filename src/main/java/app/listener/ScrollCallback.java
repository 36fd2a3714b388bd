/*
 * Notified when a list starts scrolling and when it stops.
 */
package app.listener;

public interface ScrollCallback {

    void onScrollStarted();

    void onScrollStopped();
}
