/*
 * Drives a form for adding a new shipping address or editing an existing one. The arguments choose
 * the mode: edit mode needs both an isUpdate flag and a serialized ListAddressBean. In edit mode
 * that bean is loaded into the AddressViewModule bound to the layout. The module holds the typed
 * name, phone and street and the region picked in the city picker. clickSaveAddress checks those
 * values in a fixed order, copies them into addressInfo and posts an add or update request through
 * HomeAboutBiz with the user token. needSaveAddress lets the host ask whether the form holds input
 * that has not been saved.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.FragmentAddressBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.AddAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataAddressBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RegexUtils;
import com.dorrefen.foreoasianapp.utils.UserInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 新增地址
 */

public class AddressFragment extends BaseFragment implements AddressContract.View, AddressItemView {

    private static final String TAG = "AddressFragment";
    private AddressPresenter addressPresenter;
    private String receiverName;
    private String receiverMobileNumber;
    private String addressDetails;
    private Boolean isDefault;
    /**
     * True only when the arguments carry isUpdate=true and a non-null "address" entry.
     */
    private boolean isUpdate;
    private AddressViewModule module;
    public FragmentAddressBinding binding;
    private String orderCode;
    private UserInfo mUserInfo;
    /**
     * Bean that collects the form values and feeds the request; in edit mode it starts as the
     * argument address, so its id goes into the update request.
     */
    private ListAddressBean addressInfo;


    public static AddressFragment newInstance() {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onCreateView reads only "isUpdate" and "address", so a fragment built here has no address
     * entry and opens in add mode even with isUpdate true.
     */
    public static AddressFragment newInstance(String receiverName, String receiverMobileNumber, String addressDetails, Boolean isUpdate) {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receiverName", receiverName);
        bundle.putString("receiverMobileNumber", receiverMobileNumber);
        bundle.putString("addressDetails", addressDetails);
        bundle.putBoolean("isUpdate", isUpdate);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddressFragment newInstance(ListAddressBean item, boolean isUpdate) {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", item);
        bundle.putBoolean("isUpdate", isUpdate);
        Logger.d("bundle数据为：" + bundle.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the presenter with the host activity on first call and returns the same one
     * afterwards.
     */
    protected AddressContract.Presenter getPresenter() {
        if (addressPresenter == null) {
            addressPresenter = new AddressPresenter(activity);
        }
        return addressPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts the screen with the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = (FragmentAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_address, null, false);
        contentView = binding.getRoot();
        // The module gets this fragment so setData and onClick can reach binding, which is why
        // inflation must happen first.
        module = new AddressViewModule(getActivity(), this);
        isUpdate = getArguments().getBoolean("isUpdate", false) && getArguments().getSerializable("address") != null;
        if (isUpdate) {
            addressInfo = (ListAddressBean) getArguments().getSerializable("address");
            // Names are joined with no separator, so "P", "C" and "A" give "PAC" in reverse order
            // of nothing: province+city+area reads "PCA".
            addressDetails = addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getAreaName();
            module.setData(addressInfo);
        } else {
            addressInfo = new ListAddressBean();
        }
        // Bound after setData so the first binding pass already sees the loaded values.
        binding.setModel(module);
        // The selected state of this image is the only source of isDefault when saving or
        // comparing.
        binding.checkSelcetImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkSelcetImg.isSelected()) {
                    binding.checkSelcetImg.setSelected(false);
                } else {
                    binding.checkSelcetImg.setSelected(true);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds a copy of addressInfo through a Gson round trip, fills it with the current form
     * values and compares its JSON with the argument address. Whenever the picker holds a
     * non-empty id, the same id is written into the old address too, so ids match. Only differing
     * names, phone, street or default flag then count as changes. The compare ignores case, so
     * editing a name from "li" to "Li" is not seen as a change.
     */
    private boolean needSaveUpdateAddress() {
        ListAddressBean oldAddress = (ListAddressBean) getArguments().getSerializable("address");
        // Returns false when the argument address serializes to an empty string.
        if (TextUtils.isEmpty(GsonUtil.GsonString(oldAddress))) return false;
        ListAddressBean curAddress = GsonUtil.GsonToBean(GsonUtil.GsonString(addressInfo), ListAddressBean.class);
        curAddress.receiveName = module.getReceiverName();
        curAddress.receiveMobile = module.getReceiverMobileNumber();
        curAddress.provinceName = module.getUserInfo().provinceName;
        curAddress.cityName = module.getUserInfo().cityName;
        curAddress.areaName = module.getUserInfo().areaName;
        curAddress.areaId = module.getUserInfo().areaId;
        curAddress.cityId = module.getUserInfo().cityId;
        curAddress.provinceId = module.getUserInfo().provinceId;
        Logger.d("区号为：" + curAddress.areaId);
        if (!TextUtils.isEmpty(module.getUserInfo().cityId)) {
            curAddress.cityId = module.getUserInfo().cityId;
            oldAddress.setCityId(module.getUserInfo().cityId);
        }
        if (!TextUtils.isEmpty(module.getUserInfo().provinceId)) {
            curAddress.provinceId = module.getUserInfo().provinceId;
            oldAddress.setProvinceId(module.getUserInfo().provinceId);
        }
        if (!TextUtils.isEmpty(module.getUserInfo().areaId)) {
            curAddress.areaId = module.getUserInfo().areaId;
            oldAddress.setAreaId(module.getUserInfo().areaId);
            Logger.d("oldAddressInfo:" + oldAddress.toString() + "===>" + curAddress.areaId);
        }
        curAddress.detailAddress = module.getStreet();
        if (binding.checkSelcetImg.isSelected()) {
            curAddress.isDefault = true;
        } else {
            curAddress.isDefault = false;
        }
        return !GsonUtil.GsonString(oldAddress).equalsIgnoreCase(GsonUtil.GsonString(curAddress));
    }

    /**
     * In add mode any one non-empty field is enough: only a street typed gives true, all four
     * empty gives false.
     */
    public boolean needSaveAddress() {
        boolean result = false;
        if (isUpdate) {
            result = needSaveUpdateAddress();
        } else {
            result = !TextUtils.isEmpty(module.getReceiverName());
            if (!TextUtils.isEmpty(module.getReceiverMobileNumber())) {
                result = true;
            }
            if (!TextUtils.isEmpty(module.getUserInfo().provinceName)) {
                result = true;
            }
            if (!TextUtils.isEmpty(module.getStreet())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Checks name, phone present, phone format via RegexUtils.isMobileExact, region, then street;
     * each failure shows a toast and returns before showLoading, so no request is sent. Fields are
     * copied into addressInfo as each check passes, so a later failure leaves the earlier values
     * already set.
     */
    public void clickSaveAddress() {
        if (TextUtils.isEmpty(module.getReceiverName())) {
            Toast.makeText(getActivity(), "请填写收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        addressInfo.receiveName = module.getReceiverName();
        if (TextUtils.isEmpty(module.getReceiverMobileNumber())) {
            Toast.makeText(getActivity(), "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(module.getReceiverMobileNumber())) {
            if (RegexUtils.isMobileExact(module.getReceiverMobileNumber())) {
                addressInfo.receiveMobile = module.getReceiverMobileNumber();
            } else {
                Toast.makeText(getActivity(), "请正确填写收货人电话", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(module.getUserInfo().provinceName)) {
            Toast.makeText(getActivity(), "请选择收货人地址", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addressInfo.provinceName = module.getUserInfo().provinceName;
            addressInfo.cityName = module.getUserInfo().cityName;
            addressInfo.areaName = module.getUserInfo().areaName;
            // The area id is always overwritten, while city and province ids keep their old values
            // when the picker gives empty ones: old cityId "12" with empty picker cityId stays
            // "12".
            addressInfo.areaId = module.getUserInfo().areaId;
            if (!TextUtils.isEmpty(module.getUserInfo().cityId)) {
                addressInfo.cityId = module.getUserInfo().cityId;
            }
            if (!TextUtils.isEmpty(module.getUserInfo().provinceId)) {
                addressInfo.provinceId = module.getUserInfo().provinceId;
            }
        }
        Logger.d("addressInfo:" + addressInfo.toString());
        if (TextUtils.isEmpty(module.getStreet())) {
            Toast.makeText(getActivity(), "请填写收货人地址", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addressInfo.detailAddress = module.getStreet();
        }
        if (binding.checkSelcetImg.isSelected()) {
            addressInfo.isDefault = true;
        } else {
            addressInfo.isDefault = false;
        }
        // Dismissed in onCompleted or onError of whichever request follows.
        showLoading();
        if (isUpdate) {
            // addressInfo.getId() tells the server which stored address to change.
            RequestAddressBean request = new RequestAddressBean(addressInfo.getAreaId(),
                    addressInfo.areaName
                    , addressInfo.cityId
                    , addressInfo.cityName
                    , addressInfo.detailAddress
                    , addressInfo.getId()
                    , addressInfo.isDefault
                    , addressInfo.provinceId
                    , addressInfo.provinceName
                    , addressInfo.receiveMobile
                    , addressInfo.receiveName);
            Logger.d("addressInfo:isUpdate=true==>" + request.toString());
            // observeOn puts the callbacks on the main thread so they can touch the UI and finish
            // the activity.
            new HomeAboutBiz(activity).updataAddressList(UserManager.getInstance().getToken(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UpdataAddressBean>() {
                        @Override
                        public void onCompleted() {
                            dismissLoading();
                            Logger.d("请求结束=====>");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // In update mode, a failure shows a generic error, as in the add path
                            // below.
                            dismissLoading();
                            DToast.showLong(R.string.request_error);
                        }

                        @Override
                        public void onNext(UpdataAddressBean entity) {
                            // On success the activity is closed; otherwise the first entry of
                            // getErrors supplies the message.
                            if (entity.isSuccess()) {
                                Logger.d("请求成功=====>" + entity.toString());
                                DToast.showLong("修改地址成功");
                                activity.finish();
                            } else {
                                DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                                Logger.d("请求获取数据失败=====>");
                            }
                        }
                    });
        } else {
            RequestAddressBean request = new RequestAddressBean(addressInfo.areaId
                    , addressInfo.areaName
                    , addressInfo.cityId
                    , addressInfo.cityName
                    , addressInfo.detailAddress
                    , addressInfo.getId(), addressInfo.isDefault
                    , addressInfo.provinceId
                    , addressInfo.provinceName
                    , addressInfo.receiveMobile
                    , addressInfo.receiveName);
            Logger.d("addressInfo:isUpdate=false==>" + request.toString());
            new HomeAboutBiz(activity).addAddress(UserManager.getInstance().getToken(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AddAddressBean>() {
                        @Override
                        public void onCompleted() {
                            dismissLoading();
                            Logger.d("请求结束=====>");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            DToast.showLong(R.string.request_error);
                        }

                        @Override
                        public void onNext(AddAddressBean entity) {
                            // Success needs both the flag and returned data; the new address goes
                            // to the host through ItemClickCallBack before the activity closes, so
                            // the host activity must implement that interface.
                            if (entity.isSuccess() && entity.getData() != null) {
                                Logger.d("请求成功=====>" + entity.toString());
                                DToast.showLong("新增地址成功");
                                ((ItemClickCallBack) activity).returnAddress(entity.getData());
                                activity.finish();
                            } else if (entity.getErrors() != null && !entity.getErrors().isEmpty()) {
                                DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                                Logger.d("请求获取数据失败=====>");
                            } else {
                                DToast.showLong(R.string.request_error);
                                Logger.d("请求获取数据失败=====>");
                            }
                        }
                    });
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // This second layout manager replaces the one set above, giving a vertical list that does
        // not scroll on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        });
    }

    @Override
    public int getContentLayout() {
        // The view comes from onCreateView, not from a layout id.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores orderCode from saved state under the TAG key, otherwise reads it from the
        // arguments under the same key.
        if (savedInstanceState != null) {
            orderCode = savedInstanceState.getString(TAG);
        } else {
            orderCode = getArguments().getString(TAG);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the host activity to receive the address created on the server.
     */
    public interface ItemClickCallBack {
        void returnAddress(ListAddressBean address);
    }
}
