/*
 * One ticket option, with its cost, payer, verification state and money amounts all kept as
 * strings.
 */
package com.garretro.base.bean.task

data class Ticket(
        val cost: String,   //需要消耗的数量
        val payer: String,
        val needVerify: String,
        val verifyStatus: String,//认证状态
        val costAccountType: String,
        val baseMoney: String,//底价
        val rewardMoney: String,//赏金
        val name: String

)
