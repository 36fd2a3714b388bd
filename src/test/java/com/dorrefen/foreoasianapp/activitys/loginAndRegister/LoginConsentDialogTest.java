/*
 * Drives LoginThreeActivity under Robolectric to check that a login tap with the agreement box
 * unticked opens a consent dialog instead of moving on. The first test checks the dialog's texts,
 * checks that nothing starts before the user agrees, and checks that agreeing ticks the box and
 * starts LoginPhoneNumActivity. The second registers a WeChat package, agrees through the same
 * dialog, and checks that the loading dialog is gone and that the phone login still works
 * afterwards. Each test builds a fresh activity and idles the main looper after taps, so posted
 * work has run before the asserts.
 */
package com.dorrefen.foreoasianapp.activitys.loginAndRegister;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's agreement box: a login tapped with it unticked (its default) asks for consent first. */
@RunWith(RobolectricTestRunner.class)
public class LoginConsentDialogTest {

    @Test
    public void phoneLoginWithTheBoxUntickedAsksForConsentAndAgreeingGoesOnToThePhoneLogin() {
        Activity login = Robolectric.buildActivity(LoginThreeActivity.class).setup().get();
        CheckBox agree = login.findViewById(R.id.checkbox_agree_policy);
        assertFalse(agree.isChecked());

        tap(login.findViewById(R.id.cd_phoneNum_login));
        // Runs what the tap posted to the main looper; the dialog is looked up only after this.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(((TextView) consent.findViewById(R.id.tv_agree_privacy)).getText().toString().isEmpty());
        Spanned text = (Spanned) ((TextView) consent.findViewById(R.id.tv_privacy_description)).getText();
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);   // terms of use, privacy statement
        // The tap was held back by the dialog, so no activity has been started yet.
        assertTrue(shadowOf(login).getNextStartedActivity() == null);

        // Agreeing both ticks the screen's own box and carries on with the phone login that was
        // first tapped.
        tap(consent.findViewById(R.id.tv_agree_privacy));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agree.isChecked());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPhoneNumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWechatSignInThatFailsTakesTheLoadingAwayAndThePhoneLoginCanStillBeTapped() {
        Activity login = Robolectric.buildActivity(LoginThreeActivity.class).setup().get();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";   // WeChat is on the phone; the sign-in stand-in answers it failed
        // Registering the package with the shadow package manager makes it look installed to the
        // screen, so the WeChat login path is taken.
        shadowOf(login.getPackageManager()).installPackage(wechat);

        tap(login.findViewById(R.id.mrb_wechat_login));
        // The box is still unticked here, so the WeChat tap shows the consent dialog too, and
        // agreeing lets the sign-in go on.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_privacy));
        shadowOf(Looper.getMainLooper()).idle();
        // The cast to BaseActivity is needed to reach getLoadingDialog.
        assertFalse("the loading still shows after the failed sign-in", ((BaseActivity) login).getLoadingDialog().isShowing());

        // Agreeing ticked the box, so this tap goes straight to the phone login; the tap proves
        // the screen still answers after the failed sign-in.
        tap(login.findViewById(R.id.cd_phoneNum_login));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPhoneNumActivity.class.getName(), next.getComponent().getClassName());
    }
}
