/*
 * Holds one wheel entry: the label shown and the numeric value it stands for.
 */
package com.garretro.order.bean

data class Wheel(
       var text:String,
        var value:Long
)
