/*
 * Declares a view's setup, data-loading and loading-indicator hooks.
 */
package app.mvp;

import android.app.Activity;

public interface MvpView {
    void initParam();

    void initView();

    void loadData(Activity activity);

    void attachPre();

    void showLoading();

    void dismissLoading();
}
