/*
 * Exposes a Register's pipeline fields (pipe, wind outlet, draught distributing box, sign) plus
 * dealDetails as bindable strings. Each setter stores the value, then notifies the binding through
 * its BR id. setInfo copies dealDetails directly and the other four from register.info.
 */
package com.garretro.task.observable

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.garretro.base.bean.task.Register
import com.garretro.task.BR

class TaskPipelineInfo : BaseObservable() {

    @Bindable
    public var dealDetails: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealDetails)
        }

    @Bindable
    public var pipe: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pipe)
        }

    @Bindable
    public var windOutlet: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.windOutlet)
        }

    @Bindable
    public var draughtDistributingBox: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.draughtDistributingBox)
        }

    @Bindable
    public var sign: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sign)
        }


    fun setInfo(register: Register) {
        dealDetails = register.dealDetails
        // With a null info only dealDetails changes, and the four pipeline fields keep their
        // previous values.
        register.info?.apply {
            this@TaskPipelineInfo.pipe = this.pipe
            this@TaskPipelineInfo.windOutlet = this.windOutlet
            this@TaskPipelineInfo.draughtDistributingBox = this.draughtDistributingBox
            this@TaskPipelineInfo.sign = this.sign
        }
    }

}
