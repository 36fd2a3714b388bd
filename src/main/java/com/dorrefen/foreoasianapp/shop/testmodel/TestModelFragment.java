/*
 * Test page that shows presenter data as long toasts. onCreateView inflates the layout with
 * DataBinding, binds a TestModelViewModel built from the host activity and the presenter, then
 * asks the presenter for data. The presenter is created lazily by getPresenter, so every caller
 * shares one instance.
 */
package com.dorrefen.foreoasianapp.shop.testmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.FragmentTestmodelBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.utils.DToast;

public class TestModelFragment extends BaseFragment implements TestModelContract.View, TestModelContract.TestModelView {

    private TestModelpresenter presenter;

    private TestModelViewModel mModel;

    private FragmentTestmodelBinding binding;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //DataBinding方式跟以往有所不同，不是直接返回一个view，而是直接拿到ViewBinding后直接返回ViewBinding根布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_testmodel, null, false);
        // Stores the binding's root in the inherited contentView field, the same view this method
        // returns.
        contentView = binding.getRoot();
        mModel = new TestModelViewModel(activity,getPresenter());
        binding.setModel(mModel);
        binding.waveline.setWaveAmplifierValue(70f);
        // The reply is synchronous: getDataInfo calls setData, which shows this string as a long
        // toast.
        getPresenter().getDataInfo("我爱中国共产党！");
        return binding.getRoot();
    }



    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    protected TestModelContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TestModelpresenter(this);
        }
        return presenter;
    }

    @Override
    public void setData(String info) {
        getdata(info);
    }

    @Override
    public void showMessage(String message) {
        getdata(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * setData and showMessage both end here.
     */
    private  void getdata(String str){
        DToast.showLong(str);
    }
}
