/*
 * Shows a three-page usage guide for a device as an image banner, picking the image set from the
 * device name given in the fragment arguments. initData reads deviceName and toolbar, which
 * initView sets, so initView must run first or the page listener would find toolbar null. Scroll
 * callbacks record pageIndex, which the back key, the toolbar back icon and the next button all
 * pass to setBtnClick. Each page change updates the counter, the step text and which bottom button
 * shows. The finish button then leads to BearSettingFragment, either by going back or by opening
 * it with the device name and MAC.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ble.command.BleCommands;

import butterknife.BindView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.fragment.MBaseFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.lzj.gallery.library.views.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class BearUseGuideFragment extends MBaseFragment {
    @BindView(R.id.banner)
    BannerViewPager banner;
    private TopBarManager toolbar;
    /**
     * Page images in page order for the full-size device, also used when the name matches neither
     * device check.
     */
    private int[] bearImages = new int[]{
            R.drawable.image_bear_1_step,
            R.drawable.image_bear_2_step,
            R.drawable.image_bear_3_step
    };
    /**
     * Used only when isBearExact fails and isBearMini matches.
     */
    private int[] bearMiniImages = new int[]{
            R.drawable.image_bearmini_1_step,
            R.drawable.image_bearmini_2_step,
            R.drawable.image_bearmini_3_step
    };
    /**
     * deviceName and deviceMac come from the arguments and are passed on unchanged to
     * BearSettingFragment when the guide ends.
     */
    private String deviceName;
    private String deviceMac;
    @BindView(R.id.tv_banner_current_num)
    TextView tvBannerCurrentNum;
    @BindView(R.id.tv_banner_total_num)
    TextView tvBannerTotalNum;
    /**
     * Last position reported by onPageScrolled, so it is 0 until the first scroll callback.
     */
    private int pageIndex;
    /**
     * When true, finishing or closing the guide also finishes this screen after opening the
     * settings screen.
     */
    private boolean isFirst;
    /**
     * If this equals BearSettingFragment's simple name, ignoring case, finishing only goes back
     * instead of opening a new settings screen.
     */
    private String from;
    @BindView(R.id.next_step)
    Button next_step;
    @BindView(R.id.next_step_know)
    Button next_step_know;
    @BindView(R.id.disc_tv)
    TextView disc_tv;

    @Override
    public void initData() {
        List<Integer> imgs = null;
        // The exact check runs first, so a name passing both checks gets bearImages.
        if (BleCommands.isBearExact(deviceName)) {
            imgs = new ArrayList<>(bearImages.length);
            for (int res : bearImages) {
                imgs.add(res);
            }
        } else if (BleCommands.isBearMini(deviceName)) {
            imgs = new ArrayList<>(bearMiniImages.length);
            for (int res : bearMiniImages) {
                imgs.add(res);
            }
        } else {
            imgs = new ArrayList<>(bearImages.length);
            for (int res : bearImages) {
                imgs.add(res);
            }
        }
        // Both sets hold three images, so the total reads 3; the counter shows position plus one,
        // starting at 1 for position 0.
        tvBannerTotalNum.setText(imgs.size() + "");
        tvBannerCurrentNum.setText(String.valueOf(1));
        // imgs is assigned in several branches and so is not effectively final; this alias lets
        // the anonymous listener read the list to find the last page.
        List<Integer> items = imgs;
        banner.a(imgs, true, 0.5f)
                .a(0, 0x26)
                .a(3, false)
                .b(5, false)
                .c(3)
                .b(0)
                .a(R.drawable.white_bg)
                .a()
                .a(new BannerViewPager.b_2() {//点击监听
                    // Taps on a page only log their position.
                    @Override
                    public void a(int position) {
                        LogUtils2.debug("Click===position3==>" + position);
                    }
                });
        banner.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Next, back and the left toolbar button all move relative to this last
                // scrolled index.
                pageIndex = position;
                LogUtils2.debug("position1===>" + position + positionOffset + "====" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils2.debug("position2===>" + position);
                // The back icon shows on every page except the first, and tapping it calls
                // advanceBanner with the current pageIndex.
                toolbar.setLeftBackIcon(position != 0, view -> onAdvanceClick(view));
                // unbind sets the bound views to null, so a late page callback skips the updates.
                if (null != tvBannerCurrentNum) {
                    tvBannerCurrentNum.setText(String.valueOf(position + 1));
                    // With three images, position 2 is last: the counter reads 3, the next button
                    // hides and the finish button shows.
                    if (position == items.size() - 1) {
                        disc_tv.setText("在FOREO app中查看护肤教程，按照APP上的视频说明进行操作。当您完成护理后,按住通用电源按钮3秒以关闭设备。");
                        next_step.setVisibility(View.GONE);
                        next_step_know.setVisibility(View.VISIBLE);
                        // The listener is set again each time the last page is selected, replacing
                        // the previous one.
                        next_step_know.setOnClickListener(v -> onFinishClick(v));
                    } else {
                        // Only positions 0 and 1 get their own text; with three pages, 1 is the
                        // only middle page.
                        if (position == 0) {
                            disc_tv.setText("仔细清洁并擦干脸部和颈部,以免留下任何残留物。");
                        } else if (position == 1) {
                            disc_tv.setText("将斐玞尔粉颜密集修护精华露涂抹在皮肤上,使其均匀分布在您想要进行所有护理的区域,并按摩肌肤至完全吸收。");
                        }
                        next_step.setVisibility(View.VISIBLE);
                        next_step_know.setVisibility(View.GONE);
                    }
                }
            }

            private void onAdvanceClick(View view) {
                advanceBanner();
            }

            private void onFinishClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceName", deviceName);
                bundle.putString("deviceMac", deviceMac);
                // When the guide was opened from the settings screen, going back returns there, so
                // no new settings screen is started.
                if (BearSettingFragment.class.getSimpleName().equalsIgnoreCase(from)) {
                    activity.onBackPressed();
                } else {
                    startContainerActivity(BearSettingFragment.class.getCanonicalName(), bundle);
                    // On first use this screen is finished, so Back from settings does not return
                    // to the guide.
                    if (isFirst) {
                        finish();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils2.debug("position3===>" + state);
            }
        });

        next_step.setOnClickListener(view -> onNextStepClick(view));
    }

    private void onNextStepClick(View view) {
        // For the same page this passes two more than advanceBanner does. On page 0, next passes 2
        // and back passes 0.
        banner.setBtnClick(pageIndex + 2);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zero resources turn off the activity's transition animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void initView() {
        setupToolbar();
        // Without arguments the fields keep their defaults: null strings and isFirst false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceName = bundle.getString("deviceName");
            deviceMac = bundle.getString("deviceMac");
            isFirst = bundle.getBoolean("isFirst");
            from = bundle.getString("from");
        }
        setupKeyListener();
    }

    private void setupKeyListener() {
        // The root view must be focusable and hold focus, or the key listener below gets no
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on release and moves the banner back instead of leaving the
                // screen. Other keys and the down event are passed on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        advanceBanner();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setupToolbar() {
        View statusBar = findViewById(R.id.statusbar);
        statusBar.setBackgroundResource(R.color.white);
        toolbar = new TopBarManager(activity, statusBar);

        // Hidden at start because the banner opens on page 0; onPageSelected changes this later.
        toolbar.setLeftBackIcon(false, view -> onBackClick(view));
        toolbar.setTitleStyled(true, "如何使用", getResources().getColor(R.color.black));
        toolbar.setLeftBackBlack();

        toolbar.setRightButton(false, getResources().getDrawable(R.drawable.icon_customerservice, null),
                "", view -> onServiceClick(view));
        toolbar.setSecondRightButtonVisible(false);
        toolbar.setSecondRightButton(true, getResources().getDrawable(R.drawable.icon_delete, null),
                "", view -> onCloseClick(view));
    }

    private void onBackClick(View view) {
        advanceBanner();
    }

    private void onServiceClick(View view) {
        ZhiChiHelper.startSobotChat(activity);
    }

    /**
     * On first use the close button opens settings and finishes this screen; otherwise it just
     * goes back.
     */
    private void onCloseClick(View view) {
        if (isFirst) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceName", deviceName);
            bundle.putString("deviceMac", deviceMac);
            startContainerActivity(BearSettingFragment.class.getCanonicalName(), bundle);
            finish();
        } else {
            activity.onBackPressed();
        }
    }

    private void advanceBanner() {
        // Passes the raw scrolled index; for example, after scrolling to page 1 this passes 1.
        banner.setBtnClick(pageIndex);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bear_use_guide;
    }
}
