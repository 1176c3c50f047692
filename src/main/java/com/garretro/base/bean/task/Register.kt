/*
 * Carries a task's handling record: the details text, an optional picture list and optional Info.
 */
package com.garretro.base.bean.task

data class Register(
    val taskId: String,
    val dealDetails: String,
    val dealPictures: List<String>?,
    val info: Info?
) {
}
