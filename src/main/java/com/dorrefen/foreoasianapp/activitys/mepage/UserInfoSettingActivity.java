/*
 * Collects a user profile questionnaire, after first fetching the current user from the server
 * with the stored token. On a successful fetch it may build a five-page swipeable gallery: sex,
 * birthday, daily water intake, exercise time and skin type. Each page writes its choice straight
 * into the user bean held by the UserManager singleton. The confirm card on the last page
 * serializes that bean with Gson, URL-encodes it and uploads it. The "flag" intent extra picks
 * between first-launch mode (skip button, then open the main screen) and revisit mode (back arrow,
 * then close this screen). The pages are only inflated after the fetch stores the fresh user,
 * because every page's init step reads that bean.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.CircleIndicator;
import com.dorrefen.foreoasianapp.widget.DataPicker;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.SetScalePageTransformer;
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager;
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.SetGalleyAdapter;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class UserInfoSettingActivity extends BaseActivity {

    private GalleryViewPager gallery_viewpager;
    private RelativeLayout rl_clp_container;
    /**
     * Page views in swipe order: sex, birthday, drink, exercise, skin. The adapter is built from
     * this list, and its size sets the offscreen page limit.
     */
    private ArrayList<View> views = new ArrayList<>();
    private View viewSex, viewBirthday, viewDrink, viewExer, viewSkin;
    private TextView iv_jump;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Measured seekbar width in pixels, used by setDrinkTimePositon to shift the value label. Both
     * the drink and exercise layout listeners write it, so it holds whichever bar was measured
     * last.
     */
    private int seekDrinkWidth;
    /**
     * Current rotation of the skin selector image in degrees: 0 normal, 90 oily, 180 sensitive,
     * 270 dry. Every selector animation starts from this value, so it must be updated after each
     * one.
     */
    private int lastAngle = 0;
    /**
     * Read from the launching intent. When empty, the screen runs in first-launch mode. When
     * non-empty, it was opened from inside the app and returns to its caller when done.
     */
    private String flag;
    private TextView tv_neutral_skin, tv_oil_skin, tv_sens_skin, tv_dry_skin, tv_skin_type;
    private ImageView iv_select;
    private CircleIndicator indicator;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_setting);
        initView();
        initData();
    }

    @Override
    public void initView() {
        iv_jump = findViewById(R.id.iv_jump);
        iv_jump.setOnClickListener(view -> {
            finish();
            goMainActivity(UserInfoSettingActivity.this);
        });
        gallery_viewpager = findViewById(R.id.gallery_viewpager);
        rl_clp_container = findViewById(R.id.rl_clp_container);
        // Touches on the surrounding container are forwarded to the pager, so a swipe that starts
        // outside the pager's own bounds still turns the pages.
        rl_clp_container.setOnTouchListener((view, motionEvent) -> gallery_viewpager.dispatchTouchEvent(motionEvent));
        indicator = findViewById(R.id.indicator);
    }

    /**
     * 初始化
     */
    private void initData() {
        View viewTopLeft = findViewById(R.id.btnTopLeft);
        //不为空说明不是进了app第一次打开app才会显示的页面
        flag = getIntent().getStringExtra("flag");
        // An empty flag means first launch: the back arrow is hidden and the skip button stays.
        // Otherwise the skip button is hidden, so the only way out is back.
        if (!StrUtil.isNotEmpty(flag)) {
            viewTopLeft.setVisibility(View.INVISIBLE);
        } else {
            iv_jump.setVisibility(View.INVISIBLE);
        }
        // With a flag the arrow behaves like the system back key. Without one it closes this
        // screen and opens the main screen, the same as the skip button.
        viewTopLeft.setOnClickListener(view -> {
            if (StrUtil.isNotEmpty(flag)) {
                onBackPressed();
            } else {
                finish();
                goMainActivity(UserInfoSettingActivity.this);
            }
        });
        homeAboutBiz = new HomeAboutBiz(activity);
        // The loading dialog stays up until the fetch reports. Both callbacks dismiss it only
        // while it is still showing and the activity is not finishing, so a late reply after the
        // screen closed does not touch the dialog.
        showLoading();
        //从接口获取最新数据
        homeAboutBiz.getUser(UserManager.getInstance().getToken()).subscribe(new ResultSubscriber<UserResultBean>(activity) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing())
                    dismissLoading();
            }

            @Override
            public void onNext(UserResultBean resultData) {
                super.onNext(resultData);
                if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing())
                    dismissLoading();
                // "00" is the success code. Any other code only shows a toast, and initViewPager
                // is never called, so the pager stays without pages.
                if (resultData.getCode().equals("00")) {
                    // The fetched user replaces the singleton's bean before the pages are built,
                    // because every init method below reads and writes that bean.
                    UserManager.getInstance().setUserBean(resultData.getReturnData().getUser());
                    // A non-empty gender is taken to mean the questionnaire was answered before.
                    // In first-launch mode that skips straight to the main screen; in revisit mode
                    // the pages are shown prefilled.
                    if (StrUtil.isNotEmpty(resultData.getReturnData().getUser().getGender())) {
                        //判断之前设置过问卷，如果从首页过来，则显示问卷；首次打开app则默认到首页去
                        if (StrUtil.isEmpty(flag)) {
                            finish();
                            goMainActivity(UserInfoSettingActivity.this);
                        } else {
                            initViewPager();
                        }
                    } else {
                        //之前未设置过问卷
                        initViewPager();
                    }
                } else {
                    DToast.showShort(getString(R.string.get_user_data_fail));
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        // Pages are inflated with a null parent and handed to the adapter. Each init method must
        // run after its own inflate, because it looks up child views in that page.
        LayoutInflater inflater = LayoutInflater.from(activity);
        viewSex = inflater.inflate(R.layout.layout_set_sex, null);
        initSexView();
        views.add(viewSex);

        viewBirthday = inflater.inflate(R.layout.layout_set_birthday, null);
        initBirthdayView();
        views.add(viewBirthday);

        viewDrink = inflater.inflate(R.layout.layout_set_drink, null);
        initDrinkView();
        views.add(viewDrink);

        viewExer = inflater.inflate(R.layout.layout_set_exercise, null);
        initExerView();
        views.add(viewExer);

        viewSkin = inflater.inflate(R.layout.layout_set_skin, null);
        initSkinView();
        views.add(viewSkin);

        // 设置适配器
        SetGalleyAdapter adapter = new SetGalleyAdapter(views);
        //缩小效果
        gallery_viewpager.setPageTransformer(true, new SetScalePageTransformer());
        gallery_viewpager.setEnable(true);
        gallery_viewpager.setAdapter(adapter);
        indicator.setViewPager(gallery_viewpager);
        // The limit equals the page count (five), so the pager keeps all pages alive. Their
        // listeners and the selections shown on them survive swiping back and forth.
        gallery_viewpager.setOffscreenPageLimit(views.size());
    }

    /**
     * 性别radioBtn
     */
    private void initSexView() {
        MyRadioButton rb_woman = viewSex.findViewById(R.id.rb_woman);
        MyRadioButton rb_man = viewSex.findViewById(R.id.rb_man);
        ImageView bg_sex = viewSex.findViewById(R.id.bg_sex);
        //默认女性
        bg_sex.setBackgroundResource(R.drawable.bg_woman_crop);
        rb_woman.setOnClickListener(view -> {
            rb_woman.setChecked(true);
            rb_man.setChecked(false);
            bg_sex.setBackgroundResource(R.color.white);
            bg_sex.setBackgroundResource(R.drawable.bg_woman_crop);
            // Gender codes written to the bean: "0" female, "1" male.
            UserManager.getInstance().getUserBean().setGender("0");
        });

        rb_man.setOnClickListener(view -> {
            rb_woman.setChecked(false);
            rb_man.setChecked(true);
            bg_sex.setBackgroundResource(R.color.white);
            bg_sex.setBackgroundResource(R.drawable.bg_man_crop);
            UserManager.getInstance().getUserBean().setGender("1");
        });

        // Only an exact "1" selects male. An empty, missing or any other value selects female and
        // also writes "0" into the bean, so an untouched page uploads female.
        if (StrUtil.isNotEmpty(UserManager.getInstance().getUserBean().getGender()) && UserManager.getInstance().getUserBean().getGender().equals("1")) {
            rb_man.setChecked(true);
            rb_woman.setChecked(false);
        } else {
            // 1为男性   0为女性  默认为女性选中
            rb_woman.setChecked(true);
            rb_man.setChecked(false);
            UserManager.getInstance().getUserBean().setGender("0");
        }
    }

    /**
     * 生日选择
     */
    private void initBirthdayView() {
        DataPicker dataPicker = viewBirthday.findViewById(R.id.dataPicker);
        // Each picker value ends with one unit character, which is cut off before joining. For
        // example, a year of five characters keeps its first four, giving "1994-12-22" for the
        // three parts. Each string must have at least one character, or substring throws.
        dataPicker.setListener((value_year, value_month, value_day) -> {
            if (UserManager.getInstance().getUserBean() != null) {
                // 去掉每项末尾的单位字符后拼成 yyyy-MM-dd
                UserManager.getInstance().getUserBean().setBirthday((value_year.substring(0, value_year.length() - 1) + "-" + value_month.substring(0, value_month.length() - 1) + "-" + value_day.substring(0, value_day.length() - 1)));
            }
        });
        //默认生日时间为19941222
        if (StrUtil.isEmpty(UserManager.getInstance().getUserBean().getBirthday())) {
            UserManager.getInstance().getUserBean().setBirthday("1994-12-22");
            dataPicker.setDefaultDate("1994-12-22");
        } else {
            dataPicker.setDefaultDate(UserManager.getInstance().getUserBean().getBirthday());
        }

    }

    /**
     * 饮水量
     */
    private void initDrinkView() {
        SeekBar chartViewDrink = viewDrink.findViewById(R.id.chartViewDrink);
        TextView tv_showDrinkTime = viewDrink.findViewById(R.id.tv_showDrinkTime);
        // The bar snaps to four buckets, and the bucket index is stored as waterTimes.
        chartViewDrink.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is pushed right by width/16 per step, with integer division first. For
                // example, a width of 800 and progress 6 give 50 * 5 = 250 px. Progress 0 gives a
                // negative padding of one step.
                tv_showDrinkTime.setPadding(seekBar.getWidth() / 16 * (progress - 1), 0, 0, 0);
                // Buckets: 0–4 snap to 2 with code "0", 5–8 to 6 with "1", 9–12 to 10 with "2",
                // anything higher to 14 with "3". The setProgress call re-enters this method once
                // with the bucket centre. That lands in the same bucket, and setting an unchanged
                // progress fires no further callback, so the loop ends.
                if (progress >= 0 && progress <= 4) {
                    tv_showDrinkTime.setText(R.string.drink_time_0_4);
                    chartViewDrink.setProgress(2);
                    UserManager.getInstance().getUserBean().setWaterTimes("0");
                } else if (progress <= 8) {
                    tv_showDrinkTime.setText(R.string.drink_time_4_8);
                    chartViewDrink.setProgress(6);
                    UserManager.getInstance().getUserBean().setWaterTimes("1");
                } else if (progress <= 12) {
                    tv_showDrinkTime.setText(R.string.drink_time_8_12);
                    chartViewDrink.setProgress(10);
                    UserManager.getInstance().getUserBean().setWaterTimes("2");
                } else {
                    tv_showDrinkTime.setText(R.string.drink_time_12);
                    chartViewDrink.setProgress(14);
                    UserManager.getInstance().getUserBean().setWaterTimes("3");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs once the bar is measured, so getMeasuredWidth is non-zero here, unlike before
        // layout. The listener is never removed, so every later layout pass re-applies the stored
        // bucket.
        chartViewDrink.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            seekDrinkWidth = chartViewDrink.getMeasuredWidth();
            // No stored value means bucket "0", which is written to the bean so it is uploaded
            // even if the user never drags the bar.
            if (StrUtil.isEmpty(UserManager.getInstance().getUserBean().getWaterTimes())) {//默认值为0
                tv_showDrinkTime.setText(R.string.drink_time_0_4);
                UserManager.getInstance().getUserBean().setWaterTimes("0");
                setDrinkTimePositon(chartViewDrink, tv_showDrinkTime, 2);
            } else {
                // Only "0" to "3" are handled. Any other stored value leaves the label text and
                // bar position as they were.
                switch (UserManager.getInstance().getUserBean().getWaterTimes()) {
                    case "0":
                        tv_showDrinkTime.setText(R.string.drink_time_0_4);
                        setDrinkTimePositon(chartViewDrink, tv_showDrinkTime, 2);
                        break;

                    case "1":
                        tv_showDrinkTime.setText(R.string.drink_time_4_8);
                        setDrinkTimePositon(chartViewDrink, tv_showDrinkTime, 6);
                        break;

                    case "2":
                        tv_showDrinkTime.setText(R.string.drink_time_8_12);
                        setDrinkTimePositon(chartViewDrink, tv_showDrinkTime, 10);
                        break;

                    case "3":
                        tv_showDrinkTime.setText(R.string.drink_time_12);
                        setDrinkTimePositon(chartViewDrink, tv_showDrinkTime, 14);
                        break;
                }
            }
        });
    }

    /**
     * Shared by the drink and exercise bars despite its name. The setProgress call also fires the
     * bar's change listener, which recomputes padding from the bar's own width and stores the
     * matching code again.
     */
    private void setDrinkTimePositon(SeekBar chartViewDrink, TextView tv_showDrinkTime, int positon) {
        chartViewDrink.setProgress(positon);
        // Same offset rule as the change listener: for example, position 14 on a 640 px bar gives
        // 40 * 13 = 520 px of left padding.
        tv_showDrinkTime.setPadding(seekDrinkWidth / 16 * (positon - 1), 0, 0, 0);
    }

    /**
     * 锻炼时长
     */
    private void initExerView() {
        TextView tv_showExerTime = viewExer.findViewById(R.id.tv_showExerTime);
        SeekBar chartViewExer = viewExer.findViewById(R.id.chartViewExer);

        // Same four-bucket snapping as the drink bar, but the bucket index is stored as
        // sportsTimes.
        chartViewExer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_showExerTime.setPadding(seekBar.getWidth() / 16 * (progress - 1), 0, 0, 0);
                // 0–4 → 2 ("0"), 5–8 → 6 ("1"), 9–12 → 10 ("2"), above 12 → 14 ("3"). The
                // re-entrant setProgress stops after one extra call, as on the drink bar.
                if (progress >= 0 && progress <= 4) {
                    tv_showExerTime.setText(R.string.exer_time_0_2);
                    chartViewExer.setProgress(2);
                    UserManager.getInstance().getUserBean().setSportsTimes("0");
                } else if (progress <= 8) {
                    tv_showExerTime.setText(R.string.exer_time_2_4);
                    chartViewExer.setProgress(6);
                    UserManager.getInstance().getUserBean().setSportsTimes("1");
                } else if (progress <= 12) {
                    tv_showExerTime.setText(R.string.exer_time_4_6);
                    chartViewExer.setProgress(10);
                    UserManager.getInstance().getUserBean().setSportsTimes("2");
                } else {
                    tv_showExerTime.setText(R.string.exer_time_6);
                    chartViewExer.setProgress(14);
                    UserManager.getInstance().getUserBean().setSportsTimes("3");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Like the drink listener, this re-applies the stored bucket on every layout pass. It
        // overwrites the shared seekDrinkWidth with this bar's width before positioning the label.
        chartViewExer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            seekDrinkWidth = chartViewExer.getMeasuredWidth();
            // An empty sportsTimes defaults to "0" and is stored, so an untouched page still
            // uploads a value.
            if (StrUtil.isEmpty(UserManager.getInstance().getUserBean().getSportsTimes())) {//默认值为0
                tv_showExerTime.setText(R.string.exer_time_0_2);
                UserManager.getInstance().getUserBean().setSportsTimes("0");
                setDrinkTimePositon(chartViewExer, tv_showExerTime, 2);
            } else {
                // Values other than "0" to "3" fall through with no change to the label or the
                // bar.
                switch (UserManager.getInstance().getUserBean().getSportsTimes()) {
                    case "0":
                        tv_showExerTime.setText(R.string.exer_time_0_2);
                        setDrinkTimePositon(chartViewExer, tv_showExerTime, 2);
                        break;

                    case "1":
                        tv_showExerTime.setText(R.string.exer_time_2_4);
                        setDrinkTimePositon(chartViewExer, tv_showExerTime, 6);
                        break;

                    case "2":
                        tv_showExerTime.setText(R.string.exer_time_4_6);
                        setDrinkTimePositon(chartViewExer, tv_showExerTime, 10);
                        break;

                    case "3":
                        tv_showExerTime.setText(R.string.exer_time_6);
                        setDrinkTimePositon(chartViewExer, tv_showExerTime, 14);
                        break;
                }
            }
        });
    }

    /**
     * 初始化皮肤选择
     */
    private void initSkinView() {
        tv_neutral_skin = viewSkin.findViewById(R.id.tv_neutral_skin);
        tv_oil_skin = viewSkin.findViewById(R.id.tv_oil_skin);
        tv_sens_skin = viewSkin.findViewById(R.id.tv_sens_skin);
        tv_dry_skin = viewSkin.findViewById(R.id.tv_dry_skin);
        tv_dry_skin = viewSkin.findViewById(R.id.tv_dry_skin);
        tv_skin_type = viewSkin.findViewById(R.id.tv_skin_type);
        iv_select = viewSkin.findViewById(R.id.iv_select);
        CardView card_enter = viewSkin.findViewById(R.id.card_enter);
        // The confirm card submits every answer collected on all five pages in one request.
        card_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                // The whole bean is serialized, so any field set by the earlier pages goes with
                // it, along with whatever the fetch returned.
                String user_info = gson.toJson(UserManager.getInstance().getUserBean());
                try {
                    // The JSON is URL-encoded as UTF-8 before being passed on. Every Java platform
                    // supports UTF-8, so the catch below does not run in practice; if it did,
                    // user_info would be null and the request would still be sent.
                    user_info = URLEncoder.encode(user_info, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    user_info = null;
                }

                // No loading dialog is shown for this request. The isShowing checks in both
                // callbacks mean the dismiss calls simply do nothing then.
                homeAboutBiz.setUser(UserManager.getInstance().getToken(), user_info).subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        super.onNext(resultData);
                        if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
                            dismissLoading();
                        }
                        if (resultData.getCode().equals("00")) {
                            // In revisit mode, an EVENT_CODE_601 change event goes out on RxBus
                            // and the screen closes 200 ms later. In first-launch mode the screen
                            // closes at once and the main screen opens.
                            if (StrUtil.isNotEmpty(flag)) {
                                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_601));
                                new Handler().postDelayed(() -> {
                                    finish();
                                }, 200);
                            } else {
                                finish();
                                goMainActivity(activity);
                            }
                        } else {
                            // On a non-"00" code the server's message is shown, and the screen
                            // stays open so the user can retry.
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
            }
        });
        // A missing skin type defaults to "0" (normal). The selector stays at rotation 0, matching
        // the initial lastAngle.
        if (StrUtil.isEmpty(UserManager.getInstance().getUserBean().getSkinType())) {
            UserManager.getInstance().getUserBean().setSkinType("0");
        } else {
            // A stored type is restored by rotating the selector from 0 to its angle and
            // highlighting that label at 17 sp, with the others gray at 15 sp. "0" and unknown
            // values have no case, so the views keep their inflated look.
            switch (UserManager.getInstance().getUserBean().getSkinType()) {
                case "3":
                    ObjectAnimator.ofFloat(iv_select, "rotation", 0, 270).setDuration(200).start();
                    lastAngle = 270;
                    tv_dry_skin.setTextColor(getcolor(R.color.home_pink));
                    tv_neutral_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_oil_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_sens_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_skin_type.setText("DRY");
                    tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                    tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    break;
                case "2":
                    ObjectAnimator.ofFloat(iv_select, "rotation", 0, 180).setDuration(200).start();
                    lastAngle = 180;
                    tv_sens_skin.setTextColor(getcolor(R.color.home_pink));
                    tv_neutral_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_oil_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_dry_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_skin_type.setText("SENSITIVE");
                    tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                    tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    break;
                case "1":
                    ObjectAnimator.ofFloat(iv_select, "rotation", 0, 90).setDuration(200).start();
                    lastAngle = 90;
                    tv_oil_skin.setTextColor(getcolor(R.color.home_pink));
                    tv_neutral_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_sens_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_dry_skin.setTextColor(getcolor(R.color.home_gray));
                    tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                    tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    tv_skin_type.setText("OILY");
                    break;
            }
        }
        // Each of the four labels has a matching handler. It highlights itself, dims the other
        // three, updates the caption text, animates from lastAngle and stores its code: 0 normal,
        // 1 oily, 2 sensitive, 3 dry.
        tv_neutral_skin.setOnClickListener(view -> {
            tv_neutral_skin.setTextColor(getcolor(R.color.home_pink));
            tv_oil_skin.setTextColor(getcolor(R.color.home_gray));
            tv_sens_skin.setTextColor(getcolor(R.color.home_gray));
            tv_dry_skin.setTextColor(getcolor(R.color.home_gray));
            tv_skin_type.setText("NORMAL");
            tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            // From dry (270) the turn starts at -90, which looks the same, so the selector moves
            // 90 degrees forward to 0 instead of spinning 270 degrees back.
            if (lastAngle == 270) {
                ObjectAnimator.ofFloat(iv_select, "rotation", -90, 0).setDuration(200).start();
            } else {
                ObjectAnimator.ofFloat(iv_select, "rotation", lastAngle, 0).setDuration(200).start();
            }
            lastAngle = 0;
            UserManager.getInstance().getUserBean().setSkinType("0");
        });

        tv_oil_skin.setOnClickListener(view -> {
            tv_oil_skin.setTextColor(getcolor(R.color.home_pink));
            tv_neutral_skin.setTextColor(getcolor(R.color.home_gray));
            tv_sens_skin.setTextColor(getcolor(R.color.home_gray));
            tv_dry_skin.setTextColor(getcolor(R.color.home_gray));
            tv_skin_type.setText("OILY");
            tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            // Other moves run straight from lastAngle. For example, dry (270) to oily (90)
            // animates 270 → 90, a 180-degree turn backwards.
            ObjectAnimator.ofFloat(iv_select, "rotation", lastAngle, 90).setDuration(200).start();
            lastAngle = 90;
            UserManager.getInstance().getUserBean().setSkinType("1");
        });

        tv_sens_skin.setOnClickListener(view -> {
            tv_sens_skin.setTextColor(getcolor(R.color.home_pink));
            tv_neutral_skin.setTextColor(getcolor(R.color.home_gray));
            tv_oil_skin.setTextColor(getcolor(R.color.home_gray));
            tv_dry_skin.setTextColor(getcolor(R.color.home_gray));
            tv_skin_type.setText("SENSITIVE");
            tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            ObjectAnimator.ofFloat(iv_select, "rotation", lastAngle, 180).setDuration(200).start();
            lastAngle = 180;
            UserManager.getInstance().getUserBean().setSkinType("2");
        });

        tv_dry_skin.setOnClickListener(view -> {
            tv_dry_skin.setTextColor(getcolor(R.color.home_pink));
            tv_neutral_skin.setTextColor(getcolor(R.color.home_gray));
            tv_oil_skin.setTextColor(getcolor(R.color.home_gray));
            tv_sens_skin.setTextColor(getcolor(R.color.home_gray));
            tv_skin_type.setText("DRY");
            tv_dry_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            tv_neutral_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_oil_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            tv_sens_skin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            ObjectAnimator.ofFloat(iv_select, "rotation", lastAngle, 270).setDuration(200).start();
            lastAngle = 270;
            UserManager.getInstance().getUserBean().setSkinType("3");
        });
    }

    /**
     * 打开首页
     */
    private void goMainActivity(Activity activity) {
        // The main screen is started with a boolean "from" extra set to true. Callers call
        // finish() first; that only marks this activity as finishing, so the start still goes
        // through.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("from", true);
        startActivity(intent);
    }
}
