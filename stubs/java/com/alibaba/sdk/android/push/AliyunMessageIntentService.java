// Stands in for the push SDK's AliyunMessageIntentService: turns a delivered push intent into the message and notification callbacks.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push arrives as an Intent for this service (startService, or onHandleIntent directly) with
 * these extras, all optional:
 * <ul>
 * <li>"type": which callback gets it: "message" (the default) → onMessage;
 * "notification" → onNotification; "notificationOpened" → onNotificationOpened;
 * "notificationClickedWithNoAction" → onNotificationClickedWithNoAction;
 * "notificationReceivedInApp" → onNotificationReceivedInApp; "notificationRemoved" →
 * onNotificationRemoved.</li>
 * <li>"messageId": String, the push's id.</li>
 * <li>"title": String, a notification's title.</li>
 * <li>"body": String, a message's content (CPushMessage.getContent) or a notification's summary.</li>
 * <li>"extras": String, a JSON object of string values, a notification's extra map ("{}" if absent).</li>
 * <li>"openType" (int), "openActivity" and "openUrl" (String): for notificationReceivedInApp.</li>
 * </ul>
 * AndroidPopupActivity reads "title", "body" and "extras" the same way. A push is dropped unless
 * CloudPushService is registered, its channel is on and this class is its push intent service.
 */
public abstract class AliyunMessageIntentService extends IntentService {
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_MESSAGE_ID = "messageId";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_BODY = "body";
    static final String EXTRA_EXTRAS = "extras";
    static final String EXTRA_OPEN_TYPE = "openType";
    static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    static final String EXTRA_OPEN_URL = "openUrl";
    private static final String TAG = "AliyunMessageIntentSvc";

    public AliyunMessageIntentService() {
        super(TAG);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        CloudPushService push = PushServiceFactory.getCloudPushService();
        if (intent == null || !push.delivers(getClass())) {
            Log.w(TAG, "push dropped: not registered, channel off or another intent service");
            return;
        }
        String type = intent.hasExtra(EXTRA_TYPE) ? intent.getStringExtra(EXTRA_TYPE) : "message";
        if (push.isDebug()) {
            Log.d(TAG, "push of type " + type + ": " + intent.getExtras());
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String body = intent.getStringExtra(EXTRA_BODY);
        String extras = intent.hasExtra(EXTRA_EXTRAS) ? intent.getStringExtra(EXTRA_EXTRAS) : "{}";
        switch (type) {
            case "message":
                onMessage(this, new CPushMessage(body));
                break;
            case "notification":
                onNotification(this, title, body, extraMap(extras));
                break;
            case "notificationOpened":
                onNotificationOpened(this, title, body, extras);
                break;
            case "notificationClickedWithNoAction":
                onNotificationClickedWithNoAction(this, title, body, extras);
                break;
            case "notificationReceivedInApp":
                onNotificationReceivedInApp(this, title, body, extraMap(extras), intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
                break;
            case "notificationRemoved":
                onNotificationRemoved(this, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            default:
                Log.w(TAG, "push dropped: unknown type " + type);
        }
    }

    /** The extras JSON object as a map; a null or malformed text gives an empty map. */
    static Map<String, String> extraMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "extras are not a JSON object: " + json);
        }
        return map;
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
