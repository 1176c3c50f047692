/*
 * Exercises the app's handling of push messages under Robolectric. Tests start the app through the
 * splash into home as user 10001, feed a JSON body straight into PushMessageIntentService, and
 * then check the outcome: a reloaded list, a started PushDialog, a routed detail screen, a
 * notification or an EventBus event. The router, the activity stack and EventBus are static, so
 * they are reset and registered before every test and unregistered after it. Started activities
 * are taken from Robolectric's queue by next(), which drops starts of other classes, and the stub
 * server's tasks are read under the lock of its state object.
 */
package com.garretro.base.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.bean.task.Task;
import com.garretro.base.constant.PermissionConstant;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.base.environment.Environment;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.base.utils.ActivityStack;
import com.garretro.base.webview.Web;
import com.garretro.main.R;
import com.garretro.main.module.home.MainActivity;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.service.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.State;
import stubs.server.StubServer;

/** Push messages delivered, as the push channel sends them, to the app started and logged in as user 10001. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    // The message types, written as PushMessageIntentService writes them.
    private static final String NEW_TASK = "\u5de5\u5355\u5f85\u63a5\u5355";
    /**
     * In the dialog tests, a CLOSED message's positive button opens the web history detail and a
     * RETURNED one opens the task detail screen.
     */
    private static final String CLOSED = "\u5de5\u5355\u5df2\u5173\u95ed";
    private static final String RETURNED = "\u9000\u8d27";
    private static StubServer server;

    /**
     * Tags of every EventMessage posted on the default EventBus while this instance is registered;
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void server() {
        server = TestServer.get();
    }

    /** ARouter and ActivityStack keep an earlier test's app in statics; start this test's app afresh. */
    @Before
    public void freshApp() {
        // ARouter honours destroy() only in debug mode, and openDebug has to come before init.
        // This order lets the router be rebuilt for this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        // Without this, screens from earlier tests would stay in the app's static activity list.
        ActivityStack.mActivityList.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering stops this instance from collecting events posted during later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        events.add(message.getTag());
    }

    @Test
    public void messageReloadsTaskLists() throws Exception {
        MainActivity home = startHome();
        // before counts pending tasks on the server, and home must show the same number before the
        // push.
        int before = pending().size();
        waitFor(() -> shownPending(home) == before);
        // Needs at least one pending task for user 10001. Its status is changed to a value
        // pending() does not count, so a reload after the push shows one row fewer; the finally
        // block restores the old status for other tests.
        State.Task closed = pending().get(0);
        String status = closed.taskStatus;
        try {
            synchronized (server.state()) {
                closed.taskStatus = "已转移";
            }
            deliver(CLOSED, "closed", closed.taskId);
            waitFor(() -> shownPending(home) == before - 1);
        } finally {
            synchronized (server.state()) {
                closed.taskStatus = status;
            }
        }
    }

    @Test
    public void messageShowsPushDialog() throws Exception {
        PushDialog dialog = openDialog(RETURNED, "1004");
        // The message text becomes the first title, the subtitle is hidden, and the negative
        // button just closes the dialog.
        assertEquals("message 1004", ((TextView) dialog.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_subtitle).getVisibility());
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dialogNewTaskGoesBackToHomesFirstTab() throws Exception {
        MainActivity home = startHome();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        deliver(NEW_TASK, "new", "1005");
        PushDialog dialog = Robolectric.buildActivity(PushDialog.class, next(PushDialog.class.getName())).setup().get();
        dialog.findViewById(R.id.btn_positive).performClick();
        idle();
        assertEquals(0, ((ViewPager) home.findViewById(R.id.taskViewPager)).getCurrentItem());
        assertTrue(dialog.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void dialogReturnedOpensTaskDetail() throws Exception {
        PushDialog dialog = openDialog(RETURNED, "1009");
        dialog.findViewById(R.id.btn_positive).performClick();
        // routeClass asks the router which activity serves /task/detail, so the check follows the
        // route table rather than a class name. The task carries the id and the "type" field from
        // the payload.
        Task task = next(routeClass("/task/detail")).getParcelableExtra("extra_data_task");
        assertEquals("1009", task.getTaskId());
        assertEquals("type", task.getTaskType());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dialogClosedOpensWebDetail() throws Exception {
        PushDialog dialog = openDialog(CLOSED, "1010");
        dialog.findViewById(R.id.btn_positive).performClick();
        Web page = next(routeClass("/common/web")).getParcelableExtra("web_extra");
        // The page URL is the current environment's base URL plus the history detail path and the
        // task id.
        assertEquals(Environment.getBaseUrl() + "H5_V2/history_task_list_detail.html/taskId/1010", page.getUrl());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void inBackgroundANotificationOpensTheApp() throws Exception {
        // Home is finished and the only process entry is marked IMPORTANCE_CACHED, so the service
        // sees the app as in the background.
        startHome().finish();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = RuntimeEnvironment.getApplication().getPackageName();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        events.clear();
        deliver(RETURNED, "returned", "1006");
        deliver(CLOSED, "closed", "1008"); // a later push of another type keeps the first one's tap
        // In the background, both messages start no activity and post no event.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(events.isEmpty());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification stored under NOTIFICATION_ORDER_BACK carries channel "100" and the
        // first message's text.
        Notification notification = shadowOf(manager).getNotification(PushMessageIntentService.NOTIFICATION_ORDER_BACK);
        assertEquals("100", notification.getChannelId());
        assertEquals("returned", shadowOf(notification).getContentText().toString());
        // The tap's saved intent, replayed into the splash, reaches home with a Push holding the
        // first message's task id and type.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Push push = next(MainActivity.class.getName()).getParcelableExtra("extra_data_push");
        assertEquals("1006", push.getTaskId());
        assertEquals(RETURNED, push.getMsgType());
    }

    @Test
    public void vendorNotificationOpensSplash() throws Exception {
        // The extras are a title and the same JSON body, given straight to PopupPushActivity
        // instead of through the service. It passes the parsed Push on to the splash and finishes.
        Intent opened = new Intent().putExtra("title", "t")
                .putExtra("body", "{\"msgType\":\"" + CLOSED + "\",\"msg\":\"m\",\"data\":{\"taskId\":\"1007\"}}");
        Activity popup = Robolectric.buildActivity(PopupPushActivity.class, opened).setup().get();
        Push push = next(SplashActivity.class.getName()).getParcelableExtra("extra_data_push");
        assertEquals("1007", push.getTaskId());
        assertEquals(CLOSED, push.getMsgType());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void loggedOutGetsNothingUntilLoggedInAgain() throws Exception {
        startHome();
        // After unbindAccount, the same message posts no event and starts no screen.
        PushUtils.unbindAccount();
        events.clear();
        deliver(CLOSED, "closed", "1008");
        assertTrue(events.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Starting home again logs in, and after that the message posts its event again, found by
        // its tag.
        startHome();
        deliver(CLOSED, "closed", "1008");
        assertTrue(events.contains(1007));
    }

    // ---- helpers

    /** Starts the app from its launcher with user 10001's saved account and follows the splash to home. */
    private static MainActivity startHome() throws Exception {
        // A phone and password are saved before the splash so the test can wait for home at once.
        // Home is built from the intent the splash started, because Robolectric does not start
        // activities by itself.
        AccountCache.INSTANCE.savePhone("13800000001");
        AccountCache.INSTANCE.savePassword("123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, next(MainActivity.class.getName())).setup().get();
    }

    private static PushDialog openDialog(String type, String taskId) throws Exception {
        startHome();
        deliver(type, "message " + taskId, taskId);
        return Robolectric.buildActivity(PushDialog.class, next(PushDialog.class.getName())).setup().get();
    }

    /** A push message as the channel delivers it to the app's push intent service. */
    private static void deliver(String type, String msg, String taskId) {
        // The body is built by concatenation without escaping, so the arguments must not contain
        // quotes or backslashes. onHandleIntent is called directly, so the message is handled on
        // the test thread; idle then runs what it posted to the main looper.
        String body = "{\"msgType\":\"" + type + "\",\"msg\":\"" + msg + "\",\"data\":{\"taskId\":\"" + taskId
                + "\",\"taskType\":\"type\"}}";
        Intent intent = new Intent().putExtra("body", body);
        Robolectric.buildIntentService(PushMessageIntentService.class, intent).create().get().onHandleIntent(intent);
        idle();
    }

    /** The activity the app's router opens for path. */
    private static String routeClass(String path) {
        // completion fills in the postcard's destination from the router's table, which needs the
        // router that freshApp initialised.
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        return card.getDestination().getName();
    }

    private static List<State.Task> pending() {
        // The matching tasks are copied while the state lock is held. The records themselves stay
        // shared, which is how the reload test can change a status through them.
        List<State.Task> tasks = new ArrayList<>();
        synchronized (server.state()) {
            for (State.Task t : server.state().tasks.values()) {
                if ("10001".equals(t.userId) && ("已接单".equals(t.taskStatus) || "已结算".equals(t.taskStatus))) {
                    tasks.add(t);
                }
            }
        }
        return tasks;
    }

    private static int shownPending(MainActivity home) {
        // Counts adapter items, which does not need the list to be laid out.
        return ((RecyclerView) home.findViewById(R.id.pendingRv)).getAdapter().getItemCount();
    }

    /** Waits for the app to start an activity of class type, and returns its intent. */
    private static Intent next(String type) throws Exception {
        // Each poll removes the next recorded start; starts of other classes are dropped, not kept
        // for later calls. Up to 100 polls 50 ms apart, about five seconds.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type)) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not started: " + type);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each sleep and once more at the end, after the last
        // idle, so a condition met on the final round still passes.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", condition.call());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
