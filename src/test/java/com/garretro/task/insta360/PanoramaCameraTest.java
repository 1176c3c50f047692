package com.garretro.task.insta360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.bean.photo.Panoramic;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.base.utils.FileUtil;
import com.garretro.service.TestServer;
import com.garretro.task.R;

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

    private static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Opens /task/panoramic_select as the work record does, then taps the add tile or an item. */
    private static Activity openSelect() {
        Postcard card = ARouter.getInstance().build("/task/panoramic_select");
        LogisticsCenter.completion(card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), card.getDestination());
        Activity select = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        idle();
        return select;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapItem(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_panoramic);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void takesAPanoramaWithTheUsbCameraAndPicksItForTheWorkRecord() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        Events events = new Events();
        EventBus.getDefault().register(events);

        Activity select = openSelect();
        tapItem(select, 0);
        Intent toCamera = shadowOf(select).getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(activityClass(toCamera), toCamera).setup().get();
        idle();

        // No camera attached: taking a picture is refused.
        camera.findViewById(R.id.btn_photo).performClick();
        assertEquals(app.getString(R.string.camera_prepare_not), ShadowToast.getTextOfLatestToast());

        // The 360° camera is plugged in: the app reopens it and takes a panorama.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mVendorId", 0x2E1A);
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle();
        camera.findViewById(R.id.btn_photo).performClick();
        idle();

        assertTrue(camera.isFinishing());
        Panoramic taken = null;
        for (EventMessage<?> m : events.got) if (m.getTag() == 521) taken = (Panoramic) m.getData();
        File jpg = new File(taken.getLocal());
        assertTrue(jpg.isFile());
        assertEquals(FileUtil.createFileDir("/dm_Insta360/").getAbsolutePath(), jpg.getParent());
        assertTrue(jpg.getName().endsWith(".jpg"));

        // The select screen lists the new panorama; it is picked and goes back to the work record.
        select.finish();
        Activity again = openSelect();
        tapItem(again, 1);
        again.findViewById(R.id.tv_confirm).performClick();
        idle();
        EventBus.getDefault().unregister(events);

        List<?> picked = null;
        for (EventMessage<?> m : events.got) if (m.getTag() == 520) picked = (List<?>) m.getData();
        assertEquals(1, picked.size());
        assertEquals(jpg.getAbsolutePath(), ((Panoramic) picked.get(0)).getLocal());
        assertTrue(again.isFinishing());
    }
}
