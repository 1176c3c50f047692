/*
 * Drives the order screens end to end under Robolectric against a stub server. Each test logs in
 * through the splash, either with the cached account or by typing one, and reaches the product
 * picker through home's tools tab. After that it follows only the activities the app itself
 * starts, building each one from its own intent in next. Picked products are injected as bus
 * events rather than browsed, and results are checked both in screen text and in the server's
 * recorded state, read under that state object's lock. Every controller built through next or the
 * restore step goes into screens, so close can tear them down after each test.
 */
package com.garretro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.account.module.login.LoginActivity;
import com.garretro.base.bean.task.RecommendProduct;
import com.garretro.base.constant.PermissionConstant;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.main.module.home.MainActivity;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.order.address.adapter.CityAdapter;
import com.garretro.order.address.adapter.CountyAdapter;
import com.garretro.order.address.adapter.ProvinceAdapter;
import com.garretro.order.module.create.CreateOrderActivity;
import com.garretro.order.module.create.product.AddProductActivity;
import com.garretro.order.module.order.OrderSucceedActivity;
import com.garretro.order.module.user.detail.InfoEnterDetailActivity;
import com.garretro.order.module.user.number.InfoEnterNumberActivity;
import com.garretro.service.TestServer;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

/**
 * The order jobs as a salesman runs them: logged in by the splash with the saved account, the tools
 * tab's sell button opens /order/add_order_product, and each next screen is the one the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    /**
     * Fetched once for the class and used to inspect what the app sent, always while holding the
     * monitor of the object state() returns.
     */
    private static StubServer server;
    /**
     * Controllers in build order. The restore step relies on the last entry being the screen next
     * built most recently.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void server() {
        server = TestServer.get();
    }

    /** The screens a test opened close, so that no one of them hears the next test's events. */
    @After
    public void close() {
        // Each screen goes pause, stop, destroy in lifecycle order, so its teardown callbacks run
        // as they would on a device.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // Cleared because the list is static; otherwise the next test would destroy these
        // controllers a second time.
        screens.clear();
    }

    @Test
    public void pickProductsCountsPricesAndDelete() throws Exception {
        AddProductActivity add = openAddProduct();
        // Picking the same product twice should merge into one row whose count reads 2, as checked
        // below.
        pick("101", "3999.00");
        pick("101", "3999.00");
        pick("301", "1999.00");
        RecyclerView rv = add.findViewById(R.id.rv_product);
        assertEquals(3, rv.getChildCount());
        View first = rv.getChildAt(0);
        assertEquals("2", text(first, R.id.tv_count));
        click(first.findViewById(R.id.iv_add));
        assertEquals("3", text(first, R.id.tv_count));
        EditText cost = first.findViewById(R.id.et_cost);
        // 5000 is above the 3999.00 list price, so the screen shows the cost_over toast and puts
        // the field back to the list price.
        cost.setText("5000");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cost_over), ShadowToast.getTextOfLatestToast());
        assertEquals("3999.00", cost.getText().toString());
        // 3900 is accepted. It sits 99 below the list price, and that gap becomes the offer shown
        // later.
        cost.setText("3900");
        click(rv.getChildAt(1).findViewById(R.id.iv_delete));
        // The delete icon only opens a confirmation dialog; the row goes away when its positive
        // button is pressed.
        click(ShadowDialog.getLatestDialog().findViewById(com.garretro.base.R.id.btn_positive));
        // Lets the removal reach the list before its children are counted.
        idle();
        assertEquals(2, rv.getChildCount());
        String screen = texts(add.getWindow().getDecorView());
        // One row is left with count 3 at cost 3900, so the total is 3 × 3900 = 11700.
        assertTrue(screen, screen.contains(add.getString(R.string.total_amount, 11700f)));
        // Three items, each offered 3999 − 3900 = 99 off, give an offer of 3 × 99 = 297.
        assertTrue(screen, screen.contains(add.getString(R.string.product_count_offer, 3, 297f)));
        click(add.findViewById(R.id.tv_ok));
        CreateOrderActivity create = next(CreateOrderActivity.class);
        assertTrue(texts(create.getWindow().getDecorView()).contains("x3"));
        // Rebuilt from its saved state after the process died: a new view model, the same products.
        Bundle state = new Bundle();
        // next has just added the create screen's controller, so it is the last entry in the list.
        screens.get(screens.size() - 1).saveInstanceState(state);
        // A fresh controller built from the same intent receives the saved bundle in setup, as
        // after the process is killed.
        ActivityController<CreateOrderActivity> restored = Robolectric.buildActivity(CreateOrderActivity.class, create.getIntent()).setup(state);
        // Registered so that close also destroys the rebuilt screen.
        screens.add(restored);
        idle();
        assertTrue(texts(restored.get().getWindow().getDecorView()).contains("x3"));
    }

    @Test
    public void countStopsAt200() throws Exception {
        AddProductActivity add = openAddProduct();
        RecommendProduct product = pick("101", "3999.00");
        View row = ((RecyclerView) add.findViewById(R.id.rv_product)).getChildAt(0);
        // The one pick starts the count at 1, so 199 taps reach 200 and the last tap is refused
        // with the max-count toast.
        for (int i = 0; i < 200; i++) click(row.findViewById(R.id.iv_add));
        assertEquals(add.getString(R.string.max_count_product_toast), ShadowToast.getTextOfLatestToast());
        // The check reads the very object posted in the event, so it depends on the screen
        // updating that instance in place.
        assertEquals(200, product.getProductCount());
    }

    @Test
    public void customerByPhoneFoundIsLockedUnknownIsEmpty() throws Exception {
        CreateOrderActivity create = openCreateOrder();
        click(create.findViewById(R.id.rl_can_user_info));
        // Next is tapped with no number typed.
        click(next(InfoEnterNumberActivity.class).findViewById(R.id.tv_next));
        // peek leaves the queue untouched; null means nothing was started.
        assertNull("no number typed: no customer screen", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // A number the stub server already knows, so the detail screen comes back filled with that
        // customer.
        InfoEnterDetailActivity found = enterPhone(create, "13900000001");
        EditText name = found.findViewById(R.id.et_name);
        assertEquals("王先生", name.getText().toString());
        // A known customer's name comes back locked against editing.
        assertFalse(name.isEnabled());
        click(found.findViewById(R.id.tv_save));
        assertTrue(found.isFinishing());
        // On return, the create screen shows the customer's name and number joined by one space.
        assertTrue(texts(create.getWindow().getDecorView()).contains("王先生 13900000001"));

        // A number the server does not know: only the number is carried over, the name is left
        // empty and editable, and save stays off.
        InfoEnterDetailActivity unknown = enterPhone(create, "13911110001");
        assertEquals("13911110001", ((EditText) unknown.findViewById(R.id.et_number)).getText().toString());
        assertEquals("", ((EditText) unknown.findViewById(R.id.et_name)).getText().toString());
        assertTrue(unknown.findViewById(R.id.et_name).isEnabled());
        assertFalse(unknown.findViewById(R.id.tv_save).isEnabled());
    }

    @Test
    public void newCustomerOrderIsCreatedAndShown() throws Exception {
        AddProductActivity add = openAddProduct();
        pick("301", "1999.00");
        pick("301", "1999.00");
        // Two filters at 1999.00 and one at 199.00 give 2 × 1999 + 199 = 4197, checked on the
        // success screen.
        pick("701", "199.00");
        click(add.findViewById(R.id.tv_ok));
        CreateOrderActivity create = next(CreateOrderActivity.class);
        InfoEnterDetailActivity detail = enterPhone(create, "13911110002");
        ((EditText) detail.findViewById(R.id.et_name)).setText("赵女士");
        click(detail.findViewById(R.id.rl_sex));
        // Row 1 of the sex dialog; its stored value is checked in the server state below.
        clickRow(ShadowDialog.getLatestDialog(), com.garretro.base.R.id.rv_dialog, 1);
        click(detail.findViewById(R.id.rl_birthday));
        // The date picker is confirmed with the platform's OK label without being moved.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(android.R.string.ok)));
        click(detail.findViewById(R.id.rl_area));
        View area = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Levels are chosen in order, province, then city, then county, taking the first row of
        // each; the server later records the city.
        for (Class<?> level : new Class<?>[]{ProvinceAdapter.class, CityAdapter.class, CountyAdapter.class}) {
            clickRow(list(area, level), 0);
        }
        assertFalse("an empty address keeps save off", detail.findViewById(R.id.tv_save).isEnabled());
        ((EditText) detail.findViewById(R.id.et_address)).setText("科技园路2号");
        click(detail.findViewById(R.id.tv_save));
        // Saving goes through the server, so the test waits up to about five seconds for the
        // screen to close.
        until(() -> detail.isFinishing());
        synchronized (server.state()) {
            JsonObject consumer = server.state().consumers.get("13911110002");
            assertEquals("女", consumer.get("consumerSex").getAsString());
            // Confirming the unmoved picker stores the current day, formatted yyyy-MM-dd.
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), consumer.get("birthday").getAsString());
        }

        click(create.findViewById(R.id.rl_plan_time));
        Dialog plan = ShadowDialog.getLatestDialog();
        View day = plan.findViewById(R.id.wv_month);
        // Taps one row below the centre of the day wheel.
        tap(day, 1);
        click(plan.findViewById(R.id.tv_confirm));
        // Commit stays off here because no salesman has been chosen yet.
        assertFalse(create.findViewById(R.id.tv_commit).isEnabled());
        click(create.findViewById(R.id.rl_sales_man));
        // Row 1 of the seller list; the created order must carry salesmanId 802.
        clickRow(ShadowDialog.getLatestDialog(), R.id.rv_seller, 1);
        ((EditText) create.findViewById(R.id.et_remarks)).setText("下午送");
        assertTrue(create.findViewById(R.id.tv_commit).isEnabled());
        click(create.findViewById(R.id.tv_commit));
        OrderSucceedActivity done = next(OrderSucceedActivity.class);

        JsonObject order = null;
        synchronized (server.state()) {
            // Finds the order by the customer's phone; if several match, the last one wins.
            for (JsonObject o : server.state().orders.values()) {
                if ("13911110002".equals(o.get("consumerTelephone").getAsString())) order = o;
            }
            assertNotNull(order);
            assertEquals("802", order.get("salesmanId").getAsString());
            assertEquals("深圳市", order.get("serviceCity").getAsString());
            // Only a start time was picked, so the order has no end field.
            assertTrue(order.has("planInstallTime") && !order.has("planInstallTimeEnd"));
            assertTrue(server.state().tasks.containsKey(order.get("taskId").getAsString()));
        }
        String screen = texts(done.getWindow().getDecorView());
        assertTrue(screen, screen.contains(order.get("orderCode").getAsString()));
        assertTrue(screen, screen.contains("¥4197.00"));
        // texts puts '|' after every TextView, so "model|x2" means the count text comes straight
        // after the model's text.
        assertTrue(screen, screen.contains("净化器 PF-10|x2") && screen.contains("滤网 FL-01|x1"));
    }

    @Test
    public void freshLoginShowsTheUserAsOrderer() throws Exception {
        // Permissions are granted but no account is saved here, so the splash is expected to open
        // login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000002");
        ((EditText) login.findViewById(R.id.etPwd)).setText("654321");
        click(login.findViewById(R.id.btn_login));
        AddProductActivity add = sell(next(MainActivity.class));
        pick("301", "1999.00");
        click(add.findViewById(R.id.tv_ok));
        // The orderer field shows the user who just logged in, not the seed account.
        assertEquals("李师傅", text(next(CreateOrderActivity.class).getWindow().getDecorView(), R.id.tv_user_name));
    }

    // ---- the app's start and its screens

    /** The splash logs in with the saved account and opens home. */
    private static AddProductActivity openAddProduct() throws Exception {
        // Seed account the splash logs in with, so every test built on this starts as the same
        // salesman.
        AccountCache.INSTANCE.savePhone("13800000001");
        AccountCache.INSTANCE.savePassword("123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return sell(next(MainActivity.class));
    }

    /** The tools tab's sell button opens the products. */
    private static AddProductActivity sell(MainActivity home) throws Exception {
        // The tools tab has to be selected before the sell button can be tapped.
        click(home.findViewById(com.garretro.main.R.id.rbTools));
        click(home.findViewById(com.garretro.main.R.id.tv_sell));
        return next(AddProductActivity.class);
    }

    private static CreateOrderActivity openCreateOrder() throws Exception {
        AddProductActivity add = openAddProduct();
        pick("301", "1999.00");
        click(add.findViewById(R.id.tv_ok));
        return next(CreateOrderActivity.class);
    }

    /** What /task/select_product hands back when a product of the catalogue is picked (tag 101). */
    private static RecommendProduct pick(String id, String perCost) {
        // The per cost and real cost are both set to the list price, so a picked row starts with
        // no discount. The model name is chosen from the id.
        RecommendProduct product = new RecommendProduct();
        product.setProductId(id);
        product.setPerCost(perCost);
        product.setRelCost(perCost);
        product.setProductModelStr("301".equals(id) ? "净化器 PF-10" : "701".equals(id) ? "滤网 FL-01" : "壁挂新风机 WA-100");
        // Posted on the default bus; idle then delivers it on the main thread and lets the list
        // update.
        EventBus.getDefault().post(new EventMessage<>(101, product));
        idle();
        return product;
    }

    private static InfoEnterDetailActivity enterPhone(CreateOrderActivity create, String phone) throws Exception {
        click(create.findViewById(R.id.rl_can_user_info));
        InfoEnterNumberActivity number = next(InfoEnterNumberActivity.class);
        ((EditText) number.findViewById(R.id.et_number)).setText(phone);
        click(number.findViewById(R.id.tv_next));
        return next(InfoEnterDetailActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        // A one-slot array, because the lambda can only capture an effectively final holder.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes each intent, so intents for other activity types are
        // dropped while polling for the wanted one.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && type.getName().equals(started[0].getComponent().getClassName()));
        // setup runs create, start and resume with the app's own intent, so the screen sees the
        // extras it was launched with.
        ActivityController<T> screen = Robolectric.buildActivity(type, started[0]).setup();
        screens.add(screen);
        T activity = screen.get();
        idle();
        return activity;
    }

    private static void clickRow(Dialog dialog, int list, int row) {
        clickRow((RecyclerView) dialog.findViewById(list), row);
    }

    private static void clickRow(RecyclerView list, int row) {
        // A RecyclerView creates no children until it is measured and laid out; here that is 720
        // px wide and at most 1280 px tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // row is a child index, so only rows laid out within that height can be reached.
        click(list.getChildAt(row));
    }

    /** The list of the dialog's pages whose adapter is of this type, once the dialog is laid out. */
    private static RecyclerView list(View root, Class<?> adapter) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        return find(root, adapter);
    }

    private static RecyclerView find(View view, Class<?> adapter) {
        // Depth-first search; the first list whose adapter is of the given type wins, and null
        // means none was found.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on the wheel's row rows below its centre. */
    private static void tap(View wheel, int rows) {
        // The tap lands at half the height plus rows × scaledDensity × 14 × 2.2. For example,
        // scaledDensity 1 and rows 1 give 30.8 px below centre; x is fixed at 10.
        float y = wheel.getHeight() / 2f + rows * wheel.getResources().getDisplayMetrics().scaledDensity * 14 * 2.2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** A finger's tap on the middle of the view: a disabled view ignores it. */
    private static void click(View view) {
        // Pending layout and posts run first, so the view has its real size and centre.
        idle();
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, so the view treats it as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers and anything they post before the caller asserts.
        idle();
    }

    private static View withText(View view, String text) {
        // Matches the whole text exactly and returns the first TextView found depth-first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Each TextView's text is followed by '|', in depth-first order, so assertions can match
        // texts that sit next to each other.
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static void until(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        // Checks once straight away, then up to 50 more times 100 ms apart, about five seconds.
        // Real sleep lets server threads finish, and idle runs their results on the main thread.
        for (int i = 0; i < 50 && !ok; i++) {
            Thread.sleep(100);
            idle();
            ok = done.call();
        }
        assertTrue("timed out", ok);
    }

    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
