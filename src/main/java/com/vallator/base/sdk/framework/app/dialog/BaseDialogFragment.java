/*
 * Base DialogFragment that implements the MvpView callbacks as no-ops and adds helpers for showing
 * and dismissing. Its default dialog is an AppCompatDialog built with the fragment's theme.
 * getDialog is narrowed to that type through getCompatDialog. Both show helpers tag the fragment
 * with its class's simple name.
 */
package com.vallator.base.sdk.framework.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialog;

import app.mvp.MvpView;
import app.mvp.PresenterBase;

public class BaseDialogFragment extends DialogFragment implements MvpView {
    private PresenterBase presenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void attachPre() {

    }

    @SuppressWarnings("unchecked")
    protected <P> P getPresenter() {
        // Unchecked cast: the caller chooses P, and a mismatched type fails with
        // ClassCastException where the result is used.
        return (P) presenter;
    }

    @Override
    public void loadData(Activity parent) {

    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getActivity(), getTheme());
    }

    @Override
    public Dialog getDialog() {
        return getCompatDialog();
    }

    public AppCompatDialog getCompatDialog() {
        // Subclass dialogs must be AppCompatDialog; the support AlertDialog built by
        // AlertDialogFragment extends it, so that cast succeeds.
        return (AppCompatDialog) super.getDialog();
    }

    public int showWithTransaction(FragmentTransaction transaction) {
        return super.show(transaction, getTagName());
    }

    public void showWithManager(FragmentManager manager) {
        super.show(manager, getTagName());
    }

    @Override
    public void dismiss() {
        // Avoids IllegalStateException when dismissing after state was saved, at the cost that the
        // dismissal may be lost on restore.
        super.dismissAllowingStateLoss();
    }

    protected String getTagName() {
        // Every instance of a class gets the same tag, for example "LoadingDialogFragment", so a
        // tag lookup cannot tell instances apart.
        return getClass().getSimpleName();
    }
}
