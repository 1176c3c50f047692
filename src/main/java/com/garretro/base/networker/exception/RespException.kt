package com.garretro.base.networker.exception

/**
 * A server answer whose statusCode is not success.
 */
class RespException(val errCode: Int, val msg: String?) : RuntimeException(msg)
