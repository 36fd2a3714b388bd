package com.dorrefen.kotlin.ui.useguidance;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The use guide screen as ContainerActivity hosts it: the two type tabs and their pages of articles. */
@RunWith(RobolectricTestRunner.class)
public class UseGuidanceFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // data.json's guides plus 11 more of type 1, so that type fills more than one page of PAGE_SIZE (10)
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        JsonArray guides = data.getAsJsonArray("useGuides");
        for (int i = 1; i <= 11; i++) {
            JsonObject g = guides.get(0).getAsJsonObject().deepCopy();
            g.addProperty("id", "extra" + i);
            g.addProperty("useGuideName", "洁面指南 " + i);
            guides.add(g);
        }
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        backend = BackendServer.start(0, file);
        System.setProperty("app.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /** The two type tabs say which type they list (the words of the types the page logs), and each lists its guides. */
    @Test
    public void eachTabListsTheGuidesOfItsType() throws Exception {
        ContainerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> count(list) == 10);
        assertEquals("LUNA 3 使用指南", name(list, 0));
        RadioButton product = screen.findViewById(R.id.rb_1), skinCare = screen.findViewById(R.id.rb_2);
        assertEquals("产品使用", product.getText().toString());
        assertEquals("护肤知识", skinCare.getText().toString());
        assertTrue(product.isChecked());

        tap(skinCare);
        waitFor(() -> count(list) == 1);
        assertEquals("BEAR 使用指南", name(list, 0));
        tap(product);                        // and back to the first type's guides
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnceAndAnEmptyPageChangesNothing() throws Exception {
        ContainerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> count(list) == 10);

        pullUpAtTheEnd(screen, list);        // the refresh layout loads page 2
        waitFor(() -> count(list) == 12);
        assertEquals("洁面指南 11", name(list, 11));

        pullUpAtTheEnd(screen, list);        // page 3 is empty: the list keeps its 12 guides
        settle();
        assertEquals(12, count(list));
    }

    /**
     * The app's link to the use guide (native, useGuidePage), as a push, a web page or an entry of the app sends it to
     * its link handler, which starts the guide's screen.
     */
    private ContainerActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().startActivityByLinkModel(app, new WebActionModel("native", "useGuidePage"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The user's pull-up gesture on the list's last row: SmartRefreshLayout answers it with onLoadMore. */
    private static void pullUpAtTheEnd(ContainerActivity screen, RecyclerView list) throws InterruptedException {
        list.scrollBy(0, 100_000);
        settle();                            // a running load-more spinner settles first
        ViewGroup layout = screen.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {250, 200, 20, 20};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The guide name the adapter binds at position, as the row shows it. */
    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.verticalTextView1)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }
}
