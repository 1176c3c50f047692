// Stands in for the push SDK's AndroidPopupActivity: opened from a vendor-channel notification, it hands that notification to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

/** Reads the extras "title", "body" and "extras" as AliyunMessageIntentService describes them. */
public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        onSysNoticeOpened(intent.getStringExtra(AliyunMessageIntentService.EXTRA_TITLE),
                intent.getStringExtra(AliyunMessageIntentService.EXTRA_BODY),
                AliyunMessageIntentService.extraMap(intent.getStringExtra(AliyunMessageIntentService.EXTRA_EXTRAS)));
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
