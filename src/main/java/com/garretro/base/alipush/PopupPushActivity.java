/*
 * Handles a tapped system notification that opens this popup activity. The summary is parsed as
 * JSON into a Push holding the message text, the type and an optional task id and task type. That
 * Push is handed to the splash route through ARouter. The activity finishes once that route
 * arrives, or straight away when the summary cannot be parsed.
 */
package com.garretro.base.alipush;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.garretro.base.arouter.SimpleNavigationCallback;

import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupPushActivity extends AndroidPopupActivity {
    private static final String TAG = "PopupPushActivity";

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        Log.d(TAG, "onSysNoticeOpened:  " + "title" + title
                + "extMap: " + extMap.toString());
        // If summary is not a JSON object, the exception is printed, no navigation happens
        // and the activity is finished.
        try { //如果title或者content是json字符串，可以解析，没有的话不用管
            JSONObject jsonObject = new JSONObject(summary);
            String content = jsonObject.optString("msg");
            String type = jsonObject.optString("msgType");
            boolean hasData = jsonObject.optJSONObject("data") != null;
            // taskId and taskType stay null when there is no "data" object, but optString gives an
            // empty string when "data" exists without those keys.
            String taskId = null;
            String taskType = null;
            if (hasData) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                taskId = dataObject.optString("taskId");
                taskType = dataObject.optString("taskType");
            }
            final Push push = new Push(taskId, taskType, type, content);
            ARouter.getInstance().build("/main/splash")
                    .withTransition(-1, -1)
                    .withParcelable("extra_data_push", push)
                    .navigation(PopupPushActivity.this, new SimpleNavigationCallback() {
                        // Finishing in onArrival rather than right after the navigation call keeps
                        // this activity alive until the splash screen has been reached.
                        @Override
                        public void onArrival(@Nullable Postcard postcard) {
                            PopupPushActivity.this.finish();
                        }
                    });

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            finish();
        }
    }
}
