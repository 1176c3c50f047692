/*
 * Dialog click handler that stores false under the notification_channel_open preference key,
 * whichever button triggers it.
 */
package com.garretro.main.module.home

import android.content.DialogInterface

import com.garretro.base.utils.SPHelper

internal object CheckNotificationClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SPHelper.saveBoolean("notification_channel_open", false)
    }
}
