/*
 * An empty view model for the sign screen that adds nothing to BaseViewModel.
 */
package com.garretro.task.module.details.sign

import android.app.Application

import com.garretro.base.base.BaseViewModel

class SignVM(app: Application) : BaseViewModel(app) {

}
