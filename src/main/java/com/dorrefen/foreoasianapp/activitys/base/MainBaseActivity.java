/*
 * A base for the main screen activities. onCreate sets the subclass layout, creates homeAboutBiz,
 * runs initView and then initData, and registers a Bluetooth state receiver that onDestroy
 * unregisters. That receiver turns adapter on and turning-off changes into RxBus ChangeEvents.
 * Fragments are swapped into the fl_main_content container through loadFragment, which also shows
 * or hides the bottom buttons and records the top fragment's name. The class also adds charm
 * through CharmValueHelper and shows a dialog that leads to LinkMeActivity, optionally with a
 * retry button that calls the subclass's backSearch.
 */
package com.dorrefen.foreoasianapp.activitys.base;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;

import androidx.fragment.app.FragmentTransaction;

import app.listener.SimpleDialogListener;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.RadarSearchActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.fragment.NewHomeFragment;
import com.dorrefen.foreoasianapp.shop.mine.MeFragment;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;

import rx.Subscription;

public abstract class MainBaseActivity extends BaseActivity {
    public static String QRContent;
    protected HomeAboutBiz homeAboutBiz;
    /**
     * Static so that the static refreshMeFragment can reach it; while it is null, charm refreshes
     * are skipped.
     */
    public static MeFragment meFragment;
    public Subscription mainSubscribe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and homeAboutBiz created before initView and initData, so subclasses
        // can look up views and use the biz object there.
        setContentView(getLayoutId());
        homeAboutBiz = new HomeAboutBiz(activity);
        initView();
        initData();
        registerBluetoothReceiver();
    }

    protected abstract int getLayoutId();

    @Override
    public abstract void initView();

    protected abstract void initData();

    public abstract void failGotoHomeFragment();

    /**
     * 监听蓝牙开关状态
     */
    public static BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing EXTRA_STATE reads as 0, which matches neither case and is ignored.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        // Only the fully-on and turning-off states are forwarded, so listeners
                        // hear about shutdown as soon as it starts; turning-on and fully-off are
                        // dropped.
                        case BluetoothAdapter.STATE_ON://开启
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1100));
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF://正在关闭
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1101));
                            break;
                        default:
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The receiver object is static, so every instance registers the same receiver with its own
     * context.
     */
    private void registerBluetoothReceiver() {
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(bluetoothStateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in onCreate; skipping
        // it makes Android report a leaked receiver.
        activity.unregisterReceiver(bluetoothStateReceiver);
        super.onDestroy();
    }

    public void loadFragment(BaseFragment fragment) {
        loadFragment(fragment, false);
    }

    /**
     * The bottom buttons show only for the home fragment. withoutAnimation true loads without animation.
     */
    public void loadFragment(BaseFragment fragment, boolean withoutAnimation) {

        // Matches by simple class name, ignoring case, so only a fragment class named
        // NewHomeFragment shows the bottom buttons.
        if (fragment.getClass().getSimpleName().equalsIgnoreCase(NewHomeFragment.class.getSimpleName()))
            displayBottomBtn(true);
        else displayBottomBtn(false);
        topFragment = fragment.getClass().getSimpleName();
        // true goes through startFragmentMain with no animation; false slides the fragment in.
        // Neither path adds to the back stack.
        if (withoutAnimation) {
            startFragmentMain(fragment, null);
        } else startFragment(fragment, null);
    }

    /**
     * Shows the fragment in the main content area in place of the current one, without
     * animation. A non-null bundle becomes its arguments.
     */
    public void startFragmentMain(BaseFragment fragment, Bundle bundle) {
        if (bundle != null) fragment.setArguments(bundle);
        // false keeps this replacement off the back stack, so back cannot return to the previous
        // fragment.
        changeFragmentNoAnim(fragment, false);
    }

    /**
     * Like startFragmentMain, but the fragment slides in from the right.
     */
    public void startFragment(BaseFragment fragment, Bundle bundle) {
        if (bundle != null) fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap happen even after the activity state is saved, but
        // the change may be lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fl_main_content, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Switches the main content area to the fragment without animation. addToBackStack true lets
     * back return to the previous fragment.
     */
    public void changeFragmentNoAnim(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_content, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    protected abstract void displayBottomBtn(boolean b);

    @Override
    protected boolean isStateBarTransparent() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Repeated presses within the fast-click window are ignored.
        if (isFastDoubleClick())
            return;
        // Whether or not a top fragment name is recorded, back sends the whole task to the
        // background, so this activity stays alive instead of finishing.
        if (StringUtils.isNotEmpty(topFragment)) {
            moveTaskToBack(true);
        } else moveTaskToBack(true);

    }

    public void addCharm(int charm_scan, String eventType) {
        // A new helper is made on each call; once an add succeeds, its listener has the Me
        // fragment reload its charm value.
        CharmValueHelper charmValueHelper = new CharmValueHelper(homeAboutBiz, activity);
        charmValueHelper.addCharm(charm_scan, eventType);
        charmValueHelper.setAddListener(() -> refreshMeFragment());
    }

    protected abstract void backSearch(boolean b);

    private static void refreshMeFragment() {
        // When no Me fragment is held, nothing is refreshed.
        if (meFragment != null)
            meFragment.requestCharm();
    }


    public void pupNoRealDialog() {
        pupNoRealDialog(false);
    }

    /**
     * true gives two buttons, with left retrying the search through backSearch(false) and right
     * opening LinkMeActivity; false gives a single button that opens LinkMeActivity.
     */
    public void pupNoRealDialog(boolean showRetryBtn) {
        ForeodSpdialog dialog = new ForeodSpdialog(activity);
        // Back and outside touches cannot close the dialog, so the user has to press a button or
        // dismiss it through the listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (showRetryBtn) {
            dialog.setRightBtnName(getString(R.string.link_we));
            dialog.setBtnName(getString(R.string.anew_connect)).
                    setContent(getString(R.string.link_we_tip_and_try)).
                    setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            backSearch(false);
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            // When the top activity is RadarSearchActivity, matched by simple
                            // class name, it is finished first, so back from LinkMeActivity does
                            // not land on the search screen.
                            if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                                ActivityStack.getInstance().currentActivity().finish();
                            }
                            startActivity(new Intent(activity, LinkMeActivity.class));
                        }
                    });
        } else {
            dialog.setOnlyBtn(true);
            dialog.setBtnName(getString(R.string.link_we));
            dialog.setContent(getString(R.string.link_we_tip));
            dialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    // This is the single-button case, and it does the same as the two-button
                    // dialog's right button.
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                    startActivity(new Intent(activity, LinkMeActivity.class));
                }

                @Override
                public void pressDismiss() {
                    // Dismissing also closes a RadarSearchActivity on top, but it does not open
                    // LinkMeActivity.
                    super.pressDismiss();
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                }
            });
        }
        dialog.show();
    }
}
