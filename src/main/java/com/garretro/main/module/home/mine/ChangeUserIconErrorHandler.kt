/*
 * Its onError body is empty, so a failed icon change gives no visible response.
 */
package com.garretro.main.module.home.mine

import com.garretro.base.networker.rx_util.RxOnError

/**
 * 修改用户头像错误回调
 */
internal class ChangeUserIconErrorHandler : RxOnError() {
    override fun onError(code: Int, msg: String) {
    }
}
