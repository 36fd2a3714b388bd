/*
 * Extends MvpView with a check for whether the page is still alive.
 */
package app.mvp;

public interface ExtendedView extends MvpView {
    /**
     * 页面是否存活
     */
    boolean isActive();
}
