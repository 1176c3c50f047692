/*
 * Follows a panorama through a survey's work record. The test opens the work record for task 1016
 * and taps the grid's add tile to reach the select screen, whose own add tile reaches the camera.
 * Shooting with no USB device fails, so the test fakes an attached device, shoots, picks the
 * result and previews it. An Events subscriber on the default EventBus records every EventMessage,
 * so the taken panorama is found under tag 521 and the picked list under tag 520. Each screen is
 * built by hand from the intent that the previous tap queued.
 */
package com.garretro.task.insta360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garretro.service.Screens.idle;
import static com.garretro.service.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garretro.base.bean.photo.Panoramic;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.base.utils.FileUtil;
import com.garretro.service.Screens;
import com.garretro.service.TestServer;
import com.garretro.task.R;
import com.garretro.task.module.insta360.preview.PreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** From the app's start, logged in: a survey's work record takes a panorama, picks it, and previews it. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaCameraTest {

    public static class Events {
        final List<EventMessage<?>> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> message) {
            got.add(message);
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void takesAPanoramaWithTheUsbCameraPicksAndPreviewsItInTheWorkRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        Activity write = open(Screens.openTask("/task/write_task", "1016", "勘察"));
        Events events = new Events();
        // The subscriber is registered before the camera opens so it catches the panorama; it
        // stays registered until after the pick.
        EventBus.getDefault().register(events);

        // The panorama grid's add tile opens the select screen, whose add tile opens the camera.
        RecyclerView grid = write.findViewById(R.id.rv_panoramic);
        Activity select = open(tap(write, grid, 0));
        Activity camera = open(tap(select, select.findViewById(R.id.rv_panoramic), 0));

        // No camera attached: taking a picture is refused.
        camera.findViewById(R.id.btn_photo).performClick();
        assertEquals(app.getString(R.string.camera_prepare_not), ShadowToast.getTextOfLatestToast());

        // The 360° camera is plugged in: the app reopens it and takes a panorama, which the work record gets.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // UsbDevice has no public constructor, so its name and vendor id are set by reflection.
        // The manager's shadow then lists the device with permission granted, and the attach
        // broadcast notifies the app.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mVendorId", 0x2E1A);
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle();
        camera.findViewById(R.id.btn_photo).performClick();
        // The camera screen finishes once the shot is taken, so the test waits for that before
        // reading the events.
        waitFor(camera::isFinishing);
        Panoramic taken = null;
        // If several messages carry tag 521, the last one wins because each overwrites the
        // previous.
        for (EventMessage<?> m : events.got) if (m.getTag() == 521) taken = (Panoramic) m.getData();
        File jpg = new File(taken.getLocal());
        assertTrue(jpg.isFile());
        // The exported file sits in the directory that FileUtil.createFileDir returns for that
        // folder name.
        assertEquals(FileUtil.createFileDir("/dm_Insta360/").getAbsolutePath(), jpg.getParent());
        assertTrue(jpg.getName().endsWith(".jpg"));
        // The grid now holds the panorama at position 0 and the add tile at position 1, which is
        // why the tile is tapped at 1 below.
        assertEquals(2, grid.getAdapter().getItemCount());

        // The select screen's back arrow returns to the work record; opened again, it lists the panorama, which goes back on 520 when picked.
        Screens.back(select);
        Activity again = open(tap(write, grid, 1));
        // In the select list, position 0 is the add tile that opened the camera, so position 1 is
        // the saved panorama. The tap starts nothing, so its returned intent is ignored.
        tap(again, again.findViewById(R.id.rv_panoramic), 1);
        again.findViewById(R.id.tv_confirm).performClick();
        idle();
        EventBus.getDefault().unregister(events);
        List<?> picked = null;
        // The picked list arrives under tag 520 when confirm is tapped. Unregistering first keeps
        // any later events out of the list.
        for (EventMessage<?> m : events.got) if (m.getTag() == 520) picked = (List<?>) m.getData();
        assertEquals(1, picked.size());
        assertEquals(jpg.getAbsolutePath(), ((Panoramic) picked.get(0)).getLocal());
        assertTrue(again.isFinishing());
        // The grid still has two items: picking the panorama that is already there adds no second
        // copy.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping the panorama previews it in the pager.
        Intent toPreview = tap(write, grid, 0);
        assertEquals(PreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        Activity preview = open(toPreview);
        // The pager holds one page, for the grid's only panorama.
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_photo)).getAdapter().getCount());
        Screens.back(preview);
    }

    /**
     * Builds and resumes whichever activity the intent's component names, then drains the main
     * looper.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Taps a list's item and returns the screen it starts. */
    private static Intent tap(Activity screen, RecyclerView list, int position) throws Exception {
        // Measures and lays out the list by hand at 1080 by 1920 so that view holders are bound
        // for its first positions. waitFor then covers adapters that fill in later. The result is
        // null when a tap starts no screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
