/*
 * Holds a task Register's survey fields as observable strings for data binding, so a bound layout
 * refreshes when any one changes. Each setter stores the value and then calls
 * notifyPropertyChanged with its generated BR id, which is what makes the binding re-read that
 * property. setInfo fills the object in one pass: dealDetails comes from the register itself and
 * every other field comes from its info object. A later setInfo call overwrites these values
 * rather than merging with them.
 */
package com.garretro.task.observable

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.garretro.base.bean.task.Register
import com.garretro.task.BR

class TaskFoundInfo : BaseObservable() {
    /**
     * Every setter below stores first and notifies second, so a listener that reads the getter
     * during the notification already sees the new value.
     */
    @Bindable
    public var dealDetails: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealDetails)
        }

    @Bindable
    public var canInstall: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.canInstall)
        }

    @Bindable
    public var installMethod: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.installMethod)
        }

    @Bindable
    public var glassType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.glassType)
        }

    @Bindable
    public var glassWidth: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.glassWidth)
        }


    @Bindable
    public var glassHeight: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.glassHeight)
        }

    @Bindable
    public var boreDiameter: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.boreDiameter)
        }

    @Bindable
    public var boreMarginLeft: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.boreMarginLeft)
        }

    @Bindable
    public var boreMarginTop: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.boreMarginTop)
        }

    @Bindable
    public var community: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.community)
        }

    @Bindable
    public var houseType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.houseType)
        }

    @Bindable
    public var houseArea: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.houseArea)
        }

    @Bindable
    public var adultNum: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.adultNum)
        }

    @Bindable
    public var kidNum: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.kidNum)
        }


    /**
     * Calling setInfo again with another register replaces the values, and each assignment fires
     * its own change notification.
     */
    fun setInfo(register: Register) {
        dealDetails = register.dealDetails
        // When register.info is null only dealDetails is updated; the remaining properties keep
        // whatever they held before instead of being reset to null.
        register.info?.apply {
            // Inside apply a bare name resolves to the info object first, so the
            // this@TaskFoundInfo qualifier is what routes each value to this observable rather
            // than back onto info.
            this@TaskFoundInfo.adultNum = this.adultNum
            this@TaskFoundInfo.boreDiameter = this.boreDiameter
            // These two targets are written unqualified; they reach this class's properties as
            // long as info declares no member with the same name, and their values come from
            // boreMaiginLeft and boreMaiginTop.
            boreMarginLeft = this.boreMaiginLeft
            boreMarginTop = this.boreMaiginTop
            this@TaskFoundInfo.canInstall = this.canInstall
            this@TaskFoundInfo.installMethod = this.installMethod
            this@TaskFoundInfo.glassType = this.glassType
            this@TaskFoundInfo.glassWidth = this.glassWidth
            this@TaskFoundInfo.glassHeight = this.glassHeight
            this@TaskFoundInfo.community = this.community
            this@TaskFoundInfo.houseType = this.houseType
            this@TaskFoundInfo.houseArea = this.houseArea
            this@TaskFoundInfo.kidNum = this.kidNum
        }
    }
}
