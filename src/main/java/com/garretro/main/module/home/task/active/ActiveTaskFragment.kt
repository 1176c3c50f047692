/*
 * Shows the tasks held in the ViewModel's activeTask data as a vertical RecyclerView, with an
 * empty-state message specific to this tab. The TasksViewModel comes from the host activity's
 * ViewModel store, so this fragment shares one instance with every other fragment of that activity
 * that requests the same class. Row taps go back to that shared instance by adapter position.
 */
package com.garretro.main.module.home.task.active

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.main.R
import com.garretro.main.adapters.TaskActiveAdapter
import com.garretro.main.databinding.TaskActiveFragmentBinding
import com.garretro.main.module.home.task.TasksViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.task_active_fragment.*
import kotlinx.android.synthetic.main.empty_task.*

class ActiveTaskFragment : MvvmBaseFragment<TasksViewModel, TaskActiveFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.task_active_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tvEmpty belongs to the empty_task layout; this tab fills it with the active-task
        // message.
        tvEmpty.text = getString(R.string.empty_active)
    }

    override fun initViewModel() {
        // activity!! throws if the fragment is not attached to an activity. Scoping to the
        // activity rather than the fragment is what lets the task tabs share one ViewModel.
        viewModel = ViewModelProviders.of(activity!!).get(TasksViewModel::class.java)
        mBinding!!.viewmodel = viewModel
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun iniView() {
        activeRv.layoutManager = LinearLayoutManager(context)
        // The divider is transparent, so it only adds a gap of rv_line_height between rows.
        activeRv.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .color(Color.TRANSPARENT)
            .sizeResId(R.dimen.rv_line_height)
            .build())
        val adapter = TaskActiveAdapter(viewModel!!.activeTask)
        activeRv.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Only the position is passed, so it must still match the index in activeTask when
                // the ViewModel reads it.
                viewModel!!.onItemClickActive(position)
            }
        })
    }

    override fun initListener() {
    }

    companion object {
        fun newInstance() = ActiveTaskFragment()
    }
}
