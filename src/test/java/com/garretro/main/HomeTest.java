/*
 * Drives home and the screens reached from it under Robolectric. Each test starts from the splash
 * and logs in through the login screen against the shared stub server. Expected values are
 * computed from the server's state under the lock of its state object, and waitFor, which idles
 * the main looper between polls, waits until the screen shows them. Started screens are taken in
 * order from Robolectric's queue by nextStarted and built explicitly. startHome, nextStarted,
 * waitFor, idle and pending are package-visible for use by other tests.
 */
package com.garretro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.account.module.change.ChangePwdActivity;
import com.garretro.account.module.login.LoginActivity;
import com.garretro.base.constant.PermissionConstant;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.base.webview.Web;
import com.garretro.base.webview.WebActivity;
import com.garretro.main.module.home.MainActivity;
import com.garretro.main.module.home.mine.MineFragment;
import com.garretro.main.module.set.SetActivity;
import com.garretro.main.module.set.aboutus.AboutUsActivity;
import com.garretro.main.module.set.disclaimer.DisclaimerActivity;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.order.module.create.product.AddProductActivity;
import com.garretro.service.Screens;
import com.garretro.service.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import com.yuyh.library.imgsel.ISListActivity;

import stubs.server.State;
import stubs.server.StubServer;

/** Home from the app's start against the replacement server. User 10002's tasks and icon are changed here only. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.get();
    }

    @Test
    public void tasksTabShowsTheServersLists() throws Exception {
        MainActivity home = startHome("13800000001", "123456");
        List<State.Task> pending = pending("10001");
        // The list loads from the server after home starts, so the count is polled until it
        // matches.
        waitFor(() -> count(home, R.id.pendingRv) == pending.size());
        int active;
        List<State.Task> done;
        synchronized (server.state()) {
            // Completed tasks count only from local midnight today, and active devices likewise by
            // activation time.
            done = server.state().tasks.values().stream().filter(t -> "10001".equals(t.userId)
                    && "已完成".equals(t.taskStatus) && t.completeTime >= today()).collect(Collectors.toList());
            active = (int) server.state().devices.values().stream()
                    .filter(d -> d.active && "10001".equals(d.userId) && d.activeTime >= today()).count();
        }
        int complete = done.size();
        assertEquals(complete, count(home, R.id.completeRv));
        assertEquals(active, count(home, R.id.activeRv));
        // The tab custom views show the three counts as text, in pending, complete, active order.
        assertEquals(pending.size() + "", tabCount(home, 0));
        assertEquals(complete + "", tabCount(home, 1));
        assertEquals(active + "", tabCount(home, 2));

        // layout() gives the list a size so its first row exists to be clicked. The page URL must
        // carry the id of the first task in done.
        layout(home.findViewById(R.id.completeRv)).getChildAt(0).performClick();
        Web page = nextStarted(WebActivity.class).getParcelableExtra("web_extra");
        assertEquals(server.baseUrl() + "H5_V2/history_task_list_detail.html/taskId/" + done.get(0).taskId, page.getUrl());

        // A second launch reuses the saved login and must reach home.
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStarted(MainActivity.class);
    }

    @Test
    public void receiveAllMovesNewTasksToPending() throws Exception {
        MainActivity home = startHome("13800000002", "654321");
        int before = pending("10002").size();
        waitFor(() -> count(home, R.id.pendingRv) == before);
        home.findViewById(R.id.tvReceiveTask).performClick();
        // Waits until the server has no new tasks left for user 10002 and the list shows every
        // pending one, then checks that the count grew.
        waitFor(() -> newTasks("10002") == 0 && count(home, R.id.pendingRv) == pending("10002").size());
        assertTrue(pending("10002").size() > before);
        assertEquals(home.getString(R.string.new_task_all_receive), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortButtonOrdersPendingByPlanThenCreateTime() throws Exception {
        MainActivity home = startHome("13800000001", "123456");
        List<State.Task> pending = pending("10001");
        waitFor(() -> count(home, R.id.pendingRv) == pending.size());
        // One 365-day year in milliseconds. Tasks sort by plan start, else by plan end, else by
        // creation time pushed a year later. A task created at T with no plan sorts at T plus one
        // year, after a task planned for T plus 30 days. List.sort is stable, so ties keep the
        // server's order.
        long year = 31_536_000_000L;
        pending.sort(Comparator.comparingLong(t -> t.planStart > 0 ? t.planStart : t.planEnd > 0 ? t.planEnd : t.taskCreateTime + year));
        // Both sides are formatted task numbers, so the comparison is over what the rows display.
        assertEquals(numbers(pending), shownNumbers(home));

        // The floating button switches the list to plain creation order.
        home.findViewById(R.id.fabOrder).performClick();
        idle();
        pending.sort(Comparator.comparingLong(t -> t.taskCreateTime));
        assertEquals(numbers(pending), shownNumbers(home));
    }


    @Test
    public void toolsSellOpensProductPicking() throws Exception {
        MainActivity home = startHome("13800000001", "123456");
        home.findViewById(R.id.rbTools).performClick();
        idle();
        home.findViewById(R.id.tv_sell).performClick();
        nextStarted(AddProductActivity.class);
    }

    @Test
    public void mineShowsTheUserAndTheNewAvatarReachesTheServer() throws Exception {
        MainActivity home = startHome("13800000002", "654321");
        home.findViewById(R.id.rbMine).performClick();
        // The mine tab's fragment is found by its tag; the waits read the name and dealer from its
        // view model once the server has answered.
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentByTag("tab2");
        waitFor(() -> "李师傅".equals(mine.getViewModel().getRealName().get()));
        assertEquals("杭州西湖服务站", mine.getViewModel().getDealerName().get());

        // Camera and file permissions are granted before the header tap; the second row of the
        // dialog must open the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_WRITE_FILE);
        mine.getView().findViewById(R.id.ivHeader).performClick();
        idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog);
        layout(rows);
        rows.getChildAt(1).findViewById(R.id.fl_parent).performClick();
        Intent pick = nextStarted(ISListActivity.class);
        // A real 30 by 30 JPEG is written to the app's files directory so there is a file to hand
        // back.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        // returnPaths sets the picker's result, and receiveResult delivers it to home as if the
        // picker had finished.
        picker.returnPaths(new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The server stores the icon under a key beginning userIcon/10002-. The stored object must
        // be non-empty, and the view model must end up with the same key.
        waitFor(() -> server.state().users.get("10002").icon.startsWith("userIcon/10002-"));
        String icon = server.state().users.get("10002").icon;
        synchronized (server.state()) {
            assertTrue(server.state().objects.get(icon).length > 0);
        }
        waitFor(() -> icon.equals(mine.getViewModel().getUserIcon().get()));
    }

    @Test
    public void settingsShowVersionAndPagesAndLogOutReturnsToLogin() throws Exception {
        MainActivity home = startHome("13800000001", "123456");
        home.findViewById(R.id.rbMine).performClick();
        idle();
        clickText(home, R.string.setting);
        SetActivity set = Robolectric.buildActivity(SetActivity.class, nextStarted(SetActivity.class)).setup().get();
        // The version line is "1.0" formatted through version_format.
        assertTrue(texts(set).contains(set.getString(R.string.version_format, "1.0")));
        clickText(set, R.string.disclaimer);
        // Each screen opened from settings is built and then left with Screens.back before the
        // next click.
        Screens.back(Robolectric.buildActivity(DisclaimerActivity.class, nextStarted(DisclaimerActivity.class)).setup().get());
        clickText(set, R.string.change_password);
        nextStarted(ChangePwdActivity.class);

        set.findViewById(R.id.btn_logout).performClick();
        // Confirming logout clears only the saved password, and the phone stays. Login is started,
        // home and settings are finishing, and a fresh launch must reach login.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
        assertEquals("", AccountCache.INSTANCE.getPassword());
        assertEquals("13800000001", AccountCache.INSTANCE.getPhone());
        nextStarted(LoginActivity.class);
        assertTrue(home.isFinishing() && set.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStarted(LoginActivity.class);
    }


    @Test
    public void mineOpensWebPagesAndAboutUsCallsTheServiceLine() throws Exception {
        MainActivity home = startHome("13800000001", "123456");
        home.findViewById(R.id.rbMine).performClick();
        idle();
        clickText(home, R.string.history_tasks);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(WebActivity.class)).setup().get();
        assertTrue(texts(web).contains(web.getString(R.string.history_tasks)));
        // The history page loads the server's base URL plus the history list path with user
        // 10001's id.
        assertEquals(server.baseUrl() + "H5_V2/history_task_list.html/userId/10001",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        clickText(home, R.string.about_us);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted(AboutUsActivity.class)).setup().get();
        // CALL_PHONE is granted before the tap. After the dialog is confirmed, the very next start
        // must be the call, so it is read directly rather than through nextStarted, which would
        // drop other starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.kefuLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        // After backing out of about and the web page, settings must still open from home.
        Screens.back(about);
        Screens.back(web);
        clickText(home, R.string.setting);
        Screens.back(Robolectric.buildActivity(SetActivity.class, nextStarted(SetActivity.class)).setup().get());
    }

    // ---- helpers

    /** Starts the app, signs in on the login screen and follows the app to home. */
    static MainActivity startHome(String phone, String password) throws Exception {
        // With no saved password, the splash starts login, whose intent is followed. The typed
        // text is settled with idle before the click, and home is built from the intent the login
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        idle();
        login.findViewById(R.id.btn_login).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
    }

    /** Waits for the app to start an activity of type, and returns its intent. */
    static Intent nextStarted(Class<? extends Activity> type) throws Exception {
        // Each poll removes the next recorded start and drops any of another class. Up to 100
        // polls 50 ms apart, about five seconds.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not started: " + type.getName());
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The same limit, idling before each check; the final assert reports the timeout.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Activity activity, int text) {
        String wanted = activity.getString(text);
        // Searches the whole window tree in pre-order and clicks the first shown TextView with
        // exactly that text. Callers idle first so the text is already on screen.
        for (View v : views(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && wanted.equals(((TextView) v).getText().toString()) && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + wanted);
    }

    private static List<String> texts(Activity activity) {
        // Collects the text of every TextView in the window, whether shown or not.
        return views(activity.getWindow().getDecorView()).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        assertNotNull(list);
        return list.getAdapter().getItemCount();
    }

    private static String tabCount(MainActivity home, int tab) {
        android.support.design.widget.TabLayout tabs = home.findViewById(R.id.tabLayout);
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_count)).getText().toString();
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measuring and laying out at exactly 1080 by 100000 pixels makes the RecyclerView create
        // its child rows. The tall height leaves room for every item as long as all the rows fit
        // within it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    private static List<String> shownNumbers(MainActivity home) {
        RecyclerView list = layout(home.findViewById(R.id.pendingRv));
        List<String> shown = new ArrayList<>();
        // Children are read in layout order, top row first.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTaskNo)).getText().toString());
        }
        return shown;
    }

    private static List<String> numbers(List<State.Task> tasks) {
        // Each task code is formatted through task_no so it matches the text a row shows.
        return tasks.stream().map(t -> RuntimeEnvironment.getApplication().getString(R.string.task_no, t.taskCode))
                .collect(Collectors.toList());
    }

    static List<State.Task> pending(String userId) {
        // The stream is collected into a new list while the lock is still held.
        synchronized (server.state()) {
            return server.state().tasks.values().stream().filter(t -> userId.equals(t.userId)
                    && ("已接单".equals(t.taskStatus) || "已结算".equals(t.taskStatus))).collect(Collectors.toList());
        }
    }

    private static int newTasks(String userId) {
        synchronized (server.state()) {
            return (int) server.state().tasks.values().stream()
                    .filter(t -> userId.equals(t.userId) && "待接单".equals(t.taskStatus)).count();
        }
    }

    private static long today() {
        // Local midnight today in the default time zone: at 15:42 it gives 00:00:00.000 of the
        // same day.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
