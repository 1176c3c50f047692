package com.garretro.base.bean.task

import com.garretro.base.bean.RespResult

/**
 * No member of the activation detail is read yet, so it adds none.
 */
class ActiveDetailBean : RespResult<Any>()
