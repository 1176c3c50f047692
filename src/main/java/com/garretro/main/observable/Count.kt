/*
 * Holds three nullable counts that views can bind to. Each setter stores the value and then
 * notifies that property's generated binding id, even when the value has not changed.
 */
package com.garretro.main.observable

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.garretro.main.BR

class Count : BaseObservable() {

    @get:Bindable
    var pending: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pending)
        }

    @get:Bindable
    var complete: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.complete)
        }

    @get:Bindable
    var active: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.active)
        }
}
