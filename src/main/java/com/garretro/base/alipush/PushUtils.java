/*
 * Wraps the cloud push SDK behind static calls. init sets up the service, routes incoming messages
 * to PushMessageIntentService and registers the vendor channels; the other methods bind or unbind
 * an account, add or remove an alias and switch the push channel on or off. Each call only logs
 * its asynchronous outcome through Timber, so callers get no result back. bindAccount also turns
 * the channel on and unbindAccount turns it off. init has to run first, because the other methods
 * fetch the service from PushServiceFactory, which init sets up.
 */
package com.garretro.base.alipush;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.garretro.base.environment.Environment;

import timber.log.Timber;

public class PushUtils {

    /**
     * Credentials for the Xiaomi channel that init registers.
     */
    private static final String XIAO_MI_APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String XIAO_MI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    private static final String OPPO_APP_ID = "YOUR_OPPO_APP_ID";
    private static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

    public static void init(Context context,boolean debug) {
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setDebug(debug);
        // Incoming messages and notification events are delivered to PushMessageIntentService.
        pushService.setPushIntentService(PushMessageIntentService.class);
        // The app key and secret come from Environment, so the current environment picks which
        // push app the device registers with; success or failure is only logged.
        pushService.register(context, Environment.getAliPushAppKey(), Environment.getAliPushAppSecret(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("init cloudchannel success");
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.d("init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });
        // 注册小米推送通道
        MiPushRegister.register(context, XIAO_MI_APP_ID, XIAO_MI_APP_KEY);
        // 注册华为推送通道
        HuaWeiRegister.register(context);
    }

    /**
     * 账号绑定
     */
    public static void bindAccount(String account) {
        // Empty or null accounts are ignored entirely, so the channel is not turned on either.
        if (TextUtils.isEmpty(account)) return;
        PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("bindAccount onSuccess: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.e("bindAccount  onFailed: " + s);
            }
        });
        // The channel is turned on right after the bind request, without waiting for its callback.
        turnOnPush();
    }

    /**
     * 账号解绑
     */
    public static void unbindAccount() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("unbindAccount  onSuccess: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.e("unbindAccount  onFailed: " + s);
            }
        });
        // The channel is likewise turned off without waiting for the unbind result, and unbinding
        // has no empty check like bindAccount's.
        turnOffPush();
    }

    /**
     * 通知开启
     */
    public static void turnOnPush() {
        PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("turn on push channel onSuccess: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.e("turn on push channel onFailed: " + s);
            }
        });
    }

    /**
     * 通知关闭
     */
    public static void turnOffPush() {
        PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("turn off push channel onSuccess: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.e("turn off push channel onFailed: " + s);
            }
        });
    }

    /**
     * 别名绑定
     */
    public static void addAlias(String alias) {
        // Same empty check as bindAccount; removeAlias has none and passes its argument straight
        // to the SDK.
        if (TextUtils.isEmpty(alias)) return;
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("add alias onSuccess: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.e("add alias onFailed: " + s);
            }
        });
    }

    /**
     * 别名解绑
     */
    public static void removeAlias(String alias) {
        PushServiceFactory.getCloudPushService().removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("remove alias onSuccess: " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Timber.e("remove alias onFailed: " + s);
            }
        });
    }

}
