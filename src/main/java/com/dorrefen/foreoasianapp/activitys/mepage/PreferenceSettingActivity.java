/*
 * Loads the user's stored preference, a comma-separated triple of motor level, heat and cold
 * codes, and checks the matching radio buttons in three groups. A loading indicator stays up until
 * that first request ends, and any load error closes the screen. onClick reads the checked buttons
 * back into the three codes, sends them with the token and closes the screen when a response
 * arrives.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.PreferenceBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.ActivityPreferenceSettingBinding;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

import rx.Subscriber;

public class PreferenceSettingActivity extends BaseActivity {
    private ActivityPreferenceSettingBinding binding;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Codes sent by onClick; each one is reassigned there before the request, so these initial
     * values are never what gets saved.
     */
    String sonic ="2";
    String hot ="1";
    String cold ="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityPreferenceSettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_preference_setting);
        initTitle();

        // The loading indicator is dismissed in onCompleted on success or in onError, which also
        // finishes the activity.
        showLoading();
        homeAboutBiz = new HomeAboutBiz(activity);
        String userToken = UserManager.getInstance().getToken();
        homeAboutBiz.preferenceGet(userToken).subscribe(new Subscriber<PreferenceBean>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                DToast.showShort(getString(R.string.request_error));
                finish();
            }

            @Override
            public void onNext(PreferenceBean preferenceBean) {
                // A null preference leaves the layout's default checks. Otherwise the string is
                // expected to hold at least three fields: "1,0,1" gives the weak motor, warm and
                // cold buttons.
                if(preferenceBean.getReturnData().getPreference()!=null){
                    String[] split = preferenceBean.getReturnData().getPreference().split(",");
                    // Motor field: "1" checks weak and "2" middle; any other value checks power.
                    if(split[0]!=null && split[0].equals("1")){
                        binding.rbMotorWeak.setChecked(true);
                        binding.rbMotorMiddle.setChecked(false);
                        binding.rbMotorPower.setChecked(false);
                    }else {
                        if(split[0]!=null && split[0].equals("2")){
                            binding.rbMotorWeak.setChecked(false);
                            binding.rbMotorMiddle.setChecked(true);
                            binding.rbMotorPower.setChecked(false);

                        }else {
                            binding.rbMotorWeak.setChecked(false);
                            binding.rbMotorMiddle.setChecked(false);
                            binding.rbMotorPower.setChecked(true);

                        }

                    }


                    // Heat field: "0" checks warm; any other value checks hot.
                    if(split[1]!=null && split[1].equals("0")){
                        binding.rbWarm.setChecked(true);
                        binding.rbHot.setChecked(false);
                    }else {
                        binding.rbWarm.setChecked(false);
                        binding.rbHot.setChecked(true);
                    }
                    // Cold field: "0" checks cool; any other value checks cold.
                    if(split[2]!=null && split[2].equals("0")){
                        binding.rbCool.setChecked(true);
                        binding.rbCold.setChecked(false);
                    }else {
                        binding.rbCool.setChecked(false);
                        binding.rbCold.setChecked(true);
                    }

                }
            }
        });



    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager manage = new TopBarManager(activity, topBar);
        manage.setTitleStyled(true,getString(R.string.preference_setting), getResources().getColor(R.color.home_pink));
        // The back button logs an analytics event before finishing.
        manage.setLeftBackIcon(true, v -> {
            UmAnalyzeUtils.logEvent(activity, "PerferSetting.GoBack");
            finish();
        });
        manage.setContainerColor(getResources().getColor(R.color.white));
    }



    /**
     * Maps the checks back to codes: weak, middle or power give "1", "2" or "3"; warm gives "0",
     * else "1"; cool gives "0", else "1". For example middle, hot and cool send "2", "1", "0".
     */
    public void onClick(View view) {
        showLoading();

        if (binding.rbMotorWeak.isChecked()) {
            sonic = "1";
        } else if (binding.rbMotorMiddle.isChecked()) {
            sonic ="2";
        }else {
            sonic="3";

        }


        if (binding.rbWarm.isChecked()) {
            hot = "0";
        } else {
            hot = "1";
        }


        if (binding.rbCool.isChecked()) {
            cold = "0";
        } else {
            cold = "1";
        }
        homeAboutBiz.preferenceSet(UserManager.getInstance().getToken(), sonic, hot,cold).subscribe(new Subscriber<ResultData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DToast.showShort(getString(R.string.saved_fail));
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        // Any delivered ResultData is reported as saved and closes the screen; the
                        // response code is not checked here.
                        DToast.showShort(getString(R.string.saved));
                        UmAnalyzeUtils.logEvent(activity, "PerferSetting.SaveChanges");
                        dismissLoading();

                        finish();
                    }
                });
    }



    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

}
