/*
 * An empty view model that gives the about screen a BaseViewModel type to bind to.
 */
package com.garretro.main.module.set.aboutus

import android.app.Application
import com.garretro.base.base.BaseViewModel

class AboutUsViewModel constructor(application: Application) : BaseViewModel(application) {


}
