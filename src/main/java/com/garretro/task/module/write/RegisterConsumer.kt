/*
 * Rx consumer that hands each previous registration result to the view model's onLastRegister
 * hook.
 */
package com.garretro.task.module.write

import com.garretro.base.bean.task.Register
import io.reactivex.functions.Consumer

class RegisterConsumer<T>(private val vm: BaseWriteTaskVM) : Consumer<Register> {

    override fun accept(register: Register) {
        vm.onLastRegister(register)
    }
}
