/*
 * Base fragment that, once its view is created, subscribes to the UI events of its view model and
 * turns them into actions on the host activity. Start-activity events carry a Map read by key;
 * finish and back events carry no payload.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extras.Extras;

import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import java.util.Map;

public abstract class MBaseFragment<P extends BasePresenter,M extends BaseViewModel> extends BaseFragment<P,M> implements Extras, BaseView {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observers are added after the superclass has finished its own view setup, and only when
        // a model exists.
        super.onViewCreated(view, savedInstanceState);

        // mModel is null when attachPre failed or produced none.
        if (mModel != null) {
            observeViewModel(mModel);
        }
    }

    protected void observeViewModel(BaseViewModel model) {
        // Every subscription uses getViewLifecycleOwner, so it ends when the view is destroyed and
        // is made again in the next onViewCreated, rather than piling up while the fragment
        // instance lives on.
        model.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), MBaseFragment::showMessage);
        model.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), MBaseFragment::onSilentEvent);
        model.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), this::openActivityFromMap);
        model.getUC().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), this::openContainerFromMap);
        model.getUC().getFinishEvent().observe(getViewLifecycleOwner(), this::finishHost);
        model.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), this::goBack);
    }

    private void openActivityFromMap(Map map){
        // The map must hold a Class under CLASS. The Bundle may be absent, and wrong value
        // types throw ClassCastException.
        startActivity((Class<?>)map.get(BaseViewModel.ParameterField.CLASS),(Bundle)map.get(BaseViewModel.ParameterField.BUNDLE));
    }
    private void openContainerFromMap(Map map){
        // CANONICAL_NAME must map to a String; any other type throws ClassCastException, and the
        // Bundle may be absent.
        startContainerActivity((String)map.get(BaseViewModel.ParameterField.CANONICAL_NAME),(Bundle)map.get(BaseViewModel.ParameterField.BUNDLE));
    }
    private void finishHost(Void voids){
        // The finish and back handlers ignore their Void payload and act on whichever activity
        // hosts this fragment.
        getActivity().finish();
    }
    private void goBack(Void voids){
        getActivity().onBackPressed();
    }



    private static void showMessage(String s) {

    }

    private static void onSilentEvent(Void v) {

    }
}
