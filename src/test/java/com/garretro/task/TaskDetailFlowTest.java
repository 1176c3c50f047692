/*
 * Runs the task detail screen, and the screens it opens, end to end. Each test grants permissions,
 * saves an account, starts the splash, and waits for it to start home. It then routes to
 * /task/detail with a hand-built task and starts each next activity from the intent the previous
 * one queued. Where a target screen belongs to another module, the test reads the path from the
 * view model's navigator instead of starting that screen. Saved changes are checked either in the
 * stub server's state, under its lock, or by reloading the pending list through the repository.
 */
package com.garretro.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.bean.task.Product;
import com.garretro.base.bean.task.Task;
import com.garretro.base.data.task.remote.TaskRepository;
import com.garretro.base.bean.task.TaskDetail;
import com.garretro.base.arch.Navigator;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.task.module.details.TaskDetailVM;
import com.garretro.task.module.details.remote.RemoteCompleteVM;
import com.garretro.task.module.details.transfer.TransferTaskVM;
import com.garretro.base.base.BaseViewModel;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.main.module.home.MainActivity;
import com.garretro.service.TestServer;
import com.garretro.task.module.details.TaskDetailActivity;
import com.garretro.task.module.details.product.ProductDetailActivity;
import com.garretro.task.module.details.remote.RemoteCompleteActivity;
import com.garretro.task.module.details.transfer.TransferTaskActivity;
import com.garretro.task.module.newtask.NewTaskActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

import stubs.server.State;
import stubs.server.StubServer;

/** Task detail and the screens it opens, run from the splash's auto-login against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailFlowTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void detailShowsServerDataAndMenuOpensTransferWithTheTask() throws Exception {
        // For task 1001 the server data gives an accepted status, a remark and an order block, but
        // no process records. So the order section is visible and the record section is hidden.
        Activity detail = openDetail("13800000001", "123456", task("1001", "勘察", null));
        assertTrue(text(detail.findViewById(R.id.kv_task_status)).contains("已接单"));
        assertTrue(text(detail.findViewById(R.id.kv_user_remark)).contains("确认窗户能否安装壁挂机"));
        assertTrue(text(detail.findViewById(R.id.ll_order_msg)).contains("深圳南山服务站"));
        assertTrue(detail.findViewById(R.id.tv_order).isShown() && detail.findViewById(R.id.ll_order_msg).isShown());
        assertFalse(detail.findViewById(R.id.tv_record).isShown() || detail.findViewById(R.id.ll_process_record).isShown());
        // Menu item 0 starts the transfer screen, and its intent must carry the id and type of the
        // task that was passed in.
        Intent transfer = menu(detail, 0);
        assertEquals(TransferTaskActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("1001", transfer.getStringExtra("extra_data_task_id"));
        assertEquals("勘察", transfer.getStringExtra("extra_data_task_type"));
    }

    @Test
    public void callAndMapNavigationStartTheirApps() throws Exception {
        Activity detail = openDetail("13800000001", "123456", task("1006", "维修", null));
        // The phone row's icon is the first ImageView inside it. Tapping it opens a confirmation
        // dialog, and only the positive button starts the dial intent.
        image(detail.findViewById(R.id.kv_user_telephone)).performClick();
        positive();
        assertEquals("tel:13900000003", next().getDataString());
        detail.findViewById(R.id.iv_location).performClick();
        idle();
        // With no map package installed, the tap shows this toast.
        assertEquals("请先安装地图应用", ShadowToast.getTextOfLatestToast());
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Once a package with this name is installed, the tap opens a dialog listing one map
        // entry. The test waits until the list has laid out that row.
        shadowOf(detail.getPackageManager()).installPackage(gaode);
        detail.findViewById(R.id.iv_location).performClick();
        RecyclerView maps = ShadowDialog.getLatestDialog().findViewById(com.garretro.base.R.id.rv_dialog);
        waitFor(() -> maps.getChildCount() == 1);
        // Tapping the entry's frame starts an intent aimed at that package, using a URI in the
        // package's own scheme.
        maps.getChildAt(0).findViewById(com.garretro.base.R.id.fl_parent).performClick();
        Intent navi = next();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString().startsWith("androidamap://keywordNavi"));
    }

    @Test
    public void mainButtonFollowsTypeAndState() throws Exception {
        // Each call logs in again and opens a fresh detail screen. The button's label and route
        // depend on the task passed in, and the navigator's data is always the task id.
        assertNext(task("1006", "维修", null), "工单结算", "/task/settle_task");
        assertNext(task("1008", "保养", null), "填写回单", "/task/write_task");
        assertNext(task("1011", "其它", null), "填写回单", "/task/write_task");
        assertNext(task("1003", "全屋竣工安装", null), "产品激活", "/task/active_product");
        // getStickyEvent returns the latest sticky event of that class, so this checks the event
        // posted while activating task 1003.
        EventMessage<?> sticky = EventBus.getDefault().getStickyEvent(EventMessage.class);
        assertEquals(5001, sticky.getTag());
        assertEquals("1003", ((TaskDetail) sticky.getData()).getTaskId());
    }

    @Test
    public void menuWithoutRemoteCompleteSendsItsSecondItemToHandleRegister() throws Exception {
        Activity detail = openDetail("13800000001", "123456", task("1002", "全屋隐蔽安装", null));
        // Task 1002's menu has two items and no remote-complete entry. So position 1 leads to
        // register handling here, while for task 2003 it is remote completion.
        ListView items = moreMenu(detail);
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(null, 1, 1);
        assertEquals("/task/handle_register", path(detail, TaskDetailVM.class));
    }

    @Test
    public void transferWithReasonLeavesTheTaskTransferred() throws Exception {
        Activity detail = openDetail("13800000002", "654321", task("2001", "勘察", null));
        // The transfer screen is started from the menu's intent, so its extras are exactly what
        // the detail screen put in.
        Activity transfer = Robolectric.buildActivity(TransferTaskActivity.class, menu(detail, 0)).setup().get();
        transfer.findViewById(R.id.btn_transfer).performClick();
        positive();
        idle();
        assertEquals("已接单", status("2001")); // no reason: nothing is sent
        EditText reason = transfer.findViewById(R.id.et_content);
        // new char[100] holds 100 NUL characters; replacing each one gives a reason exactly 100
        // characters long.
        reason.setText(new String(new char[100]).replace('\0', '字'));
        reason.setSelection(50);
        reason.getText().insert(50, "多"); // typed in the middle of a full reason
        assertEquals(100, reason.length());
        // The insertion is rejected as a whole instead of pushing a character off the end, so the
        // 100 original characters stay unchanged.
        assertEquals(-1, reason.getText().toString().indexOf('多'));
        reason.setText("客户改约别的师傅");
        transfer.findViewById(R.id.btn_transfer).performClick();
        positive();
        // The server's copy changes only after the request arrives, so it is polled rather than
        // read once.
        waitFor(() -> "已转移".equals(status("2001")));
        // The navigator value is also set after the reply, so the test waits for it before reading
        // its path.
        waitFor(() -> ViewModelProviders.of((android.support.v4.app.FragmentActivity) transfer).get(TransferTaskVM.class).getNavigator().getValue() != null);
        assertEquals("/main/home", path(transfer, TransferTaskVM.class));
        // pendingIds reloads through the app's repository, so this shows that the transferred task
        // has left the app's own pending list.
        assertFalse(pendingIds().contains("2001"));
    }

    @Test
    public void recordsExpandAndRemoteCompleteFinishesTheTask() throws Exception {
        // Under this account, task 2003 has two process records, and the collapsed list shows only
        // one. The task has no order block.
        Activity detail = openDetail("13800000002", "654321", task("2003", "保养", null));
        ViewGroup records = detail.findViewById(R.id.ll_process_record);
        assertEquals(1, records.getChildCount());
        assertTrue(text(records).contains("第二次上门"));
        assertTrue(records.isShown() && detail.findViewById(R.id.tv_record).isShown());
        assertFalse(detail.findViewById(R.id.tv_order).isShown() || detail.findViewById(R.id.ll_order_msg).isShown());
        // Tapping the record bar expands the list to both records.
        detail.findViewById(R.id.ll_record_bottom).performClick();
        assertEquals(2, records.getChildCount());
        assertTrue(text(records).contains("第一次上门"));
        Activity remote = Robolectric.buildActivity(RemoteCompleteActivity.class, menu(detail, 1)).setup().get();
        ((EditText) remote.findViewById(R.id.et_content)).setText("电话指导客户完成保养");
        remote.findViewById(R.id.btn_commit).performClick();
        positive();
        waitFor(() -> "已完成".equals(status("2003")));
        waitFor(() -> ViewModelProviders.of((android.support.v4.app.FragmentActivity) remote).get(RemoteCompleteVM.class).getNavigator().getValue() != null);
        assertEquals("/main/home", path(remote, RemoteCompleteVM.class));
    }

    @Test
    public void productRowOpensProductDetailRows() throws Exception {
        // A task with one product row. Tapping the product type row starts ProductDetailActivity,
        // which loads two rows from the server.
        Task task = task("1007", "保养", Collections.singletonList(new Product("新风机", 1)));
        Activity detail = openDetail("13800000001", "123456", task);
        detail.findViewById(R.id.kv_task_product_type).performClick();
        idle();
        Intent intent = next();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        RecyclerView rv = product.findViewById(R.id.rv_product);
        waitFor(() -> rv.getChildCount() == 2);
        assertTrue(text(rv).contains("DMFA09000001"));
        assertTrue(text(rv).contains("DMPF09000001"));
    }

    @Test
    public void newTaskListReceivesAll() throws Exception {
        login("13800000002", "654321");
        // route() navigates from the splash and returns the queued intent, so the new-task screen
        // starts with exactly the extras its route adds.
        Activity list = Robolectric.buildActivity(NewTaskActivity.class, route("/task/new")).setup().get();
        RecyclerView rv = list.findViewById(R.id.newTaskRv);
        waitFor(() -> rv.getChildCount() == 2);
        assertTrue(text(rv).contains("RW2002"));
        TextView receive = rv.findViewById(R.id.btn_receive);
        assertEquals("接单", receive.getText().toString()); // one new task: accept, not accept all
        receive.performClick();
        // Accepting updates the server and then closes the list; both conditions are polled
        // together.
        waitFor(() -> "已接单".equals(status("2002")) && list.isFinishing());
        assertTrue(pendingIds().contains("2002"));
    }

    // ---- as the user goes: splash logs in with the saved account, home opens the route

    private static Activity splash;

    /**
     * Grants the runtime permissions the screens ask for and discards any intents still queued, so
     * later calls to next() see only what this login starts. It then saves the account and starts
     * the splash, which must start MainActivity once its automatic login completes. The splash is
     * kept as the context for every route.
     */
    private static void login(String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens an earlier step opened
        }
        AccountCache.INSTANCE.savePhone(phone);
        AccountCache.INSTANCE.savePassword(password);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] home = new Intent[1];
        // The check home[0] != null stops the lambda from polling again once it has the intent,
        // because each poll removes an intent from the queue.
        waitFor(() -> home[0] != null || (home[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
    }

    /** The pending task as the home list hands it on. */
    private static Task task(String id, String type, List<Product> products) {
        // Only the id, the type and the products vary. The second field is "RW" plus the id, for
        // example RW1001, and the remaining fields are empty or null.
        return new Task(id, "RW" + id, type, "", "", null, null, null, products, null);
    }

    private static Intent route(String path) {
        // ARouter starts the activity through the splash; under Robolectric this only queues the
        // intent, which next() then takes.
        ARouter.getInstance().build(path).navigation(splash);
        return next();
    }

    private static Activity openDetail(String phone, String password, Task task) throws Exception {
        login(phone, password);
        ARouter.getInstance().build("/task/detail").withParcelable("extra_data_task", task).navigation(splash);
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class, next()).setup().get();
        // Waits until the status row shows a text containing 已, as every status used here does.
        // This ensures the server's detail is on screen before the test asserts anything.
        waitFor(() -> text(detail.findViewById(R.id.kv_task_status)).contains("已"));
        return detail;
    }

    /** The main button's text, and where it sends the app (the target screens are other areas'). */
    private static void assertNext(Task task, String text, String path) throws Exception {
        Activity detail = openDetail("13800000001", "123456", task);
        assertEquals(text, ((TextView) detail.findViewById(R.id.btn_next)).getText().toString());
        detail.findViewById(R.id.btn_next).performClick();
        // The navigator is read right after the click, with no wait, so the button must set it
        // synchronously from detail data that is already loaded.
        Navigator<Object> to = ViewModelProviders.of((android.support.v4.app.FragmentActivity) detail).get(TaskDetailVM.class)
                .getNavigator().getValue();
        assertEquals(path, to.getPath());
        assertEquals(task.getTaskId(), to.getData());
    }

    /**
     * Depth-first search for the first ImageView, starting with v itself; returns null if there is
     * none.
     */
    private static View image(View v) {
        if (v instanceof ImageView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = image(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the toolbar's more icon and returns the popup's list. */
    private static ListView moreMenu(Activity detail) {
        Toolbar bar = detail.findViewById(R.id.tb_title);
        // The toolbar's first menu item is the more icon. Running its action opens a popup window,
        // which the shadow application records as the latest one.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(com.garretro.base.R.id.lv_more);
    }

    private static Intent menu(Activity detail, int position) {
        // The clicked view is null, and the position doubles as the row id.
        moreMenu(detail).performItemClick(null, position, position);
        idle();
        return next();
    }

    /** Where the screen's view model last sent the app (used where the target screen is another area's). */
    private static String path(Activity a, Class<? extends BaseViewModel> type) {
        // ViewModelProviders returns the instance already stored for the activity, so this is the
        // same view model the screen uses.
        return ViewModelProviders.of((android.support.v4.app.FragmentActivity) a).get(type).getNavigator().getValue().getPath();
    }

    private static void positive() {
        // Confirms the most recently shown dialog through the positive button of the base module's
        // dialog layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.garretro.base.R.id.btn_positive).performClick();
    }

    private static Intent next() {
        // Takes the next queued intent and removes it from the queue, failing if nothing was
        // started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The ids of the home tab's pending list, as the app loads it. */
    private static List<String> pendingIds() {
        List<String> ids = new java.util.ArrayList<>();
        // blockingGet waits on the test thread for the repository's request, so the main looper
        // does not need to run.
        for (Task t : TaskRepository.Companion.get().getTasks().blockingGet().getTaskList()) ids.add(t.getTaskId());
        return ids;
    }

    private static String status(String taskId) {
        State state = server.state();
        // The lookup runs under the state object's lock, because the server updates task statuses
        // there as the app's requests arrive.
        synchronized (state) {
            return state.tasks.get(taskId).taskStatus;
        }
    }

    /**
     * Joins the text of the TextViews under v, adding a newline after each child's text. A view
     * that is neither a TextView nor a ViewGroup contributes an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return b.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs up to 300 rounds, each a real 50 ms sleep plus 50 ms of main-looper time, for about
        // 15 s in total. This gives both network replies and delayed posts time to run, and the
        // condition is asserted once more at the end.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(done.call());
    }
}
