package com.garretro.base.bean.task

import com.garretro.base.bean.RespResult

/**
 * A response whose payload is the list of activated devices; it adds no members.
 */
class Actives : RespResult<List<Active>>()
