/*
 * Helpers for task flow tests. openTask grants the runtime permissions, saves the seed account,
 * builds the splash, waits for its view model to report reaching home, and then routes from the
 * splash to a task screen with the id and type extras. It returns the started intent without
 * building the screen. back checks the toolbar's navigation arrow, and waitFor polls with the
 * looper clock advanced.
 */
package com.garretro.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.main.module.splash.SplashViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the flow tests do as the user: start logged in, open a task's screen, and wait for the app. */
public final class Screens {
    private Screens() {
    }

    /** Starts the app from the splash with the saved seed account, then opens a task's screen by its route. */
    public static Intent openTask(String path, String taskId, String type) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountCache.INSTANCE.savePhone("13800000001");
        AccountCache.INSTANCE.savePassword("123456");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashViewModel splashVm = ViewModelProviders.of((FragmentActivity) splash).get(SplashViewModel.class);
        // getToHome serves directly as the polled condition.
        waitFor(splashVm::getToHome);
        // The splash is the context for the start, so the intent is recorded by the application
        // shadow and read by next.
        ARouter.getInstance().build(path).withString("extra_data_task_id", taskId).withString("extra_data_task_type", type).navigation(splash);
        return next();
    }

    public static Intent next() {
        // Consumes the next recorded start, and fails if there is none.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Taps the toolbar's back arrow, which must be drawn, and checks that the screen closes. */
    public static void back(Activity screen) {
        Toolbar bar = screen.findViewById(com.garretro.base.R.id.tb_title);
        assertNotNull(bar.getNavigationIcon());
        View arrow = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Keeps the last ImageButton child; the drawable check below confirms it is the
            // navigation button.
            if (bar.getChildAt(i) instanceof ImageButton) arrow = bar.getChildAt(i);
        }
        assertSame(bar.getNavigationIcon(), ((ImageButton) arrow).getDrawable());
        // performClick skips touch dispatch and calls the arrow's click listener directly.
        arrow.performClick();
        assertTrue(screen.isFinishing());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 100 tries; each one sleeps 50 ms and also advances the looper clock by 50 ms, so
        // delayed posts fire too, about five seconds in total.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Checked once more after the loop, so the failure reflects the state after the last wait.
        assertTrue(done.call());
    }
}
