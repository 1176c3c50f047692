package com.garretro.task.module.activate;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evan.qrlibrary.zxing.ui.CaptureFragment;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.main.module.splash.SplashViewModel;
import com.garretro.task.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** What a user does on the way: log in from the splash, open a route as the task detail does, scan, look at rows. */
public final class Flow {
    private Flow() {
    }

    /** The splash logs in with the saved account; returns the splash to start routes from. */
    public static FragmentActivity login() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountCache.INSTANCE.savePhone("13800000001");
        AccountCache.INSTANCE.savePassword("123456");
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ViewModelProviders.of(splash).get(SplashViewModel.class).getToHome());
        return splash;
    }

    /** Opens path with extras from the splash and returns the intent that started. */
    public static Intent open(FragmentActivity from, String path, Bundle extras) {
        while (nextStarted() != null) ;
        ARouter.getInstance().build(path).with(extras).navigation(from);
        return nextStarted();
    }

    /** Hands text to the scanner the started intent opens, as its camera would; returns what the scan started. */
    public static Intent scan(String text) throws Exception {
        FragmentActivity scanner = (FragmentActivity) start(nextStarted()).get();
        idle();
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.container)).decode(text);
        return nextStarted();
    }

    /** Creates and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> ActivityController<A> start(Intent intent) throws Exception {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view under root showing text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
