/*
 * Lists the ViewModel's completeTask data in a vertical RecyclerView and puts a completed-tab
 * message in the shared empty-state text. It takes TasksViewModel from the activity scope, so it
 * works on the same instance as any sibling fragment of that activity that asks for the same
 * class. Its layout binding also gets that instance. Row taps are sent back to that instance by
 * position through onItemClickComplete.
 */
package com.garretro.main.module.home.task.complete

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.main.R
import com.garretro.main.adapters.TaskCompleteAdapter
import com.garretro.main.databinding.TaskCompleteFragmentBinding
import com.garretro.main.module.home.task.TasksViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.task_complete_fragment.*
import kotlinx.android.synthetic.main.empty_task.*

class CompleteTaskFragment : MvvmBaseFragment<TasksViewModel, TaskCompleteFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.task_complete_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the text of the empty_task view changes here; its visibility is left as the layout
        // defines it.
        tvEmpty.text = getString(R.string.empty_complete)
    }

    override fun initViewModel() {
        // Throws if called before the fragment has an activity. The binding gets the same instance
        // so that layout expressions read the shared state.
        viewModel = ViewModelProviders.of(activity!!).get(TasksViewModel::class.java)
        mBinding!!.viewmodel = viewModel
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun iniView() {
        completeRv.layoutManager = LinearLayoutManager(context)
        // A transparent divider of rv_line_height, which works as spacing between rows rather than
        // a visible line.
        completeRv.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .color(Color.TRANSPARENT)
            .sizeResId(R.dimen.rv_line_height)
            .build())
        val adapter = TaskCompleteAdapter(viewModel!!.completeTask)
        completeRv.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The adapter position is handed over as is, so the ViewModel must index
                // completeTask with it.
                viewModel!!.onItemClickComplete(position)
            }
        })
    }

    override fun initListener() {

    }

    companion object {
        fun newInstance() = CompleteTaskFragment()
    }
}
