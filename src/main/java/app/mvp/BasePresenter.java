package app.mvp;

/**
 * All lifecycle hooks are no-ops and detach is PresenterBase's (it clears the view), so
 * subclasses only need loadData.
 */
public abstract class BasePresenter<V extends MvpView, M extends BaseViewModel> extends PresenterBase<V, M> {
    
    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Unchecked cast to the caller's type. A wrong T fails with ClassCastException where the
     * result is used.
     */
    protected <T> T getView() {
        return (T) view;
    }

    @Override
    public void onCreate() {}

    @Override
    public void onStart() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

}
