/*
 * Shows the new-task list and lets the user accept all tasks at once. The view model is fetched
 * with the activity as its scope, so any other component that fetches NewTaskVM from the same
 * activity gets the same instance. Its newTasks list feeds NewTaskListAdapter. An accept click
 * subscribes to receiveAllTask, calling acceptSuccess on success and showing the error message
 * otherwise.
 */
package com.garretro.task.module.newtask

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.RespResult
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.adapters.NewTaskListAdapter
import com.garretro.task.databinding.NewTaskFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.functions.Consumer

class NewTaskFrag : MvvmBaseFragment<NewTaskVM, NewTaskFragmentBinding>() {



    override fun getLayoutId(): Int {
        return R.layout.new_task_fragment
    }

    override fun initViewModel() {
        // Scoped to the activity, not the fragment; activity!! throws if the fragment is not
        // attached here.
        viewModel = ViewModelProviders.of(activity!!).get(NewTaskVM::class.java)
        mBinding?.vm = viewModel
    }


    override fun iniView() {
        view!!.findViewById<RecyclerView>(R.id.newTaskRv).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.newTaskRv).addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.rv_dip_12)
                .build())

        // Passes the view model's newTasks list, which getNewTasksSuccess refills on each fetch.
        val adapter = NewTaskListAdapter(viewModel!!.newTasks)
        view!!.findViewById<RecyclerView>(R.id.newTaskRv).adapter = adapter
        adapter.setAcceptClickListener { acceptAllTask() }

    }

    private fun acceptAllTask() {
        // The subscription goes through addSubscription; a failure shows only the message and
        // drops the code.
        addSubscription(viewModel!!.receiveAllTask()
                .subscribe(Consumer<RespResult<Any>> {
                    viewModel!!.acceptSuccess()
                }, object : RxOnError() {
                    override fun onError(code: Int, msg: String) {
                        viewModel!!.showToast(msg)
                    }
                })
        )
    }


    override fun isBindEventBus(): Boolean {
        return false
    }

    companion object {
        fun newInstance():NewTaskFrag{
            return NewTaskFrag()
        }
    }



}
