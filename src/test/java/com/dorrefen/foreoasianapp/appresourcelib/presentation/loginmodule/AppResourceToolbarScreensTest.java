/*
 * Tests the create-account flow of LoginActivity opened for a login target. From the login
 * destination a tap on create account navigates to the create-account screen, which is checked for
 * a visible toolbar. Submitting with nothing typed must show the invalid-name toast, and "already
 * have an account" returns to login. Taps are spaced one second apart by advancing the main looper
 * clock.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.common.state.LoginTarget;
import com.dorrefen.foreoasianapp.appresourcelib.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app resource library's screens with a toolbar (AppResourceBaseFragment moves its loading and error views below
 * the toolbar with FrameLayout params): the login sheet's create-account screen, started as LoginActivity expects
 * (its login target in the intent).
 */
@RunWith(RobolectricTestRunner.class)
public class AppResourceToolbarScreensTest {

    /**
     * The controller is kept so tearDown can run the lifecycle down in order.
     */
    private ActivityController<LoginActivity> controller;

    @After
    public void tearDown() {
        // controller stays null if the test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void createAccountOpensFromTheLoginSheetChecksTheNameAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.LOGIN_TARGET, LoginTarget.LOGIN);
        controller = Robolectric.buildActivity(LoginActivity.class, intent);
        LoginActivity login = controller.setup().get();
        idle();
        assertEquals(R.id.loginFragment, login.getController().getCurrentDestination().getId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(login.findViewById(R.id.create_account_button));
        idle();
        assertEquals(R.id.createAccountFragment, login.getController().getCurrentDestination().getId());
        // The current screen is reached through the nav host's primary navigation fragment, so the
        // lookups below stay inside the create-account screen's own view.
        View screen = login.getSupportFragmentManager().findFragmentById(R.id.container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(screen.findViewById(R.id.create_account_button)); // nothing typed: the first name is refused
        idle();
        // This toast carries a custom view, so its text is read from that TextView rather than
        // from the toast text.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(login.getString(R.string.field_error_invalid_name), toast.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The third tap also waits a second after the previous tap before being made.
        tap(screen.findViewById(R.id.btn_already_have_account));
        idle();
        assertEquals(R.id.loginFragment, login.getController().getCurrentDestination().getId());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
