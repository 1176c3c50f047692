/*
 * Response type whose payload is a list of Province.
 */
package com.garretro.base.bean.order

import com.garretro.base.bean.RespResult

class Area : RespResult<List<Province>>()
