/*
 * Formats a string resource with args through the view's context.
 */
package com.garretro.base.inline

import android.support.annotation.StringRes
import android.view.View

fun View.getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
