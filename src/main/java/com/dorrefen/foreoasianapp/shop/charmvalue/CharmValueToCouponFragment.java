/*
 * Shows the user's charm points and a list of coupons they can exchange them for. onCreateView
 * binds the layout, a view model and a RecyclerView adapter. initData then starts two independent
 * requests: the point balance is loaded here, and the coupon list is loaded by the presenter,
 * which calls back into getCouponList. The adapter needs the current balance, so each successful
 * balance load pushes it into the adapter, and the adapter's changeCharm callback triggers a
 * reload after an exchange.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.CharmNumBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.FragmentCharmtocouponBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.charmvalue.adapter.CharmToCouponAdapter;

import java.util.List;

public class CharmValueToCouponFragment extends BaseFragment implements CharmValueToCouponContract.View,
        CharmToCouponAdapter.CharmAction {

    private CharmValueToCouponPresenter presenter;
    private FragmentCharmtocouponBinding binding;
    private CharmToCouponAdapter adapter;
    private CharmValueToCouponViewModule module;
    /**
     * Stays 0 until the first balance request succeeds; it is copied into the adapter whenever it
     * changes.
     */
    private int userPoints;

    @Override public int getContentLayout() {
        return R.layout.fragment_charmtocoupon;
    }

    @Override public void initData() {
        reQuestCharm();
        getPresenter().getCouponList();
    }

    @Override public void initView() {

    }

    public static CharmValueToCouponFragment newInstance() {
        return new CharmValueToCouponFragment();
    }


    /**
     * Created lazily on first use and reused afterwards, with this fragment as its view.
     */
    protected CharmValueToCouponContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CharmValueToCouponPresenter(this, activity);
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent and not attached; the returned root becomes contentView for the
        // base fragment.
        binding = DataBindingUtil.inflate(inflater,
                getContentLayout(), null, false);
        contentView = binding.getRoot();
        module = new CharmValueToCouponViewModule(this.activity);
        binding.setModel(module);
        setupRecyclerView(binding.sellerOrderStoreRecycler);
        binding.waveline.setWaveAmplifierValue(70f);
        return binding.getRoot();
    }

    /**
     * The wave animation runs only while the fragment is resumed and stops again in onPause.
     */
    @Override public void onResume() {
        super.onResume();
        binding.waveline.start();
    }

    @Override public void onPause() {
        super.onPause();
        binding.waveline.stop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));
        // The adapter is built before the balance arrives, so it starts with 0 and later gets the
        // real value through setUserPoints.
        adapter = new CharmToCouponAdapter(activity, userPoints);
        adapter.setCharmAction(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Appends to whatever the adapter already holds rather than replacing it.
     */
    @Override public void getCouponList(List<CouponListItemBean> data) {
        adapter.addData(data);
    }

    private void reQuestCharm() {
        ((BaseActivity) activity).showLoading();
        new HomeAboutBiz(activity).getUserPoints(UserManager.getInstance().getToken()).subscribe(
                new ResultSubscriber<CharmNumBean>(activity) {
                    @Override public void onCompleted() {
                        CharmValueToCouponFragment.this.dismissLoading();
                    }

                    @Override public void onError(Throwable e) {
                        CharmValueToCouponFragment.this.dismissLoading();
                        super.onError(e);
                    }

                    @Override public void onNext(CharmNumBean resultData) {
                        super.onNext(resultData);
                        // Only code "00" counts as success. Any other code shows 0 but leaves
                        // userPoints and the adapter's balance unchanged.
                        if (resultData.getCode().equals("00")) {
                            userPoints = resultData.getReturnData().getUserPoint().getUserPoints();
                            binding.charmNumTv.setText(String.valueOf(
                                    resultData.getReturnData().getUserPoint().getUserPoints()));
                            // Skips the adapter update when no adapter exists yet.
                            if (adapter != null){
                                adapter.setUserPoints(userPoints);
                            }
                        } else {
                            binding.charmNumTv.setText("0");
                        }
                    }
                });
    }

    /**
     * Called by the adapter. Fetching the balance again keeps the shown balance and the adapter's
     * balance in line with the server.
     */
    @Override public void changeCharm() {
        reQuestCharm();
    }
}
