/*
 * Turns each Navigator emitted by the splash view model into an ARouter navigation started from
 * the splash activity. It attaches the login result, and any push payload, as parcelable extras.
 * It finishes the splash activity once the target screen is reached.
 */
package com.garretro.main.module.splash

import android.arch.lifecycle.Observer
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.alipush.Push
import com.garretro.base.arch.Navigator
import com.garretro.base.arouter.SimpleNavigationCallback

class SplashObserver<T>(private val activity: SplashActivity, private val push: Push?) : Observer<Navigator<T>> {

    override fun onChanged(result: Navigator<T>?) {
        result?.let {
            ARouter.getInstance()
                .build(it.path)
                .withTransition(-1, -1)
                .also { postcard ->
                    if (it.data != null) {
                        // The data must implement Parcelable, otherwise this cast throws a
                        // ClassCastException.
                        postcard.withParcelable("extra_data_login", it.data as Parcelable?)
                        push?.let { p ->
                            postcard.withParcelable("extra_data_push", p)
                        }
                    }
                }
                .navigation(activity, object : SimpleNavigationCallback() {
                    // The activity is finished on arrival rather than right away, so the splash
                    // stays up until navigation actually succeeds.
                    override fun onArrival(postcard: Postcard?) {
                        activity.finish()
                    }
                })
        }
    }

}
