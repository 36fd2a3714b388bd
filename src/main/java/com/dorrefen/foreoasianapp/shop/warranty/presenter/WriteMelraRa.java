package com.dorrefen.foreoasianapp.shop.warranty.presenter;

import android.content.Context;

import com.dorrefen.foreoasianapp.shop.warranty.contract.IWriteElbeTro;
import com.dorrefen.foreoasianapp.shop.warranty.view.WriteWarrantyFragment;
import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;

public class WriteMelraRa extends AbsPresenter implements IWriteElbeTro.Presenter{

    private Context mContext;
    private boolean flagByUfo;

    /**
     * The view is handed to AbsPresenter, and the context is kept for later calls.
     */
    public WriteMelraRa(WriteWarrantyFragment view, Context context) {
        super(view);
        mContext = context;

    }

    /**
     * Narrows the base view to this screen's contract. The cast throws at runtime if the view
     * passed to the constructor does not implement IWriteElbeTro.View.
     */
    @Override
    protected IWriteElbeTro.View getView() {
        return (IWriteElbeTro.View) super.getView();
    }

    @Override
    public void loadData(Context context) {

    }
}
