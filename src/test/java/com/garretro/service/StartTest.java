/*
 * Starts the app under Robolectric and checks that the application object is App and that the
 * package declares exactly one launcher activity, which shows a SplashFragment with an inflated
 * view in its container once it is created and resumed from its launcher intent.
 */
package com.garretro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.garretro.main.module.splash.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndLauncherShowsSplash() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The package filter limits the query to this app, so launchers from other packages cannot
        // change the count.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        String name = launchers.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) Class.forName(name);
        AppCompatActivity activity = Robolectric.buildActivity(type, launch).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(com.garretro.main.R.id.container);
        assertTrue(shown instanceof SplashFragment);
        assertNotNull(shown.getView());
    }
}
