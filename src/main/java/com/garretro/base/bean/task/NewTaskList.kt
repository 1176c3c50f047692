package com.garretro.base.bean.task

import com.garretro.base.bean.RespResult

/**
 * taskList may be null, which leaves the shown list unchanged.
 */
data class NewTaskList(val taskList: List<TaskListBean>? = null) : RespResult<Any>()
