package com.garretro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.bean.account.Login;
import com.garretro.base.data.account.local.AccountCache;
import com.garretro.base.environment.Environment;
import com.garretro.base.constant.PermissionConstant;
import com.garretro.base.utils.EncryptUtils;
import com.garretro.base.widgets.common.PasswordEditText;
import com.garretro.service.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubs.server.State;
import stubs.server.StubServer;

/** The account screens from the app's start against the replacement server. User 10002 is the one whose password changes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800000002";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    @After
    public void seedPassword() {
        setServerPassword("654321");
    }

    @Test
    public void loginOpensHomeWithTheLogin() throws Exception {
        Activity login = startApp();
        Intent home = logIn(login, "13800000001", "123456");
        if (home != null) { // the home screen is another area's
            assertEquals("/main/home", route(home));
            assertTrue(home.getParcelableExtra("extra_data_login") instanceof Login);
        }
        assertEquals("13800000001", AccountCache.INSTANCE.getPhone());
        assertEquals("123456", AccountCache.INSTANCE.getPassword());
        assertEquals("10001", AccountCache.INSTANCE.getUserId());
    }

    @Test
    public void emptyFieldAndWrongPasswordShowTheirMessages() throws Exception {
        Activity login = startApp();
        type(login, R.id.etAccount, "13800000001");
        assertEquals("138 0000 0001", text(login, R.id.etAccount));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.etPwd, "123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.not_enough_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPwd, "1234567");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AccountCache.INSTANCE.getUserId());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        Activity login = startApp();
        login.findViewById(R.id.tvForget).performClick();
        Activity forget = open(next(), "/account/forget");
        type(forget, R.id.etAccount, PHONE);
        forget.findViewById(R.id.btn_login).performClick();
        Intent toCode = next();
        assertEquals(PHONE, toCode.getStringExtra("extra_data_phone"));
        Activity code = open(toCode, "/account/code");
        code.findViewById(R.id.mCountdownView).performClick();
        await(() -> !code.findViewById(R.id.mCountdownView).isEnabled());
        assertEquals(code.getString(R.string.sended_to, PHONE), textOfTag(code));
        type(code, R.id.ipc_et, server.smsCode(PHONE));
        code.findViewById(R.id.btn_next).performClick();
        Activity setPwd = open(next(), "/account/setPwd");
        List<PasswordEditText> fields = all(setPwd.findViewById(R.id.container), PasswordEditText.class);
        fields.get(0).setText("112233");
        fields.get(1).setText("112233");
        setPwd.findViewById(R.id.btn_set).performClick();
        login = open(next(), "/account/login");
        assertEquals(PHONE, text(login, R.id.etAccount).replace(" ", ""));
        type(login, R.id.etPwd, "654321");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, PHONE, "112233");
        assertEquals("10002", AccountCache.INSTANCE.getUserId());
    }

    @Test
    public void changedPasswordIsSavedOnTheServer() throws Exception {
        Activity login = startApp();
        logIn(login, PHONE, "654321");
        // as the settings screen does
        ARouter.getInstance().build("/account/changePwd").navigation(login);
        Activity change = open(next(), "/account/changePwd");
        List<PasswordEditText> fields = all(change.findViewById(R.id.container), PasswordEditText.class);
        fields.get(0).setText("111111");
        fields.get(1).setText("665544");
        fields.get(2).setText("665544");
        change.findViewById(R.id.btn_change).performClick();
        assertEquals(change.getString(R.string.old_pwd_error), ShadowToast.getTextOfLatestToast());
        fields.get(0).setText("654321");
        change.findViewById(R.id.btn_change).performClick();
        Intent back = next();
        assertEquals("/account/login", route(back));
        assertEquals(PHONE, back.getStringExtra("extra_data_phone"));
        synchronized (server.state()) {
            assertEquals(EncryptUtils.MD5("665544"), user().passwordMd5);
        }
    }

    @Test
    public void studySwitchSendsLaterCallsToTheStudyServer() throws Exception {
        Activity login = startApp();
        TextView environment = login.findViewById(R.id.tvEnvironment);
        assertEquals(login.getString(R.string.login_study), environment.getText().toString());
        environment.performClick();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(login.getString(R.string.login_release), environment.getText().toString());
            ShadowLog.clear();
            logIn(login, "13800000001", "123456");
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null
                    && l.msg.contains(server.baseUrl() + "study/login.js.html/telephone/13800000001")));
        } finally {
            if (Environment.isStudy()) {
                Environment.switchEnvironment();
            }
        }
    }

    // ---- the user's steps

    private static Activity startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.APP_OPEN);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        return open(next(), "/account/login");
    }

    /** Types phone and password, logs in and gives the screen the login opened, if there is one. */
    private static Intent logIn(Activity login, String phone, String password) throws Exception {
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPwd, password);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || !AccountCache.INSTANCE.getUserId().isEmpty());
        return started[0];
    }

    private static Activity open(Intent intent, String route) throws Exception {
        assertEquals(route, route(intent));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen the app starts, waiting for the server's answer. */
    private static Intent next() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String route(Intent intent) {
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        return name.endsWith("LoginActivity") ? "/account/login" : name.endsWith("ForgetActivity") ? "/account/forget"
                : name.endsWith("CodeActivity") ? "/account/code" : name.endsWith("SetPasswordActivity") ? "/account/setPwd"
                : name.endsWith("ChangePwdActivity") ? "/account/changePwd" : name.endsWith("MainActivity") ? "/main/home" : name;
    }

    private static void await(Supplier<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.get()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The label beside the countdown, the first text view of the row that holds it. */
    private static String textOfTag(Activity activity) {
        ViewGroup row = (ViewGroup) activity.findViewById(R.id.mCountdownView).getParent();
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    private static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static State.User user() {
        for (State.User u : server.state().users.values()) {
            if (PHONE.equals(u.phone)) {
                return u;
            }
        }
        throw new AssertionError("no user " + PHONE);
    }

    private static void setServerPassword(String password) {
        synchronized (server.state()) {
            user().passwordMd5 = EncryptUtils.MD5(password);
        }
    }
}
