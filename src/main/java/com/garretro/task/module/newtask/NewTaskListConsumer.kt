/*
 * Hands a fetched NewTaskList's tasks to NewTaskVM.getNewTasksSuccess; a null taskList is dropped,
 * leaving the current list as it was.
 */
package com.garretro.task.module.newtask

import com.garretro.base.bean.task.NewTaskList
import io.reactivex.functions.Consumer

internal class NewTaskListConsumer(private val vm: NewTaskVM) : Consumer<NewTaskList> {
    override fun accept(list: NewTaskList) {
        val tasks = list.taskList
        if (tasks != null) {
            vm.getNewTasksSuccess(tasks)
        }
    }
}
