/*
 * Response type that fixes RespResult's payload type to Register.
 */
package com.garretro.base.bean.task

import com.garretro.base.bean.RespResult

class LastRegister: RespResult<Register>() {
}
