/*
 * Drives the device-activation screens under Robolectric against a stub server and checks both
 * what the screens show and what the server's State records. Each test goes through
 * openProductList: it logs in with Flow, fetches the task detail, posts it as a sticky event and
 * opens the product-list route with the order lines as extras. activate then walks scan, confirm,
 * trace code and result dialog to the photo screen. uploadOnePhoto picks a generated PNG there,
 * uploads it and returns the object key the tests compare with the server. The server's state is
 * read only inside blocks synchronized on server.state().
 */
package com.garretro.task.module.activate;

import static com.garretro.task.module.activate.Flow.idle;
import static com.garretro.task.module.activate.Flow.nextStarted;
import static com.garretro.task.module.activate.Flow.row;
import static com.garretro.task.module.activate.Flow.start;
import static com.garretro.task.module.activate.Flow.text;
import static com.garretro.task.module.activate.Flow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.garretro.base.bean.task.OrderData;
import com.garretro.base.bean.task.TaskDetail;
import com.garretro.base.data.task.remote.TaskRepository;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.service.TestServer;
import com.garretro.task.R;
import com.yuyh.library.imgsel.ISListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubs.server.State;
import stubs.server.StubServer;

/** Device activation, from the splash's auto-login to the product list that the task detail opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * Set once per class in startServer; the tests read its State to see what the app sent.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void activatesBothDevicesOfATaskWithPhotos() throws Exception {
        ActivityController<Activity> list = openProductList("1003", null);
        RecyclerView rows = list.get().findViewById(R.id.rv_active);
        // A non-zero item count alone is not enough, because row() returns null until that
        // position has a bound view holder after the forced layout.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && row(rows, 1) != null);

        // Each activate call returns the photo screen that uploadOnePhoto drives; the serial names
        // the PNG and is checked in the key prefix.
        String key1 = uploadOnePhoto(activate(rows, 0, "DMFA20000001", "13900000002", "201", "TCFA0001"), "DMFA20000001");
        String key2 = uploadOnePhoto(activate(rows, 1, "DMPF10000001", "13900000002", "301", "TCPF0001"), "DMPF10000001");
        // The state object is the lock for every read of devices, so field values are read
        // together under it.
        synchronized (server.state()) {
            State.Device fa = server.state().devices.get("DMFA20000001"), pf = server.state().devices.get("DMPF10000001");
            assertTrue(fa.active && pf.active);
            assertEquals("TCFA0001", fa.traceableCode);
            assertEquals("TCPF0001", pf.traceableCode);
            // Each device must hold exactly one picture key, the one the uploaded-photo screen
            // listed for it.
            assertEquals(Collections.singletonList(key1), fa.installPictures);
            assertEquals(Collections.singletonList(key2), pf.installPictures);
        }

        // The list goes through pause, stop, restart, start and resume, and its rows are read only
        // after the commit button is enabled.
        list.pause().stop().restart().start().resume();
        waitFor(() -> list.get().findViewById(R.id.btn_commit).isEnabled());
        assertEquals("追溯码：TCPF0001", text(row(rows, 1), R.id.tv_trace_code));
        assertEquals("已上传1张照片", text(row(rows, 0), R.id.tv_upload_count));
        row(rows, 1).performClick();
        // Tapping an active row starts a screen whose photo-list extra carries that device's
        // uploaded keys; key2 belongs to row 1.
        assertEquals(key2, nextStarted().getStringArrayListExtra("extra_data_upload_photo_list").get(0));
        list.get().findViewById(R.id.btn_commit).performClick();
        // Runs the main looper so the commit click's work reaches the view model before its
        // navigation value is read.
        idle();
        // Commit is checked through the view model's navigation LiveData, as a Postcard with a
        // path and task-id extra, instead of a started intent.
        Postcard write = ((ActivateProductActivity) list.get()).getViewModel().getNavigation().getValue();
        assertEquals("/task/write_task", write.getPath());
        assertEquals("1003", write.getExtras().getString("extra_data_task_id"));
    }

    @Test
    public void photosOfAnActiveDeviceAreTakenFromTheList() throws Exception {
        ActivityController<Activity> list = openProductList("1005", null);
        list.recreate(); // a turned screen keeps one row per unit
        // After recreate the controller holds a new activity, so the list is looked up again from
        // list.get().
        RecyclerView rows = list.get().findViewById(R.id.rv_active);
        waitFor(() -> row(rows, 0) != null && row(rows, 0).findViewById(R.id.tv_enter_photo).getVisibility() == View.VISIBLE);
        // Checked after the wait so the count reflects the recreated screen, still two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.tv_enter_photo).performClick();
        // The enter-photo entry starts the photo screen directly, with no scan or trace-code step.
        String key = uploadOnePhoto(start(nextStarted()).get(), "DMWA10000002");
        synchronized (server.state()) {
            assertEquals(Collections.singletonList(key), server.state().devices.get("DMWA10000002").installPictures);
        }
    }

    @Test
    public void hardnessOutOfRangeOrEmptyIsRefused() throws Exception {
        // order lines of the product type that asks for a hardness; one unit of the order is active already
        ActivityController<Activity> list = openProductList("1005", "18");
        // Passing "18" to openProductList gives every line this type, which is what the hardness
        // field's visibility below depends on.
        RecyclerView rows = list.get().findViewById(R.id.rv_active);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && row(rows, 1) != null);
        row(rows, 1).findViewById(R.id.tv_scan_code).performClick();
        // The scan text is built by code() for a unit of the same order; the scan's started intent
        // is the confirm screen.
        Activity confirm = start(Flow.scan(code("DMWA10000003", "13900000001", "101"))).get();
        EditText hardness = confirm.findViewById(R.id.et_hardness);
        assertEquals(View.VISIBLE, ((View) hardness.getParent()).getVisibility());
        // "9" is below 10 and "1000" above 999, so both get the range toast; "" gets the
        // enter-hardness toast instead.
        for (String value : new String[]{"9", "1000", ""}) {
            hardness.setText(value);
            confirm.findViewById(R.id.btn_next).performClick();
            idle();
            assertEquals(value.isEmpty() ? "请输入硬度" : "硬度范围为10至999", ShadowToast.getTextOfLatestToast());
        }
        // nextStarted returns null here, so none of the three refused values started a screen.
        assertNull(nextStarted());
        // 10 is the lowest accepted value.
        hardness.setText("10");
        confirm.findViewById(R.id.btn_next).performClick();
        assertEquals("10", nextStarted().getStringExtra("extra_data_hardness"));
    }

    /** Logs in and opens the product list as the task detail of taskId does; typeId stands in for the lines' type. */
    private static ActivityController<Activity> openProductList(String taskId, String typeId) throws Exception {
        // Login grants the camera and storage permissions, saves the account and waits until the
        // splash decides to go home.
        FragmentActivity splash = Flow.login();
        // Fetched blocking from the repository, against the stub server, so the detail matches the
        // server's task.
        TaskDetail detail = TaskRepository.Companion.get().getTaskDetail(taskId).blockingGet();
        // Posted sticky with code 5001 so a screen that subscribes after this post still receives
        // the detail.
        EventBus.getDefault().postSticky(new EventMessage<>(5001, detail));
        ArrayList<OrderData> lines = new ArrayList<>();
        for (OrderData d : detail.getOrderContent().getOrderData()) {
            // With a typeId each line is rebuilt with the same model, model text, count and active
            // flag, and only the type is replaced.
            lines.add(typeId == null ? d : new OrderData(d.getProductModel(), d.getProductModelStr(), typeId, d.getProductCount(), d.getBoolActive()));
        }
        Bundle extras = new Bundle();
        extras.putString("extra_data_task_id", taskId);
        extras.putString("extra_data_task_type", detail.getTaskType());
        extras.putString("extra_data_order_id", detail.getOrderContent().getOrderId());
        extras.putParcelableArrayList("extra_data_order_data_list", lines);
        // Flow.open drains intents already started, then navigates from the splash and returns the
        // one new intent.
        return start(Flow.open(splash, "/task/active_product", extras));
    }

    /** Scans, confirms and activates with the trace code, then goes on to the photo screen it opens. */
    private static Activity activate(RecyclerView rows, int position, String sn, String phone, String productId, String traceCode)
            throws Exception {
        row(rows, position).findViewById(R.id.tv_scan_code).performClick();
        Activity confirm = start(Flow.scan(code(sn, phone, productId))).get();
        // The confirm screen's next button starts the trace-code screen.
        confirm.findViewById(R.id.btn_next).performClick();
        Activity trace = start(nextStarted()).get();
        ((EditText) trace.findViewById(R.id.et_trace_code)).setText(traceCode);
        trace.findViewById(R.id.btn_active).performClick();
        // waitFor keeps polling while the lambda returns null, up to 500 tries 20 ms apart, and
        // returns the showing dialog.
        Dialog result = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        // The dialog's positive button starts the photo screen.
        result.findViewById(R.id.btn_positive).performClick();
        Activity photo = start(nextStarted()).get();
        // By then the trace and confirm screens are both finishing.
        assertTrue(trace.isFinishing() && confirm.isFinishing());
        return photo;
    }

    /** Picks one image on the photo screen and uploads it; the uploaded-photo screen shows it. Returns its object key. */
    private static String uploadOnePhoto(Activity photo, String sn) throws Exception {
        RecyclerView photos = photo.findViewById(R.id.rv_enter);
        // Position 0 of the photo grid is tapped; the click starts the image picker.
        row(photos, 0).performClick();
        Intent pick = nextStarted();
        ISListActivity picker = (ISListActivity) start(pick).get();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png(sn).getAbsolutePath());
        picker.returnPaths(picked);
        // The picker's result is handed back by hand to the photo screen, with the intent that
        // started the picker as the request.
        shadowOf(photo).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        photo.findViewById(R.id.btn_upload).performClick();

        // The upload runs asynchronously, so the uploaded-photo intent is polled for.
        Intent uploaded = waitFor(Flow::nextStarted);
        ArrayList<String> keys = uploaded.getStringArrayListExtra("extra_data_upload_photo_list");
        assertEquals(1, keys.size());
        // Keys follow "active_product/" + serial + "-enter1-", then a suffix that is not checked.
        assertTrue(keys.get(0).startsWith("active_product/" + sn + "-enter1-"));
        Activity shown = start(uploaded).get();
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rv_uploaded)).getAdapter().getItemCount());
        return keys.get(0);
    }

    /**
     * The parameters are joined without URL encoding, so the serials, phones and ids used here are
     * letters and digits only.
     */
    private static String code(String sn, String phone, String productId) {
        return "http://www.scanlink.example?deviceSN=" + sn + "&appTelephone=" + phone + "&productId=" + productId;
    }

    /**
     * Writes an 8×8 PNG named after the serial into the app's files directory, replacing any file
     * left by an earlier call with the same serial.
     */
    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
