/*
 * Drives the work-record screens and the project register list under Robolectric, using the
 * Screens helpers, and checks the register JSON, the uploaded objects and the task status in the
 * stub server's State. open resolves a task route to an intent, checks the screen class and waits
 * until the fragment's OSS client exists. Fields are filled through bottom dialogs (pick), the
 * image selector (addPhotos), a signature popup (draw) and typed text; commit sends and confirms.
 * Results are read under a lock on the state by task and assertUploaded.
 */
package com.garretro.task.module.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.garretro.service.Screens.idle;
import static com.garretro.service.Screens.next;
import static com.garretro.service.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretro.service.Screens;
import com.garretro.service.TestServer;
import com.garretro.task.R;
import com.garretro.task.module.handle.HandleRegisterActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ISListActivity;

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

import stubs.server.State;
import stubs.server.StubServer;

/** Work record and register list, from the splash's auto-login against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WorkRecordTest {
    /**
     * Set once per class; task and assertUploaded read its State under the state's lock.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void surveyIsCompletedWithPhotosAndTheFormsFields() throws Exception {
        // open waits until the upload client is ready, since photos are uploaded on commit.
        Activity write = open("/task/write_task", WriteTaskActivity.class, "1016", "勘察");
        View root = write.findViewById(R.id.container);
        // Position 0 of can-install is stored as "0", as the first assertion below shows.
        pick(root, R.id.rl_can_install, 0);
        pick(root, R.id.rl_install_type, 0);
        ((EditText) root.findViewById(R.id.et_glass_width)).setText("800");
        ((EditText) root.findViewById(R.id.et_community)).setText("西湖小区");
        // Two photos into the common grid; the second becomes key prefix "common2", numbering from
        // 1.
        addPhotos(write, R.id.rv_common, "survey1.jpg", "survey2.jpg");
        // commit clicks commit and then the positive button of the confirm dialog.
        commit(write);
        // A navigator value appears once the survey is accepted; it is the home route asserted at
        // the end.
        waitFor(() -> vm(write).getNavigator().getValue() != null);
        JsonObject record = task("1016").register, info = record.getAsJsonObject("info");
        assertEquals("0", info.get("canInstall").getAsString());
        assertEquals("玻璃安装", info.get("installMethod").getAsString());
        assertEquals("800", info.get("glassWidth").getAsString());
        assertEquals("西湖小区", info.get("community").getAsString());
        // Index 1 of dealPictures is the second photo, so its key carries "common2".
        assertUploaded(record.getAsJsonArray("dealPictures").get(1).getAsString(), "task/survey/1016-common2-");
        assertEquals("已完成", task("1016").taskStatus);
        assertEquals("/main/home", vm(write).getNavigator().getValue().getPath());
    }

    @Test
    public void pipelineIsCompletedWithPhotosAndASignature() throws Exception {
        Activity write = open("/task/write_task", WriteTaskActivity.class, "1017", "全屋隐蔽安装");
        View root = write.findViewById(R.id.container);
        pick(root, R.id.rl_pipeline, 0);
        // Position 1 is stored as "1" in windOutlet, position 0 as "0".
        pick(root, R.id.rl_wind_gap, 1);
        pick(root, R.id.rl_wind_box, 0);
        addPhotos(write, R.id.rv_common, "pipe1.jpg");
        root.findViewById(R.id.tv_signature).performClick();
        // The signature tap shows a popup window, the latest one the application shadow saw.
        PopupWindow sign = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        draw(sign.getContentView().findViewById(R.id.signature_pad));
        sign.getContentView().findViewById(R.id.tv_confirm).performClick();
        // The signature prompt is hidden once the drawn signature is confirmed.
        waitFor(() -> root.findViewById(R.id.tv_signature).getVisibility() == View.GONE);
        commit(write);
        // This screen's completion is awaited on the server's status instead of the navigator.
        waitFor(() -> "已完成".equals(task("1017").taskStatus));
        JsonObject info = task("1017").register.getAsJsonObject("info");
        assertEquals("0", info.get("pipe").getAsString());
        assertEquals("1", info.get("windOutlet").getAsString());
        assertEquals("0", info.get("draughtDistributingBox").getAsString());
        // The signature is uploaded as its own object under "task/1017-signature-".
        assertUploaded(info.get("sign").getAsString(), "task/1017-signature-");
        assertUploaded(task("1017").register.getAsJsonArray("dealPictures").get(0).getAsString(), "task/1017-common1-");
    }

    @Test
    public void projectRegisterListIsSentAndTheScreenCloses() throws Exception {
        Activity handle = open("/task/handle_register", HandleRegisterActivity.class, "1018", "全屋竣工安装");
        View root = handle.findViewById(R.id.container);
        // Position 1 of the online-control dialog is stored as the text asserted for
        // onlineControl.
        pick(root, R.id.rl_control_online, 1);
        ((EditText) root.findViewById(R.id.et_noise)).setText("35");
        ((EditText) root.findViewById(R.id.et_remark)).setText("验收完成");
        // Opens a popup for one air outlet; its name, speed and PM2.5 are typed into it.
        root.findViewById(R.id.tv_add_wind_out).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_name)).setText("客厅");
        ((EditText) pop.findViewById(R.id.et_wind)).setText("3");
        ((EditText) pop.findViewById(R.id.et_pm25)).setText("12");
        pop.findViewById(R.id.tv_confirm).performClick();
        idle();
        root.findViewById(R.id.btn_commit).performClick();
        // The register screen closes itself once sending is done.
        waitFor(handle::isFinishing);
        JsonObject record = task("1018").register, info = record.getAsJsonObject("info");
        assertEquals("验收完成", record.get("dealDetails").getAsString());
        assertEquals("35", info.get("noise").getAsString());
        assertEquals("未联网", info.get("onlineControl").getAsString());
        JsonObject outlet = info.getAsJsonArray("windOutletData").get(0).getAsJsonObject();
        assertEquals("3", outlet.get("windSpeed").getAsString());
        assertEquals("12", outlet.get("pm25").getAsString());
        assertEquals("客厅", outlet.get("name").getAsString());
        // The status is not the completed one the write screens set; it stays as the unsent
        // survey's task keeps it.
        assertEquals("已接单", task("1018").taskStatus);

        // Reopening shows the outlet list saved on the server, one row named as typed.
        Activity again = open("/task/handle_register", HandleRegisterActivity.class, "1018", "全屋竣工安装");
        RecyclerView outlets = again.findViewById(R.id.rv_wind_gap);
        // Rows arrive asynchronously, so the child count is polled.
        waitFor(() -> outlets.getChildCount() == 1);
        assertEquals("客厅", ((TextView) outlets.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Screens.back(again);
    }

    @Test
    public void surveyWithoutCanInstallIsNotSent() throws Exception {
        Activity write = open("/task/write_task", WriteTaskActivity.class, "1001", "勘察");
        // Commit is tapped with nothing picked; no confirm dialog is handled here.
        write.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("请选择能否安装", ShadowToast.getTextOfLatestToast());
        // The status is unchanged, so nothing was sent.
        assertEquals("已接单", task("1001").taskStatus);
        Screens.back(write);
    }

    // ---- as the user goes

    private static Activity open(String path, Class<? extends Activity> screen, String taskId, String type) throws Exception {
        // The route is resolved to an intent first so the test fails if it leads to another screen
        // class.
        Intent intent = Screens.openTask(path, taskId, type);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Uploads need the OSS client, which the view model sets up after the screen starts.
        waitFor(() -> ossReady(activity));
        return activity;
    }

    /** Opens a row's bottom dialog and taps the item at position. */
    private static void pick(View root, int row, int position) throws Exception {
        root.findViewById(row).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(com.garretro.base.R.id.rv_dialog);
        // Positions count the dialog's laid-out children, not adapter positions.
        waitFor(() -> items.getChildCount() > position);
        View item = items.getChildAt(position);
        View tap = item.findViewById(com.garretro.base.R.id.fl_parent);
        (tap != null ? tap : item.findViewById(com.garretro.base.R.id.rl_parent)).performClick();
        idle();
    }

    /** Taps the grid's add tile and hands pictures back from the image selector. */
    private static void addPhotos(Activity screen, int grid, String... names) throws Exception {
        RecyclerView rv = screen.findViewById(grid);
        waitFor(() -> rv.getChildCount() > 0);
        // The last child of the grid is tapped, the tile that starts the image selector.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        idle();
        Intent selector = next();
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, selector).setup().get();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) paths.add(image(name));
        picker.returnPaths(paths);
        // The selector's result is handed back by hand, with the selector intent as the request.
        shadowOf(screen).receiveResult(selector, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static void commit(Activity write) {
        write.findViewById(R.id.btn_commit).performClick();
        // The latest dialog is taken right after the click, with no looper run in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.garretro.base.R.id.btn_positive).performClick();
        idle();
    }

    private static void draw(View pad) {
        // The pad needs a size so the touch points below fall inside it.
        pad.layout(0, 0, 600, 300);
        // One stroke: down at (50,50), moves at 20 and 40 ms, up at (400,200) at 60 ms.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 400, 200, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 400, 200, 0));
    }

    /**
     * Writes a 64×48 single-colour JPEG into the files directory and returns its path for the
     * selector.
     */
    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Reads through reflection: the container fragment's view model, its getMOssService, then that
     * object's private oss field, ready when non-null.
     */
    private static boolean ossReady(Activity screen) throws Exception {
        Fragment frag = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
        Object vm = frag.getClass().getMethod("getViewModel").invoke(frag);
        Object oss = vm.getClass().getMethod("getMOssService").invoke(vm);
        java.lang.reflect.Field f = oss.getClass().getDeclaredField("oss");
        f.setAccessible(true);
        return f.get(oss) != null;
    }

    private static BaseWriteTaskVM vm(Activity write) {
        Fragment frag = ((FragmentActivity) write).getSupportFragmentManager().findFragmentById(R.id.container);
        return ((BaseWriteTaskFrag<?, ?>) frag).getViewModel();
    }

    /**
     * The key must carry the prefix and the server must hold an object stored under that key.
     */
    private static void assertUploaded(String key, String prefix) {
        assertTrue(key, key.startsWith(prefix));
        State state = server.state();
        synchronized (state) {
            assertNotNull(key, state.objects.get(key));
        }
    }

    /**
     * Only the lookup is locked; the returned Task's fields are read after the lock is released.
     */
    private static State.Task task(String id) {
        State state = server.state();
        synchronized (state) {
            return state.tasks.get(id);
        }
    }
}
