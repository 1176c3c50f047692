/*
 * Exposes a Register's project fields (online control, noise, sign) plus dealDetails as bindable
 * strings. Each setter stores the value and notifies the binding through its BR id. setInfo copies
 * dealDetails directly and the rest from register.info.
 */
package com.garretro.task.observable

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.garretro.base.bean.task.Register
import com.garretro.task.BR

class TaskProjectInfo : BaseObservable() {
    @Bindable
    public var dealDetails: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealDetails)
        }

    @Bindable
    public var onlineControl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.onlineControl)
        }

    @Bindable
    public var noise: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.noise)
        }

    @Bindable
    public var sign: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sign)
        }


    fun setInfo(register: Register) {
        dealDetails = register.dealDetails
        // A null info leaves noise, onlineControl and sign unchanged, so stale values from an
        // earlier register can remain.
        register.info?.apply {
            this@TaskProjectInfo.noise = this.noise
            this@TaskProjectInfo.onlineControl = this.onlineControl
            this@TaskProjectInfo.sign = this.sign
        }
    }
}
