/*
 * initView registers the navigator and toast observers, hosts NewTaskFrag, and subscribes to
 * newTasksSingle, handing the result and any error to handlers that both hold the view model.
 */
package com.garretro.task.module.newtask

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R
import com.garretro.task.databinding.NewTaskActivityBinding

/**
 * New tasks: loads new_task_list into NewTaskVM; NewTaskFrag lists them and receives all.
 */
@Route(path = "/task/new")
class NewTaskActivity : MvvmBaseActivity<NewTaskVM, NewTaskActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.new_task_activity

    override val getVMClass: Class<NewTaskVM> = NewTaskVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // Throws if the view model was not created; the observers are attached before the request
        // starts.
        val vm = viewModel!!
        vm.navigator.observe(this, FinishOnNullObserver<Any>(this))
        vm.toast.observe(this, ToastMessageObserver(this))
        findOrCreateViewFragment(R.id.container) { NewTaskFrag.newInstance() }
        addSubscription(vm.newTasksSingle.subscribe(NewTaskListConsumer(vm), NewTaskErrorHandler(vm)))
    }
}
