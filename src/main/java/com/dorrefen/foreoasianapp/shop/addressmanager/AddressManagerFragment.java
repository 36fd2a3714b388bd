/*
 * Shows the address list in a recycler view and handles per-item actions from its adapter. Each
 * resume and each tap on the empty-state button asks the lazily created presenter for page one.
 * The presenter answers with getAddAddressList or showErrorView. Setting a default address and
 * deleting one each send their own request, and on a successful reply they reload page one so the
 * list matches the server. A failed default change restores the item's local isDefault flag.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.FragmentAddressManagerBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.addressmanager.adapter.AddressAdapter;
import com.dorrefen.foreoasianapp.shop.bean.DeleteAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataAddressBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AddressManagerFragment extends BaseFragment implements AddressManagerContract.View, AddressAdapter.ItemClickCallBack {
    private static final String TAG = "AddressFragment";
    private FragmentAddressManagerBinding binding;
    private List<ListAddressBean> listAddressBeans;
    private AddressManagerPresenter addressManagerPresenter;
    private AddressManagerViewModule module;
    /**
     * Public so the hosting activity can read the item count for its five-address limit.
     */
    public AddressAdapter adapter;
    private String orderCode;


    /**
     * Created on first use with the host activity as context; the presenter casts that context to
     * BaseActivity for its loading dialog.
     */
    protected AddressManagerContract.Presenter getPresenter() {
        if (addressManagerPresenter == null) {
            addressManagerPresenter = new AddressManagerPresenter(activity, this);
        }
        return addressManagerPresenter;
    }

    public static AddressManagerFragment newInstance(boolean isCanCel) {
        AddressManagerFragment fragment = new AddressManagerFragment();
        Bundle args = new Bundle();
        args.putBoolean("addressFlag", isCanCel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the returned root is what the fragment
        // displays.
        binding = DataBindingUtil.inflate(inflater, getContentLayout(), null,false);
        contentView = binding.getRoot();
        module = new AddressManagerViewModule(activity);
        binding.setModel(module);
        setupRecyclerView(binding.sellerOrderStoreRecycler);
        return contentView;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_address_manager;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The empty-state button retries by reloading page one.
        findViewById(R.id.tv_empty_btn).setOnClickListener(view -> updateAddress());
    }

    @Override
    public void onShowMsgRoom(String MsgCode) {

    }

    @Override
    public void onShowRefresh(boolean show) {

    }

    @Override
    public void onShowUserInfo(String UserName) {

    }

    private void setupRecyclerView(MyRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The flag comes from the host activity's intent extra, not from the fragment arguments,
        // and is passed on to the adapter.
        boolean flag = activity.getIntent().getBooleanExtra("addressFlag", false);
        adapter = new AddressAdapter(activity, flag);
        adapter.setItemClickCallBack(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Registers the empty and error layouts from the binding so the recycler can switch to
        // them.
        recyclerView.setEmptyViewOnly(binding.layoutEmpty.getRoot());
        recyclerView.setErrorViewView(binding.layoutError.getRoot());
    }

    @Override
    public void showErrorView() {
        // Clears the rows first so that stale addresses do not stay in the adapter behind the
        // error view.
        adapter.updateData(new ArrayList<>());
        binding.sellerOrderStoreRecycler.showErrorView();
    }

    @Override
    public void getAddAddressList(List<ListAddressBean> listAddressBeans, boolean isLoadMore) {
        Logger.d("getAddAddressList==>数据：" + listAddressBeans.toString());
        // Load-more pages are appended; a first-page load replaces the whole list, which is how
        // the reloads after edits refresh it.
        if (isLoadMore) {
            adapter.addData(listAddressBeans);
        } else {
            adapter.updateData(listAddressBeans);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in another screen, such as
        // the editor opened from the add button.
        updateAddress();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void returnAddress(ListAddressBean addressInfo) {

    }

    @Override
    public void updateDefauleAddress(ListAddressBean addressInfo) {
        // An item that is already the default sends no request.
        if (addressInfo.isDefault){return;}
        // Set before the request so the bean below carries true; it is reset to false if the
        // server rejects the change.
        addressInfo.isDefault = true;
        RequestAddressBean requestAddressBean = new RequestAddressBean(addressInfo.getAreaId(), addressInfo.areaName, addressInfo.getCityId(), addressInfo.cityName, addressInfo.detailAddress, addressInfo.getId(), addressInfo.isDefault, addressInfo.getProvinceId(), addressInfo.provinceName, addressInfo.receiveMobile, addressInfo.receiveName);
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.updataAddressList(UserManager.getInstance().getToken(), requestAddressBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdataAddressBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows a toast and clears the local flag; the list is not reloaded.
                        addressInfo.isDefault = false;
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(UpdataAddressBean entity) {
                        if (entity.isSuccess()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            DToast.showLong("修改默认地址成功");
                            // Reloads page one so every item's default flag is taken from the
                            // server.
                            getPresenter().addAddressList(false);
                        } else {
                            addressInfo.isDefault = false;
                            // Shows only the first error message from the reply.
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }

    @Override
    public void delAddress(ListAddressBean addressInfo) {
        // The loading dialog is dismissed in onCompleted or onError, whichever ends the call.
        showLoading();
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.delAddress(UserManager.getInstance().getToken(), addressInfo.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeleteAddressBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showLong(R.string.request_error);
                        Logger.d("请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(DeleteAddressBean entity) {
                        if (entity.isSuccess()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            DToast.showLong("删除地址成功");
                            // On success the list is reloaded from page one, not trimmed locally.
                            getPresenter().addAddressList(false);
                        } else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }

    /**
     * Refresh entry point that always requests page one and replaces the current list.
     */
    public void updateAddress(){
        getPresenter().addAddressList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
