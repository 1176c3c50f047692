/*
 * Takes a Unit signal and only prints an empty line to standard output.
 */
package com.garretro.main.module.home.mine

import io.reactivex.functions.Consumer

internal object LoadDataConsumer : Consumer<Unit?> {
    override fun accept(t: Unit?) {
        println()
    }
}
