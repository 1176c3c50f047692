package com.garretro.base.bean.order

import com.garretro.base.bean.RespResult

/**
 * A response whose payload is the list of salesmen; it adds no members.
 */
class SalesManResp : RespResult<List<SalesMan>>()
