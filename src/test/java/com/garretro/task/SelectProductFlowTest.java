/*
 * Drives a logged-in run that starts at the splash screen. The saved account leads to home, the
 * tools tab's sell entry opens the add-product screen, and the first row of that screen's list
 * opens product selection. The test waits for five category tabs from the stub server, picks the
 * first product, confirms, and checks that the order list now names it. Each screen is built by
 * hand from the intent the previous one queued, and the main looper is drained between steps
 * because nothing else runs it.
 */
package com.garretro.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretro.base.constant.PermissionConstant;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.main.module.home.MainActivity;
import com.garretro.main.module.splash.SplashActivity;
import com.garretro.order.module.create.product.AddProductActivity;
import com.garretro.service.TestServer;
import com.garretro.task.adapters.SelectProductAdapter;
import com.garretro.task.module.select.SelectProductActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** From the order's product list a tap on the add row opens /task/select_product; the pick comes back. */
@RunWith(RobolectricTestRunner.class)
public class SelectProductFlowTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void pickFromCatalogueComesBackToOrder() throws Exception {
        // The splash logs in with this saved account, so the run reaches home without typing
        // credentials.
        AccountCache.INSTANCE.savePhone("13800000001");
        AccountCache.INSTANCE.savePassword("123456");
        // The permissions are granted before the splash starts, so its permission check finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity home = next(MainActivity.class);
        click(home.findViewById(com.garretro.main.R.id.rbTools));
        click(home.findViewById(com.garretro.main.R.id.tv_sell));
        AddProductActivity add = next(AddProductActivity.class);
        RecyclerView order = add.findViewById(com.garretro.order.R.id.rv_product);
        click(order.getChildAt(0));

        SelectProductActivity select = next(SelectProductActivity.class);
        TabLayout tabs = select.findViewById(R.id.tb_product);
        // The tabs come from the server, so the test polls until all five categories have arrived.
        until(() -> tabs.getTabCount() == 5);
        assertEquals("恒氧壁挂新风机", tabs.getTabAt(0).getText().toString());
        View decor = select.getWindow().getDecorView();
        RecyclerView products = find(decor, SelectProductAdapter.class);
        click(products.getChildAt(0));
        assertEquals("壁挂新风机 WA-100", ((TextView) select.findViewById(R.id.tv_select_product)).getText().toString());
        click(select.findViewById(R.id.tv_ok));
        assertTrue(select.isFinishing());
        // The list has two rows, and row 0, which was the add row tapped above, now shows the
        // picked product.
        assertEquals(2, order.getChildCount());
        assertTrue(texts(order.getChildAt(0)).contains("壁挂新风机 WA-100"));
    }

    /**
     * Polls the application's queue of started activities until it finds an intent for the wanted
     * class. It then creates and resumes that activity from the intent and drains the looper. Each
     * poll removes the intent it returns, so intents for other classes are discarded along the
     * way.
     */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the matched intent, because a lambda
        // cannot assign a local variable.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        idle();
        return activity;
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is an instance of the given
     * class. A view is tested before its children, and the result is null when nothing matches.
     */
    private static RecyclerView find(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Concatenates the text of every TextView in the subtree, depth first. Each text is followed
     * by '|' so separate texts cannot join into a false match in a contains check.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /**
     * Sends a down event and an up event at the view's centre, 50 ms apart, so the tap goes
     * through the view's own touch handling. The looper is drained first so the view has its size
     * and pending posts are done, and drained again afterwards so the click work posted on the up
     * event runs.
     */
    private static void click(View view) {
        idle();
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Checks once, then up to 50 more times at 100 ms intervals, draining the looper before each
     * retry. Network replies therefore get about five seconds to land before the assertion fails.
     */
    private static void until(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        for (int i = 0; i < 50 && !ok; i++) {
            Thread.sleep(100);
            idle();
            ok = done.call();
        }
        assertTrue("timed out", ok);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
