package com.dorrefen.foreoasianapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extras.Extras;

import app.mvp.BaseViewModel;
import app.mvp.MvpView;
import app.mvp.PresenterBase;

import java.util.Map;

/**
 * Adds observation of the model's event streams to BaseFragment's view setup.
 */
public abstract class MBaseFragment<P extends PresenterBase,M extends BaseViewModel> extends BaseFragment<P,M> implements Extras, MvpView {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // model is null when attachPre failed or produced none.
        if (model != null) {
            observeViewModel(model);
        }
    }

    protected void observeViewModel(BaseViewModel model) {
        // showMessage and onSilentEvent have empty bodies, so these two events are received with
        // no effect.
        model.getEvents().getMessageEvent().observe(this, MBaseFragment::showMessage);
        model.getEvents().getSilentEvent().observe(this, MBaseFragment::onSilentEvent);
        model.getEvents().getStartActivityEvent().observe(this, this::openActivityFromMap);
        model.getEvents().getStartContainerEvent().observe(this, this::openContainerFromMap);
        model.getEvents().getFinishEvent().observe(this, this::finishHost);
        model.getEvents().getBackPressedEvent().observe(this, this::goBack);
    }

    private void openActivityFromMap(Map map){
        // The map must hold a Class under classKey. The Bundle may be absent, and wrong value
        // types throw ClassCastException.
        openActivityWithBundle((Class<?>)map.get(BaseViewModel.ExtraKeys.classKey),(Bundle)map.get(BaseViewModel.ExtraKeys.bundleKey));
    }
    private void openContainerFromMap(Map map){
        openContainerWithBundle((String)map.get(BaseViewModel.ExtraKeys.canonicalNameKey),(Bundle)map.get(BaseViewModel.ExtraKeys.bundleKey));
    }
    private void finishHost(Void voids){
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
