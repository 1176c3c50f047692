/*
 * Holds the order for the success screen, and onComplete fires the navigator so that observers of
 * it can react.
 */
package com.garretro.order.module.order

import android.app.Application

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.order.Order

class OrderSucceedVM(application: Application) :
        BaseViewModel(application) {

    var mOrder: Order? = null

    fun initData(order: Order?) {
        this.mOrder = order
    }


    fun onComplete(){
        navigator.call()
    }

}
