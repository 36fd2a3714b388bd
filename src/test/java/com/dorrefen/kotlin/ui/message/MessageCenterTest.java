/*
 * Runs the message centre screens under Robolectric against a local stub backend, after each test
 * has first signed in through the verification-code login. openList builds MessageInfoActivity,
 * waits for its navigation host to show MessageListFragment, and returns that fragment's list once
 * it has an adapter. row binds a fresh view holder so any position can be read whether or not it
 * was laid out. Backend replies arrive asynchronously, so waitFor and await keep running the
 * paused main looper until a condition holds or 15 seconds pass.
 */
package com.dorrefen.kotlin.ui.message;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.kotlin.ui.message.details.MessageInfoFragment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubs.backend.BackendServer;

/** The message centre as a signed-in user opens it: the type list, its unread counts, reading a type and marking all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        // The stub's URL reaches the app only through this system property, which teardown clears
        // so the next test's new server gets its own URL.
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // The code request must come first: the login below sends the code the stub recorded for
        // this number, read back through smsCode. await turns an error reply into an
        // AssertionError, so a failed request fails setup.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // A stored token makes every screen opened afterwards run as a signed-in user.
        assertNotNull(UserManager.getInstance().getToken());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theTypeListShowsTheLatestMessageAndCountsWhatCameSinceTheTypeWasLastRead() throws Exception {
        // A last-read time of 1 is earlier than any message, so the system type's latest message
        // has to count as new.
        SPrefUtil.putLong("systemMsg0", 1L);          // system messages last read long ago (user id 0: none stored)
        RecyclerView list = openList();
        assertEquals(5, list.getAdapter().getItemCount());
        View system = row(list, 4);                   // the request order: activity, customer, order, warranty, system
        assertEquals("系统提醒", text(system, R.id.type_title));
        assertEquals("注册产品即可享受延长保修", text(system, R.id.message_content));
        assertEquals("1条新消息", text(system, R.id.unRead_count));
        // A type with no message hides its whole item layout, not only its count.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.item_message_rl).getVisibility());   // no order message yet

        // opening the type lists its messages and marks it read: the next visit counts nothing new
        Bundle args = new Bundle();
        args.putString("reqMsgType", "systemMsg");
        args.putString("title", "系统提醒");
        // The details screen is built as the tests open such pages: ContainerActivity, given the
        // fragment's class name and its arguments as extras.
        ContainerActivity details = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra("fragment", MessageInfoFragment.class.getCanonicalName()).putExtra("bundle", args)).setup().get();
        RecyclerView messages = details.findViewById(R.id.recyclerview);
        // The list fills only after the backend replies, so the test polls until the single system
        // message is bound.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("欢迎使用", text(row(messages, 0), R.id.message_type_title));
        // A fresh list screen reads the stored last-read time again, so a hidden count here shows
        // that opening the type recorded the read.
        assertEquals(View.GONE, row(openList(), 4).findViewById(R.id.unRead_count_ll).getVisibility());
    }

    @Test
    public void clearingMarksEveryTypeReadForTheNextVisit() throws Exception {
        SPrefUtil.putLong("systemMsg0", 1L);
        RecyclerView list = openList();
        assertEquals("1条新消息", text(row(list, 4), R.id.unRead_count));
        // The clear button lies outside the list's rows, so it is looked up from the root view.
        View clear = list.getRootView().findViewById(R.id.clear_img);
        tap(clear);
        // Rebinding the same list without reopening shows that tapping clear updates the adapter
        // at once.
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.unRead_count_ll).getVisibility());
        // The stored time for the system type must have moved past the 1 written above.
        assertTrue(SPrefUtil.getLong("systemMsg0", 0) > 1L);
        assertEquals(View.GONE, row(openList(), 4).findViewById(R.id.unRead_count_ll).getVisibility());
    }

    /** Opens MessageInfoActivity and waits for the type list its routing fragment navigates to. */
    private RecyclerView openList() throws Exception {
        MessageInfoActivity activity = Robolectric.buildActivity(MessageInfoActivity.class).setup().get();
        // The routing fragment navigates only when the looper runs, so the current destination is
        // polled until it is the list fragment.
        waitFor(() -> shown(activity) instanceof MessageListFragment);
        RecyclerView list = shown(activity).getView().findViewById(R.id.recyclerview);
        // The adapter can be attached after the fragment appears, and row needs it, so this waits
        // for it too.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static Fragment shown(MessageInfoActivity activity) {
        // Idling first lets pending fragment transactions finish before the lookup.
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_msg_fragment);
        // Returns null while the host fragment is not attached yet, which keeps waitFor polling;
        // otherwise the host's primary navigation fragment is the destination on screen.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row the adapter binds at position. */
    private static View row(RecyclerView list, int position) {
        // Creating and binding a holder directly reads what the adapter would show at that
        // position, from its data at the moment of the call.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        // The id must name a TextView in the row; any other view type throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, so the loop runs about 750 rounds of 20 ms sleeps
        // before failing; the sleeps let backend threads post their results.
        long end = System.currentTimeMillis() + 15_000;
        // The condition is checked before any idle, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The item and the error are stored in one reference, so the first non-null value ends the
        // wait; a call that completes with no item, or emits null, times out.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // An error reply becomes a test failure carrying that Throwable as its cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
