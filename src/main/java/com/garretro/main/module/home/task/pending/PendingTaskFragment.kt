/*
 * Lists the ViewModel's pendingTask data in a vertical RecyclerView and shows the people image of
 * the empty-state layout. Like the other task tabs, it takes TasksViewModel from the host
 * activity's scope and forwards row taps by position through onItemClickPending. Unlike them, it
 * also observes the ViewModel's scrollToTop event and jumps the list back to the first row
 * whenever that event fires.
 */
package com.garretro.main.module.home.task.pending

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.main.R
import com.garretro.main.adapters.TaskPendingAdapter
import com.garretro.main.databinding.TaskPendingFragmentBinding
import com.garretro.main.module.home.task.TasksViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.task_pending_fragment.*
import kotlinx.android.synthetic.main.empty_task.*

class PendingTaskFragment : MvvmBaseFragment<TasksViewModel, TaskPendingFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.task_pending_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ivPeople is part of the empty_task layout; this tab makes it visible and keeps that
        // layout's default text.
        ivPeople.visibility = View.VISIBLE
    }

    override fun initViewModel() {
        // activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(TasksViewModel::class.java)
        mBinding!!.viewmodel = viewModel
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun iniView() {
        pendingRv.layoutManager = LinearLayoutManager(context)
        // Transparent divider, used only for an rv_line_height gap between rows.
        pendingRv.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .color(Color.TRANSPARENT)
            .sizeResId(R.dimen.rv_line_height)
            .build())
        val adapter = TaskPendingAdapter(viewModel!!.pendingTask)
        pendingRv.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The tapped position indexes pendingTask in the ViewModel.
                viewModel!!.onItemClickPending(position)
            }
        })
    }

    override fun initListener() {
        // Observing with the fragment as owner means callbacks arrive only while it is started and
        // stop when it is destroyed. The Void payload carries nothing, so the event only signals.
        viewModel!!.scrollToTop.observe(this, object : Observer<Void>{
            override fun onChanged(v: Void?) {
                // scrollToPosition jumps without animation; on an empty list it has no row to
                // show.
                pendingRv.scrollToPosition(0)
            }
        })
    }

    companion object {
        fun newInstance() = PendingTaskFragment()
    }
}
