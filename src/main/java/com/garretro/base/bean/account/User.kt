package com.garretro.base.bean.account

import com.garretro.base.bean.RespResult

/**
 * description：登录成功后个人信息实体类（管理者管理的洗衣点）
 */
data class User(
                val realName: String,   //名称
                val dealerName: String, //所属门店名称
                val icon: String    //头像ico
               ) : RespResult<Any>()
