package com.garretro.base.bean.account

import com.garretro.base.bean.RespResult

/**
 * description：获取手机短信验证码后返回的数据实体
 */
data class Code(val identifyNumber:String):RespResult<Any>()
