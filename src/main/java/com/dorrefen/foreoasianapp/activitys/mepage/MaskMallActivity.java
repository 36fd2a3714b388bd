/*
 * Shows the user's mask catalogue as a two-column grid filled from one request to
 * Ufobiz.getAllMask. onCreate calls initView to build the title bar and grid, then initData, which
 * attaches the adapter and starts the fetch. Each row binds the name, English name and a tag
 * badge. It loads the big image as a bitmap to pick a colour with Palette, and for non-sheet masks
 * also loads it straight into the view. Tapping the image opens the goods detail screen. The
 * ImageView's tag, keyed by R.id.iv_mask_img, holds the row's current bitmap target so that
 * recycled rows ignore stale loads.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.bean.MaskMenuBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.ufo.Ufobiz;
import com.dorrefen.foreoasianapp.utils.DisplayUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 面膜大全
 */
public class MaskMallActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Two-column grid adapter; its whole data set is replaced by setNewData when the fetch
     * succeeds.
     */
    private BaseQuickAdapter<MaskBean, BaseViewHolder> adapter;
    private Ufobiz ufobiz;
    /**
     * Copy of the last successfully fetched mask list, emptied and refilled on each "00" response
     * alongside the adapter's own data.
     */
    private List<MaskBean> updataList = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mask_mall);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTitle();
        recyclerView = findViewById(R.id.recycler_view);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so updates need not relayout the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        ufobiz = new Ufobiz(activity);
    }

    public void initData() {
        // convert runs on each bind, including when a recycled row is rebound to a different item.
        adapter = new BaseQuickAdapter<MaskBean, BaseViewHolder>(R.layout.mask_mall_recy_item) {
            @Override
            protected void convert(final BaseViewHolder helper, final MaskBean item) {
                final ImageView iv_mask_img = helper.getView(R.id.iv_mask_img);

                //非片状面膜：固定尺寸并直接加载原图
                if (!item.isSheetMask()) {
                    // Non-sheet masks get a fixed 95dp square with a 10px top margin (setMargins
                    // takes pixels, not dp). Sheet masks are sized later, after their bitmap has
                    // been cropped.
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) iv_mask_img.getLayoutParams();
                    relativeParams.width = DisplayUtils.dp2px(activity, 95);
                    relativeParams.height = DisplayUtils.dp2px(activity, 95);
                    relativeParams.setMargins(0, 10, 0, 0);
                    iv_mask_img.setLayoutParams(relativeParams);
                    Glide.with(activity).load(item.getImageBig()).into(iv_mask_img);
                }

                helper.setText(R.id.mask_mall_name, item.getName());
                helper.setText(R.id.mask_mall_title, item.getEnName());
                ImageView iv_flag = helper.getView(R.id.iv_flag);

                // Tag "1" shows the new badge and "2" the hot badge. Any other value, empty or
                // null, hides the badge with INVISIBLE, so the row keeps the badge's layout space.
                if (StrUtil.isNotEmpty(item.getTag()) && item.getTag().equals("1")) {
                    iv_flag.setVisibility(View.VISIBLE);
                    iv_flag.setBackgroundResource(R.drawable.icon_new);
                } else if (StrUtil.isNotEmpty(item.getTag()) && item.getTag().equals("2")) {
                    iv_flag.setVisibility(View.VISIBLE);
                    iv_flag.setBackgroundResource(R.drawable.icon_hot);
                } else {
                    iv_flag.setVisibility(View.INVISIBLE);
                }

                final RoundLinearLayout rl_cicle = helper.getView(R.id.iv_cicle);
                final TextView label = helper.getView(R.id.label);

                // Before a new load starts, a still-running bitmap request left on this recycled
                // view by a previous item is cancelled, so it cannot finish into this row.
                Object oldTarget = iv_mask_img.getTag(R.id.iv_mask_img);
                if (oldTarget instanceof SimpleTarget) {
                    SimpleTarget<?> old = (SimpleTarget<?>) oldTarget;
                    if (old.getRequest() != null && old.getRequest().isRunning()) {
                        Glide.with(activity).clear(old);
                    }
                }
                // The target returned by into() is stored on the view under the same key, marking
                // it as the row's current load.
                iv_mask_img.setTag(R.id.iv_mask_img, Glide.with(activity)
                        .asBitmap()
                        .load(item.getImageBig())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Keeps a reference to this target so the asynchronous Palette
                                // callback can compare it with the view's tag.
                                final Object self = this;
                                Palette.generateAsync(resource, new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {
                                        // If the row was rebound while the palette was being
                                        // computed, the view's tag now holds a newer target, and
                                        // this result is dropped.
                                        if (iv_mask_img.getTag(R.id.iv_mask_img) != self) {
                                            return;
                                        }
                                        //片状面膜：裁掉上下各10%后放大显示
                                        if (item.isSheetMask()) {
                                            int halfWidth = resource.getWidth();
                                            int halfHeight = resource.getHeight();
                                            // Cuts 10% off the top and keeps 80% of the height, so
                                            // 10% is also lost at the bottom. A 400x500 bitmap
                                            // gives cutHeight 50 and partHeight 400, keeping rows
                                            // 50 to 449 at full width.
                                            int cutHeight = (int) (0.1 * halfHeight);
                                            int partHeight = (int) (0.8 * halfHeight);
                                            Bitmap part = Bitmap.createBitmap(resource, 0, cutHeight, halfWidth, partHeight);

                                            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) iv_mask_img.getLayoutParams();
                                            // The cropped image is shown in a larger 130dp square,
                                            // pulled upward by a negative 30px top margin.
                                            relativeParams.width = DisplayUtils.dp2px(activity, 130);
                                            relativeParams.height = DisplayUtils.dp2px(activity, 130);
                                            relativeParams.setMargins(0, -30, 0, 0);
                                            iv_mask_img.setLayoutParams(relativeParams);
                                            Glide.with(activity).load(part).into(iv_mask_img);
                                        }

                                        Palette.Swatch vibrant = palette.getVibrantSwatch();
                                        Palette.Swatch darkVibrant = palette.getDarkVibrantSwatch();
                                        Palette.Swatch lightVibrant = palette.getLightVibrantSwatch();
                                        Palette.Swatch muted = palette.getMutedSwatch();
                                        Palette.Swatch darkMuted = palette.getDarkMutedSwatch();
                                        Palette.Swatch lightMuted = palette.getLightMutedSwatch();

                                        if (darkVibrant != null) {
                                            darkVibrant.getPopulation();
                                        }
                                        // The label text takes the muted swatch colour only when
                                        // the palette found one; otherwise it keeps its previous
                                        // colour.
                                        if (muted != null) {
                                            label.setTextColor(muted.getRgb());
                                        }
                                        //按优先级取色作为圆形背景
                                        if (lightVibrant != null) {
                                            rl_cicle.getDelegate().setBackgroundColor(lightVibrant.getRgb());
                                        } else if (darkVibrant != null) {
                                            rl_cicle.getDelegate().setBackgroundColor(darkVibrant.getRgb());
                                        } else if (vibrant != null) {
                                            rl_cicle.getDelegate().setBackgroundColor(vibrant.getRgb());
                                        } else if (lightMuted != null) {
                                            rl_cicle.getDelegate().setBackgroundColor(lightMuted.getRgb());
                                        } else if (darkMuted != null) {
                                            rl_cicle.getDelegate().setBackgroundColor(darkMuted.getRgb());
                                        } else if (muted != null) {
                                            rl_cicle.getDelegate().setBackgroundColor(muted.getRgb());
                                        }
                                        // setAlpha fades the whole circle layout, children
                                        // included, to 10% opacity, so the chosen colour shows
                                        // only as a faint tint.
                                        rl_cicle.setAlpha(0.1f);
                                    }
                                });
                            }
                        }));

                // Tapping the image opens the goods detail screen. It passes the mask's detail URL
                // under the "seriesId" key, plus a fixed source-page label.
                iv_mask_img.setOnClickListener(v -> {
                    //跳转
                    Intent inent = new Intent(activity, EShopGoodsdetailsActivity.class);
                    inent.putExtra("seriesId", item.getMaskDetailUrl());
                    inent.putExtra("sourcePage", "面膜大全页");
                    startActivity(inent);
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Rows fade in with the AlphaIn animation as they appear.
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // The fetch starts only after the adapter is attached, because onNext writes straight into
        // the adapter.
        initMaskMallData();
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        topBarManage.setTitleStyled(true, getString(R.string.my_maskmall), getResources().getColor(R.color.home_pink));
        // The back arrow logs the "AllMask.GoBack" analytics event before finishing.
        topBarManage.setLeftBackIcon(true, view -> {
            UmAnalyzeUtils.logEvent(activity, "AllMask.GoBack");
            finish();
        });
        topBarManage.setContainerColor(getResources().getColor(R.color.bg_gray));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载面膜列表
     */
    private void initMaskMallData() {
        Ufobiz ufobiz = new Ufobiz(activity);
        // The loading indicator is dismissed from onNext, onError and onCompleted, so it closes
        // whether the request succeeds, fails or completes.
        showLoading();
        ufobiz.getAllMask(UserManager.getInstance().getToken(), 0)
                .subscribe(new ResultSubscriber<MaskMenuBean>(activity) {

                    @Override
                    public void onCompleted() {
                        MaskMallActivity.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MaskMallActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(MaskMenuBean maskMenuBean) {
                        super.onNext(maskMenuBean);
                        MaskMallActivity.this.dismissLoading();
                        // A code of "00" counts as success. Any other code shows the server's
                        // return message in a short toast and leaves the grid unchanged.
                        if (maskMenuBean.getCode().equals("00")) {
                            if (updataList != null) {
                                // removeAll called with the list itself empties it before the new
                                // items are copied in.
                                updataList.removeAll(updataList);
                                updataList.addAll(maskMenuBean.getReturnData().getUserMask());
                            }

                            // The adapter receives the response's own list, not the updataList
                            // copy.
                            adapter.setNewData(maskMenuBean.getReturnData().getUserMask());
                        } else {
                            Toast.makeText(MaskMallActivity.this.activity,maskMenuBean.getReturnMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
