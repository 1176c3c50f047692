/*
 * Drives the settle screen of maintenance and repair tasks under Robolectric against the stub
 * server. openSettle logs in through Flow and opens the settle route with the task id and type;
 * addDevice scans a device code and picks one service on the select-service screen it opens. One
 * test pays and checks the completion screen and the task the server stored, including its status,
 * cost and cost records; the other scans a serial the server refuses and waits for the refusal
 * toast.
 */
package com.garretro.task.module.settle;

import static com.garretro.task.module.activate.Flow.nextStarted;
import static com.garretro.task.module.activate.Flow.row;
import static com.garretro.task.module.activate.Flow.start;
import static com.garretro.task.module.activate.Flow.text;
import static com.garretro.task.module.activate.Flow.waitFor;
import static com.garretro.task.module.activate.Flow.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garretro.service.TestServer;
import com.garretro.task.R;
import com.garretro.task.module.activate.Flow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Settlement of a maintenance task, from the splash's auto-login to the settle screen the task detail opens. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    /**
     * Set once per class; tasks read from its State are read under a lock on that state.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void settlesTaskWithTwoDevicesAndTheirServices() throws Exception {
        Activity settle = openSettle("1007", "保养");
        // Each call adds one row, so the two rows follow scan order: row 1 is the second serial.
        addDevice(settle, "DMFA09000001", "清洗保养");
        addDevice(settle, "DMPF09000001", "更换滤网");
        RecyclerView devices = settle.findViewById(R.id.rv_service);
        assertEquals(2, devices.getAdapter().getItemCount());
        assertEquals("DMPF09000001", text(row(devices, 1), R.id.tv_sn));
        ((EditText) withText(settle.findViewById(R.id.ll_pay), "")).setText("188");
        settle.findViewById(R.id.btn_ok).performClick();

        // Polled because the completion screen starts only after the settle request is answered.
        Activity complete = start(waitFor(Flow::nextStarted)).get();
        // The amount 188 is shown with two decimals, and the server's cost is stored the same way.
        assertEquals("188.00", text(complete.getWindow().getDecorView(), R.id.tv_paid));
        synchronized (server.state()) {
            State.Task task = server.state().tasks.get("1007");
            assertEquals("已结算", task.taskStatus);
            assertEquals("188.00", task.cost);
            // One cost record per added device; the first record's deductionTicket is checked.
            assertEquals(2, task.settle.getAsJsonArray("costRecord").size());
            assertEquals("washTicket", task.settle.getAsJsonArray("costRecord").get(0).getAsJsonObject().get("deductionTicket").getAsString());
        }
    }

    @Test
    public void deviceTheServerDoesNotKnowGetsItsMessage() throws Exception {
        Activity settle = openSettle("1006", "维修");
        withText(settle.getWindow().getDecorView(), "添加设备").performClick();
        // The returned controller is unused; only the toast matters.
        start(Flow.scan("http://dm.example/app.html?sn=DMXX00000000"));
        // Polled, because the toast appears only after the server has answered the scanned serial.
        waitFor(() -> "device DMXX00000000 is not registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Unlike the activation tests, no task detail is posted first; the route gets only the id and
     * type.
     */
    private static Activity openSettle(String taskId, String taskType) throws Exception {
        FragmentActivity splash = Flow.login();
        Bundle extras = new Bundle();
        extras.putString("extra_data_task_id", taskId);
        extras.putString("extra_data_task_type", taskType);
        return start(Flow.open(splash, "/task/settle_task", extras)).get();
    }

    /** Adds a device by scanning its code and picking one service on the select-service screen. */
    private static void addDevice(Activity settle, String sn, String service) throws Exception {
        withText(settle.getWindow().getDecorView(), "添加设备").performClick();
        Activity select = start(Flow.scan("http://dm.example/app.html?sn=" + sn)).get();
        RecyclerView services = select.findViewById(R.id.rv_service);
        // Waits for at least two services and a bound row 1, so the service text can be found
        // among the rows.
        waitFor(() -> services.getAdapter().getItemCount() > 1 && row(services, 1) != null);
        withText(services, service).performClick();
        select.findViewById(R.id.btn_ok).performClick();
        // Runs the main looper so the settle screen receives the device before the next scan or
        // read.
        Flow.idle();
    }
}
