/*
 * Receives in-app push messages and turns each one into either an in-app reaction or a system
 * notification. onMessage passes each message to handleMessage, which parses the JSON content into
 * a Push and maps four known msgType strings to notification ids. In the foreground it posts
 * EventBus event 1007 for known types, then either posts event 1006 or opens the /common/push
 * route. In the background a known type becomes a notification that reopens the splash activity
 * with the Push as an extra, and unknown types are dropped. The other callbacks have empty bodies,
 * so those events get no handling here.
 */
package com.garretro.base.alipush;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.garretro.base.R;
import com.garretro.base.eventbus.EventMessage;
import com.garretro.base.utils.ActivityStack;
import com.garretro.base.utils.AppUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "MessageIntentService";
    /**
     * Each constant serves as the notification id for one message type, so a new push of a type
     * replaces that type's notification instead of stacking beside it.
     */
    public static final int NOTIFICATION_REFRESH = 0x111;
    public static final int NOTIFICATION_TASK_CLOSED = 0x222;
    public static final int NOTIFICATION_ORDER_BACK = 0x333;
    public static final int NOTIFICATION_TASK_EDITED = 0x444;

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        handleMessage(context, cPushMessage);
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String map) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    private void handleMessage(final Context context, CPushMessage cPushMessage) {
        // Content must be a JSON object with "msgType" and "msg" and optionally a "data" object
        // holding "taskId" and "taskType"; anything unparsable ends in the catch block with
        // nothing shown.
        final String content = cPushMessage.getContent();
        try {
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString("msgType");
            String message = jsonObject.optString("msg");
            boolean hasData = jsonObject.optJSONObject("data") != null;
            String taskId = null;
            String taskType = null;
            if (hasData) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                taskId = dataObject.optString("taskId");
                taskType = dataObject.optString("taskType");
            }
            final Push push = new Push(taskId, taskType, type, message);
            boolean isForeground = AppUtils.isForeground(context);
            // -1 marks a type that matched none of the cases; such messages still reach the
            // foreground branch but never produce a notification.
            int msgIdentificationId = -1;
            // optString returns an empty string for a missing "msgType", so type is never null
            // here and the switch does not throw on it.
            switch (type) {
                case "\u5de5\u5355\u5f85\u63a5\u5355":
                    msgIdentificationId = NOTIFICATION_REFRESH;
                    // Every matched case posts the same event 1007 when in the foreground; only
                    // the notification id differs between the cases.
                    if (isForeground) EventBus.getDefault().post(new EventMessage<>(1007));
                    break;
                case "\u5de5\u5355\u5df2\u5173\u95ed":
                    msgIdentificationId = NOTIFICATION_TASK_CLOSED;
                    if (isForeground) EventBus.getDefault().post(new EventMessage<>(1007));
                    break;
                case "\u9000\u8d27":
                    msgIdentificationId = NOTIFICATION_ORDER_BACK;
                    if (isForeground) EventBus.getDefault().post(new EventMessage<>(1007));
                    break;
                case "\u5de5\u5355\u5df2\u7f16\u8f91":
                    msgIdentificationId = NOTIFICATION_TASK_EDITED;
                    if (isForeground) EventBus.getDefault().post(new EventMessage<>(1007));
                    break;
            }
            if (isForeground) {
                Activity runningActivity = ActivityStack.getTopActivity();
                // If the top activity in ActivityStack is MainActivity and the type equals the
                // first case's string, event 1006 delivers the push in place. Otherwise the
                // /common/push screen opens.
                if (runningActivity != null && "MainActivity".equals(runningActivity.getClass().getSimpleName()) && "\u5de5\u5355\u5f85\u63a5\u5355".equals(type)) {
                    EventBus.getDefault().post(new EventMessage<>(1006, push));
                } else {
                    // Any foreground message not delivered through event 1006 lands here,
                    // including types the switch did not match.
                    ARouter.getInstance()
                            .build("/common/push")
                            .withTransition(R.anim.hold_x, R.anim.hold_x)
                            .withParcelable("extra_data_push", push)
                            .navigation();
                }
            } else if (msgIdentificationId != -1) {
                Intent intent = new Intent();
                // The target is named by a class-name string, so this module needs no compile-time
                // reference to the splash activity, and renaming that class must be mirrored here.
                intent.setClassName(context, "com.garretro.main.module.splash.SplashActivity");
                intent.putExtra("extra_data_push", push);
                // NEW_TASK is required because the activity is started from a service context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               showNotification(context, type, message, intent, msgIdentificationId);
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }


    /**
     * The message type becomes the notification title and the msg text its body; "100" is the
     * channel id passed to the builder.
     */
    private static void showNotification(Context context, String title, String body, Intent intent, int msgIdentificationId) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The request code is the notification id, so each message type keeps its own PendingIntent.
        // A newer push of the same type updates that type's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, msgIdentificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, "100")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .build();
        notificationManagerCompat.notify(msgIdentificationId, notification);
    }

}
