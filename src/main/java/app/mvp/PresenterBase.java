/*
 * Holds the view, model and context a presenter works with and gives it empty lifecycle hooks,
 * leaving only loadData abstract. detach drops the view but keeps the model and the context.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;

public abstract class PresenterBase<V extends MvpView, M extends BaseViewModel> {
    public V view;
    public M model;
    public Context context;

    public void onCreate() {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public void detach() {
        this.view = null;
    }

    /**
     * 加载数据
     */
    public abstract void loadData(Activity activity);
}
