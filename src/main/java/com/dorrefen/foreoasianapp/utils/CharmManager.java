/*
 * Reports a points-earning user action to the server through HomeAboutBiz and reacts to the reply.
 * addCharmsByDay subscribes to dailyUpdateUserPoints with the current user's token. On a "00"
 * reply it notifies the registered CharmChangeListener, and for the EVERYDAY action it first shows
 * a dialog whose first button opens CharmValueToCouponActivity. The listener has to be set before
 * the reply arrives to be notified of that call.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.content.Intent;

import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog;

import rx.Subscriber;

public class CharmManager {

    public static String EVERYDAY_LINK="everyday_link";

    /**
     * Action keys passed as the subtraction argument. Only EVERYDAY gets extra handling in this
     * class: it triggers the dialog.
     */
    public static String EVERYDAY="everyday";
    public static String REGISTER_DEVICE="register_device";
    public static String EVERY_SOCIAL_HOME="every_social_home";
    public static String EVERY_BANNER_HOME="every_banner_home";
    public static String EVERY_SHARE="every_share";
    private Context mContext;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Kept in a field so the button callbacks can dismiss it; each testFirstLogin call replaces it
     * with a new dialog.
     */
    private FiristLoginForCharmDialog firistLoginForCharmDialog;
    private CharmChangeListener charmChangeListener;

    public CharmManager(HomeAboutBiz homeAboutBiz, Context mContext) {
        this.homeAboutBiz = homeAboutBiz;
        this.mContext = mContext;
    }


    /**
     * num and subtraction are forwarded to the server unchanged. Without a biz object, a toast is
     * shown and no request is made.
     */
    public void addCharmsByDay(int num, final String subtraction) {
        if (homeAboutBiz == null) {
            DToast.showShort("biz is null！");
            return;
        }
        homeAboutBiz.dailyUpdateUserPoints(UserManager.getInstance().getToken(), num, subtraction).subscribe(new Subscriber<ResultData>() {
            @Override
            public void onCompleted() {

            }

            // Request failures are ignored: neither the dialog nor the listener fires.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultData resultData) {
                Logger.d("resultData"+resultData.toString());
                // Only code "00" counts as success; any other code only logs.
                if (resultData.getCode().equals("00")) {
                    Logger.d("增加魅力值");
                    // Constant-first comparison, so a null subtraction simply skips the dialog.
                    if(EVERYDAY.equals(subtraction)){
                        //每日登录签到
                        testFirstLogin();
                    }
                    if(charmChangeListener!=null){
                        charmChangeListener.addSuccess();
                    }
                }else{
                    Logger.d("不增加魅力值");
                }
            }
        });
    }

    //显示魅力值弹窗
    public void testFirstLogin() {
        Logger.d("testFirstLogin");
        firistLoginForCharmDialog = new FiristLoginForCharmDialog(mContext);
        firistLoginForCharmDialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                // The dialog is dismissed before the activity starts. The stored context is used
                // to launch the coupon screen.
                firistLoginForCharmDialog.dismiss();
                Intent intent = new Intent(mContext,
                        CharmValueToCouponActivity.class);
                mContext.startActivity(intent);
            }
            @Override
            public void pressSecondBtn() {
                // After the default handling, the second button only closes the dialog.
                super.pressSecondBtn();
                firistLoginForCharmDialog.dismiss();
            }
        });
        firistLoginForCharmDialog.show();
    }

    public interface CharmChangeListener{
        void addSuccess();
    }

    /**
     * Passing null stops success notifications.
     */
    public void setCharmChangeListener(CharmChangeListener charmChangeListener) {
        this.charmChangeListener = charmChangeListener;
    }
}
