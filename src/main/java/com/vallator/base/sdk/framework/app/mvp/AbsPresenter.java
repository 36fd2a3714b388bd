package com.vallator.base.sdk.framework.app.mvp;

/**
 * Presenter built with its view, for pages that create their presenter themselves instead of
 * through the type arguments. Subclasses narrow getView to their contract's view.
 */
public abstract class AbsPresenter extends BasePresenter<BaseView, BaseViewModel> {

    public AbsPresenter(BaseView view) {
        this.mView = view;
    }

    protected BaseView getView() {
        return mView;
    }
}
