/*
 * Empty view model for the tools screen; it adds nothing to BaseViewModel.
 */
package com.garretro.main.module.home.tools

import android.app.Application
import com.garretro.base.base.BaseViewModel

class ToolsViewModel(application: Application) : BaseViewModel(application) {


}
