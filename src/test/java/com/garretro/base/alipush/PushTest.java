package com.garretro.base.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.R;
import com.garretro.base.constant.PermissionConstant;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.base.eventbus.EventMessage;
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

/** Push messages delivered to the running, logged-in app as the push channel sends them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    // The message types, written as PushMessageIntentService writes them.
    private static final String NEW_TASK = "\u5de5\u5355\u5f85\u63a5\u5355";
    private static final String CLOSED = "\u5de5\u5355\u5df2\u5173\u95ed";
    private static final String RETURNED = "\u9000\u8d27";

    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        events.add(message.getTag());
    }

    /** ARouter keeps the first test's Application in statics; point it at this test's one. */
    @Before
    public void routerForThisApp() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Opens the app from its launcher with a saved account and waits until the splash has logged in. */
    private SplashActivity startLoggedIn() throws InterruptedException {
        AccountCache.INSTANCE.savePhone("13800000002");
        AccountCache.INSTANCE.savePassword("654321");
        AccountCache.INSTANCE.saveUserId("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 50 && AccountCache.INSTANCE.getUserId().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("10002", AccountCache.INSTANCE.getUserId());
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idle();
        while (nextStarted() != null) {
            // the splash has moved on to home
        }
        return splash;
    }

    private static void deliver(String type, String msg, String taskId) {
        String body = "{\"msgType\":\"" + type + "\",\"msg\":\"" + msg + "\",\"data\":{\"taskId\":\"" + taskId
                + "\",\"taskType\":\"type\"}}";
        Intent intent = new Intent().putExtra("body", body);
        Robolectric.buildIntentService(PushMessageIntentService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private PushDialog openDialog(String type, String taskId) throws InterruptedException {
        startLoggedIn();
        deliver(type, "message " + taskId, taskId);
        Intent shown = nextStarted();
        assertEquals(PushDialog.class.getName(), shown.getComponent().getClassName());
        return Robolectric.buildActivity(PushDialog.class, shown).setup().get();
    }

    @Test
    public void messageReloadsTaskLists() throws Exception {
        startLoggedIn();
        deliver(CLOSED, "closed", "1003");
        assertTrue(events.contains(1007));
    }

    @Test
    public void messageShowsPushDialog() throws Exception {
        PushDialog dialog = openDialog(RETURNED, "1004");
        assertEquals("message 1004", ((TextView) dialog.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_subtitle).getVisibility());
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dialogNewTaskGoesBackHome() throws Exception {
        PushDialog dialog = openDialog(NEW_TASK, "1005");
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(events.contains(1005));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void notificationOpensTheAppThroughSplash() throws Exception {
        startLoggedIn().finish();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = RuntimeEnvironment.getApplication().getPackageName();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        deliver(RETURNED, "returned", "1006");
        assertNull(nextStarted());
        assertTrue(events.isEmpty());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(PushMessageIntentService.NOTIFICATION_ORDER_BACK);
        assertEquals("100", notification.getChannelId());
        assertEquals("returned", shadowOf(notification).getContentText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Push push = tap.getParcelableExtra("extra_data_push");
        assertEquals("1006", push.getTaskId());
    }

    @Test
    public void vendorNotificationOpensSplash() {
        Intent opened = new Intent().putExtra("title", "t")
                .putExtra("body", "{\"msgType\":\"" + CLOSED + "\",\"msg\":\"m\",\"data\":{\"taskId\":\"1007\"}}");
        Activity popup = Robolectric.buildActivity(PopupPushActivity.class, opened).setup().get();
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Push push = splash.getParcelableExtra("extra_data_push");
        assertEquals("1007", push.getTaskId());
        assertEquals(CLOSED, push.getMsgType());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void loggedOutGetsNothingUntilLoggedInAgain() throws Exception {
        startLoggedIn();
        PushUtils.unbindAccount();
        deliver(CLOSED, "closed", "1008");
        assertTrue(events.isEmpty());
        assertNull(nextStarted());

        startLoggedIn();
        deliver(CLOSED, "closed", "1008");
        assertTrue(events.contains(1007));
    }
}
