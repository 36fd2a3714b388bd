package com.dorrefen.foreoasianapp;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * The start program (mvn -Pstart test): starts the backend stand-in beside the app, then the app
 * as its users start it, the Application and the launcher activity, and goes where the launcher
 * sends it: it agrees to the privacy consent, logs in by phone with the SMS code the stand-in
 * sends, and opens each of the main screen's four tabs. For each screen it reaches it prints the
 * views shown: class, id name and visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final String MOBILE = "13800138000";

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        System.out.println("backend stand-in at " + backend.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = start(launch);
            print(splash);

            Dialog consent = ShadowDialog.getLatestDialog();
            print("dialog " + consent.getClass().getSimpleName(), consent.getWindow().getDecorView());
            tap(consent.findViewById(R.id.tv_agree_privacy));

            Activity login = follow();
            print(login);
            tap(login.findViewById(R.id.checkbox_agree_policy));
            tap(login.findViewById(R.id.cd_phoneNum_login));

            Activity phone = follow();
            tap(phone.findViewById(R.id.ll_auth_code_login));
            idle();
            ((EditText) phone.findViewById(R.id.et_phone_num2)).setText(MOBILE);
            tap(phone.findViewById(R.id.btn_count_time));
            waitFor(() -> backend.smsCode(MOBILE) != null);
            System.out.println("SMS code sent to " + MOBILE + ": " + backend.smsCode(MOBILE));
            ((EditText) phone.findViewById(R.id.et_auth_code)).setText(backend.smsCode(MOBILE));
            print(phone);
            tap(phone.findViewById(R.id.cd_phoneNum_login));

            Activity main = follow();
            waitFor(2_000);
            print(main);
            ViewPager pager = main.findViewById(R.id.view_pager);
            for (int tab : new int[]{R.id.rb_home_page, R.id.rb_home_device, R.id.rb_shop_page, R.id.rb_me_page}) {
                tap(main.findViewById(tab));
                waitFor(2_000);
                Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
                print("tab " + name(main.getResources(), tab) + ": " + shown.getClass().getSimpleName(), shown.getView());
            }
        } finally {
            System.clearProperty("app.backend.url");
            backend.stop();
        }
    }

    /** Starts the activity the intent names, as the system would. */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the next activity the app starts by itself and starts it. */
    private static Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    private static void print(Activity activity) {
        print("activity " + activity.getClass().getName(), activity.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        System.out.println();
        System.out.println("== " + screen);
        print(root, root.getResources(), "  ");
    }

    private static void print(View view, Resources res, String indent) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) line.append(" #").append(name(res, view.getId()));
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), res, indent + "  ");
        }
    }

    private static String name(Resources res, int id) {
        if (id >>> 24 == 0) return String.valueOf(id); // made at run time, no resource name
        try {
            return res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the network answers come in on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, so the screen's requests come back and fill it. */
    private static void waitFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }
}
