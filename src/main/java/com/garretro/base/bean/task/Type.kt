/*
 * A task type with the same pricing fields as Ticket plus guarantee, an optional ticket list that
 * defaults to null, and a select flag that starts false and can change later.
 */
package com.garretro.base.bean.task

data class Type(
        val guarantee: String,
        val cost: String,   //需要消耗的数量
        val payer: String,
        val needVerify: String,
        val verifyStatus: String,//认证状态
        val costAccountType: String,
        val baseMoney: String,//底价
        val rewardMoney: String,//赏金
        val name: String,
        val tickets: List<Ticket>? = null,
        var select: Boolean = false

)
