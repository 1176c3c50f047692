package com.garretro.task.module.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evan.qrlibrary.zxing.ui.CaptureFragment;
import com.garretro.base.bean.task.OrderData;
import com.garretro.base.bean.task.TaskDetail;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.base.data.task.remote.TaskRepository;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.main.module.splash.SplashViewModel;
import com.garretro.service.TestServer;
import com.garretro.task.R;
import com.yuyh.library.imgsel.ISListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.arch.lifecycle.ViewModelProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubs.server.State;
import stubs.server.StubServer;

/** The activation flow, from the splash's auto-login through the product list the task detail opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void activatesBothDevicesOfATaskWithPhotos() throws Exception {
        ActivityController<ActivateProductActivity> list = openProductList("1003", null);
        RecyclerView rows = list.get().findViewById(R.id.rv_active);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        String key1 = activate(list, 0, "DMFA20000001", "13900000002", "201", "TCFA0001");
        String key2 = activate(list, 1, "DMPF10000001", "13900000002", "301", "TCPF0001");

        synchronized (server.state()) {
            State.Device fa = server.state().devices.get("DMFA20000001"), pf = server.state().devices.get("DMPF10000001");
            assertTrue(fa.active && pf.active);
            assertEquals("TCFA0001", fa.traceableCode);
            assertEquals("TCPF0001", pf.traceableCode);
            assertEquals(1, fa.installPictures.size());
            assertEquals(key1, fa.installPictures.get(0));
            assertEquals(key2, pf.installPictures.get(0));
        }
        list.pause().stop().restart().start().resume();
        waitFor(() -> list.get().findViewById(R.id.btn_commit).isEnabled());
        assertEquals("追溯码：TCPF0001", text(row(rows, 1), R.id.tv_trace_code));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_scan_code).getVisibility());
        list.get().findViewById(R.id.btn_commit).performClick();
        Intent write = nextStarted();
        assertEquals("1003", write.getStringExtra("extra_data_task_id"));
        assertTrue(write.getComponent().getClassName().endsWith("WriteTaskActivity"));
    }

    @Test
    public void hardnessOutOfRangeOrEmptyIsRefused() throws Exception {
        // an order line of the product type that asks for a hardness (the one besides the already active unit)
        ActivityController<ActivateProductActivity> list = openProductList("1005", "18");
        RecyclerView rows = list.get().findViewById(R.id.rv_active);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && row(rows, 1) != null);
        row(rows, 1).findViewById(R.id.tv_scan_code).performClick();
        Activity confirm = scan("DMWA10000003", "13900000001", "101");
        EditText hardness = confirm.findViewById(R.id.et_hardness);
        assertEquals(View.VISIBLE, ((View) hardness.getParent()).getVisibility());
        for (String value : new String[]{"9", "1000", ""}) {
            hardness.setText(value);
            confirm.findViewById(R.id.btn_next).performClick();
            idle();
            assertEquals(value.isEmpty() ? "请输入硬度" : "硬度范围为10至999", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, nextStarted());
        hardness.setText("10");
        confirm.findViewById(R.id.btn_next).performClick();
        assertEquals("10", nextStarted().getStringExtra("extra_data_hardness"));
    }

    // ---- the steps a user takes

    private ActivityController<ActivateProductActivity> openProductList(String taskId, String typeId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountCache.INSTANCE.savePhone("13800000001");
        AccountCache.INSTANCE.savePassword("123456");
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ViewModelProviders.of(splash).get(SplashViewModel.class).getToHome());
        // what the task detail hands to the activation flow
        TaskDetail detail = TaskRepository.Companion.get().getTaskDetail(taskId).blockingGet();
        EventBus.getDefault().postSticky(new EventMessage<>(5001, detail));
        Bundle extras = new Bundle();
        extras.putString("extra_data_task_id", taskId);
        extras.putString("extra_data_task_type", detail.getTaskType());
        extras.putString("extra_data_order_id", detail.getOrderContent().getOrderId());
        ArrayList<OrderData> lines = new ArrayList<>();
        for (OrderData d : detail.getOrderContent().getOrderData()) {
            lines.add(typeId == null ? d : new OrderData(d.getProductModel(), d.getProductModelStr(), typeId, d.getProductCount(), d.getBoolActive()));
        }
        extras.putParcelableArrayList("extra_data_order_data_list", lines);
        while (nextStarted() != null) ;
        ARouter.getInstance().build("/task/active_product").with(extras).navigation(splash);
        return Robolectric.buildActivity(ActivateProductActivity.class, nextStarted()).setup();
    }

    /** Scans, confirms, activates with the trace code and uploads one photo; returns its object key. */
    private String activate(ActivityController<ActivateProductActivity> list, int position, String sn, String phone,
                            String productId, String traceCode) throws Exception {
        RecyclerView rows = list.get().findViewById(R.id.rv_active);
        row(rows, position).findViewById(R.id.tv_scan_code).performClick();
        Activity confirm = scan(sn, phone, productId);
        confirm.findViewById(R.id.btn_next).performClick();
        Activity trace = Robolectric.buildActivity(com.garretro.task.module.activate.trace.TraceCodeActivity.class, nextStarted()).setup().get();
        ((EditText) trace.findViewById(R.id.et_trace_code)).setText(traceCode);
        trace.findViewById(R.id.btn_active).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.btn_positive).performClick();
        idle();
        ActivityController<com.garretro.task.module.activate.photo.EnterPhotoActivity> photo =
                Robolectric.buildActivity(com.garretro.task.module.activate.photo.EnterPhotoActivity.class, nextStarted()).setup();
        RecyclerView photos = photo.get().findViewById(R.id.rv_enter);
        waitFor(() -> row(photos, 0) != null);
        row(photos, 0).performClick();
        idle();
        Intent pick = nextStarted();
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png(sn).getAbsolutePath());
        picker.returnPaths(picked);
        shadowOf(photo.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        photo.get().findViewById(R.id.btn_upload).performClick();
        Intent uploaded = waitFor(this::nextStarted);
        ArrayList<String> keys = uploaded.getStringArrayListExtra("extra_data_upload_photo_list");
        assertEquals(1, keys.size());
        assertTrue(keys.get(0).startsWith("active_product/" + sn + "-enter1-"));
        Activity shown = Robolectric.buildActivity(com.garretro.task.module.activate.uploaded.UploadedPhotoActivity.class, uploaded).setup().get();
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rv_uploaded)).getAdapter().getItemCount());
        return keys.get(0);
    }

    private Activity scan(String sn, String phone, String productId) throws Exception {
        idle();
        FragmentActivity scanner = Robolectric.buildActivity(com.garretro.task.module.activate.scan.ActiveScanActivity.class, nextStarted()).setup().get();
        idle();
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.container);
        camera.decode("http://www.scanlink.example?deviceSN=" + sn + "&appTelephone=" + phone + "&productId=" + productId);
        return Robolectric.buildActivity(com.garretro.task.module.activate.confirm.ActiveConfirmActivity.class, nextStarted()).setup().get();
    }

    // ---- helpers

    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
