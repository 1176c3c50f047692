// Stands in for the push SDK's CloudPushService: registration and the push channel switch, kept in the app; every call answers through its callback.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

/**
 * Each successful call answers onSuccess with this device's id. Before register, the other calls
 * answer onFailed. Pushes reach the intent service set here only while registered with the
 * channel on (see AliyunMessageIntentService).
 */
public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString();
    private volatile boolean debug;
    private volatile Class<? extends AliyunMessageIntentService> intentService;
    private volatile boolean registered;
    private volatile boolean channelOn = true;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> intentService) {
        this.intentService = intentService;
    }

    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        registered = true;
        callback.onSuccess(deviceId);
    }

    public void bindAccount(String account, CommonCallback callback) {
        answer(callback);
    }

    public void unbindAccount(CommonCallback callback) {
        answer(callback);
    }

    public void addAlias(String alias, CommonCallback callback) {
        answer(callback);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        answer(callback);
    }

    public void turnOnPushChannel(CommonCallback callback) {
        if (answer(callback)) {
            channelOn = true;
        }
    }

    public void turnOffPushChannel(CommonCallback callback) {
        if (answer(callback)) {
            channelOn = false;
        }
    }

    boolean isDebug() {
        return debug;
    }

    /** Whether a push may reach service: registered, channel on, and service is the one set. */
    boolean delivers(Class<?> service) {
        return registered && channelOn && service == intentService;
    }

    private boolean answer(CommonCallback callback) {
        if (!registered) {
            callback.onFailed("NOT_REGISTERED", "register has not succeeded");
            return false;
        }
        callback.onSuccess(deviceId);
        return true;
    }
}
