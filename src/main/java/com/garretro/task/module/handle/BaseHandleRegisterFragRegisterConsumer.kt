/*
 * Hands every emitted Register to the view model's onLastRegister, so that method can serve as an
 * RxJava Consumer.
 */
package com.garretro.task.module.handle

import com.garretro.base.bean.task.Register

import io.reactivex.functions.Consumer

internal class BaseHandleRegisterFragRegisterConsumer(private val vm: BaseHandleRegisterVM) : Consumer<Register> {
    override fun accept(register: Register) {
        vm.onLastRegister(register)
    }

}
