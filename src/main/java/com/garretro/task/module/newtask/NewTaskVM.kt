/*
 * Holds the new-task list and two remote calls: newTasksSingle fetches the list and receiveAllTask
 * accepts every new task. Results come back through getNewTasksSuccess and acceptSuccess.
 */
package com.garretro.task.module.newtask

import android.app.Application
import android.databinding.ObservableArrayList
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.task.NewTaskList
import com.garretro.base.bean.task.TaskListBean
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import io.reactivex.Single

class NewTaskVM(application: Application) : BaseViewModel(application) {

    val newTasks = ObservableArrayList<TaskListBean>()



    /**
     * Being a getter, each read builds a new Single from TaskRepository.
     */
    val newTasksSingle: Single<NewTaskList>
        get() = TaskRepository.get().newTaskList()
                .compose(RxSchedulersHelper.ioToMain())

    fun receiveAllTask(): Single<RespResult<Any>> =
            TaskRepository.get().receiveAllNewTask()
                    .compose(RxSchedulersHelper.ioToMain())



    /*数据回调*/
    fun getNewTasksSuccess(tasks: List<TaskListBean>){
        // Replaces rather than appends, so a repeated fetch does not duplicate rows.
        newTasks.clear()
        newTasks.addAll(tasks)

    }

    fun acceptSuccess() {
        navigator.call()
    }

}
