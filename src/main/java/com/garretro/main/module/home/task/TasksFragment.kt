/*
 * Hosts the task home page: three child lists (pending, complete, active) in a ViewPager, with
 * custom tab views whose count badges follow the view model's taskCount. The view model is scoped
 * to the activity, and tasks load on every onStart, on pull-to-refresh and when the receive button
 * succeeds, each success going through loadTaskSuccess. iniView must build the pager before the
 * tabs, and the count callback is added in initListener and removed in onDestroyView. Event bus
 * messages can switch to the first tab, reload tasks or open a push detail page.
 */
package com.garretro.main.module.home.task

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.adapters.FragPagerAdapter
import com.garretro.base.alipush.Push
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.task.Tasks
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.utils.DateUtils
import com.garretro.base.widgets.YcSwipeRefreshLayout
import com.garretro.main.BR
import com.garretro.main.R
import com.garretro.main.databinding.TabItemViewBinding
import com.garretro.main.databinding.TasksFragmentBinding
import com.garretro.main.module.home.task.active.ActiveTaskFragment
import com.garretro.main.module.home.task.complete.CompleteTaskFragment
import com.garretro.main.module.home.task.pending.PendingTaskFragment
import com.garretro.main.observable.Count
import com.gyf.barlibrary.ImmersionBar
import io.reactivex.functions.Consumer

class TasksFragment : MvvmBaseFragment<TasksViewModel, TasksFragmentBinding>() {
    companion object {
        fun newInstance() = TasksFragment()
    }

    override fun getLayoutId() = R.layout.tasks_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ImmersionBar adjusts layoutParent as a title bar so the header sits below the status
        // bar.
        ImmersionBar.setTitleBar(activity, view.findViewById<LinearLayout>(R.id.layoutParent))

    }

    /**
     * Tab bindings keyed by position 0–2; the count callback reads them by these fixed indices.
     */
    private val mTabBindings = SparseArray<ViewDataBinding>()

    override fun initViewModel() {
        // Scoped to the activity, so this instance outlives the fragment's view and is shared with
        // other fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(TasksViewModel::class.java)
        mBinding!!.vm = viewModel

    }

    override fun iniView() {
        // The pager must come first: setupWithViewPager creates the tabs, and without them
        // getTabAt returns null and no custom views are set.
        initViewPager()

        initTabLayout()
    }

    override fun loadData() {
        view!!.findViewById<TextView>(R.id.tv_date).text = DateUtils.formatHomeDate(System.currentTimeMillis())
        viewModel?.setTasks()
    }

    private fun initViewPager() {

        // This order fixes tab indices: 0 pending, 1 complete, 2 active, matching the count
        // callback and the event handlers that select index 0.
        val fragments = ArrayList<Fragment>()
        fragments.add(PendingTaskFragment.newInstance())
        fragments.add(CompleteTaskFragment.newInstance())
        fragments.add(ActiveTaskFragment.newInstance())

        view!!.findViewById<ViewPager>(R.id.taskViewPager)
                .adapter =
                FragPagerAdapter(childFragmentManager, fragments)
        // A limit of 3 keeps all three pages alive while the user switches tabs.
        view!!.findViewById<ViewPager>(R.id.taskViewPager).offscreenPageLimit = 3
        view!!.findViewById<ViewPager>(R.id.taskViewPager).currentItem = 0
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById(R.id.taskViewPager))
    }


    private fun initTabLayout() {
        val tabTexts = resources.getStringArray(R.array.tabs)

        // Cleared so a rebuilt view does not keep bindings from an earlier inflation.
        mTabBindings.clear()

        // A tab missing for some index is skipped by the safe call, and that position then gets no
        // binding, which blocks count updates.
        for (i in 0 until tabTexts.size) {
            view!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)?.customView = getTabView(i, tabTexts)
        }
    }

    override fun initListener() {
        view!!.findViewById<YcSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh passes refresh = true; onStart and event reloads use the default
                // false.
                loadTasks(true)
            }
        })
        view!!.findViewById<TextView>(R.id.tvReceiveTask).setOnClickListener {
            // A received task is handled like a normal load, and an error only shows its message
            // as a toast.
            addSubscription(viewModel!!.receiveTask()
                    .subscribe(Consumer<Tasks> {
                        viewModel!!.loadTaskSuccess(it)
                    }, object : RxOnError() {
                        override fun onError(code: Int, msg: String) {
                            viewModel!!.showToast(msg)
                        }

                    }))
        }

        // Registered on each listener setup and removed in onDestroyView, so the activity-scoped
        // view model does not keep calling into a destroyed view.
        viewModel!!.taskCount.addOnPropertyChangedCallback(propertyChangeCallback)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment reloads the lists without the refresh
        // flag.
        loadTasks()
    }

    /**
     * 加载任务
     */
    private fun loadTasks(refresh: Boolean = false) {
        addSubscription(viewModel!!.loadTasks(refresh)
                .subscribe(
                        Consumer<Tasks> { viewModel!!.loadTaskSuccess(it) },
                        object : RxOnError() {
                            override fun onError(code: Int, msg: String) {
                                viewModel!!.loadTaskFail(msg)
                            }
                        }
                ))
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            // Tags 402 and 1005 both jump back to the pending tab.
            402, 1005 -> {
                view!!.findViewById<ViewPager>(R.id.taskViewPager).currentItem = 0
            }
            1007 -> {
                //刷新任务列表
                loadTasks()
            }
            1006//收到推送
            -> {
                // Data that is not a Push is ignored by the safe cast.
                val push = message.data as? Push
                if (push != null) {
                    // The push page opens only when the user is not on the pending tab; on that
                    // tab nothing is navigated.
                    if (view!!.findViewById<ViewPager>(R.id.taskViewPager).currentItem != 0) {
                        //跳转页面
                        ARouter
                                .getInstance()
                                .build("/common/push").withTransition(R.anim.hold_x, R.anim.hold_x)
                                .withParcelable("extra_data_push", push)
                                .navigation(context)
                    }
                }
            }
        }
    }

    /**
     * 获取并设置TabView
     * @param position 索引 从0开始
     */
    private fun getTabView(position: Int,
                           tabTexts: Array<String>): View {

        // The TabLayout is passed as parent for layout parameters only; attach is false because
        // TabLayout places the custom view itself.
        val binding = DataBindingUtil.inflate(
                LayoutInflater.from(context)
                , R.layout.tab_item_view
                , view!!.findViewById<TabLayout>(R.id.tabLayout), false) as TabItemViewBinding
        binding.tvTitle.text = tabTexts[position]

        // Kept so the count callback can later find this tab's tv_count view.
        mTabBindings.put(position, binding)

        return binding.root
    }


    /**
     * 属性变更监听  为了更新数字
     */
    private val propertyChangeCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Updates wait until all three bindings exist. For example, a BR.complete
                    // change with count.complete = 5 sets tab 1's badge to "5".
                    if (sender != null && mTabBindings.size() == 3) {
                        val count = sender as Count
                        when (propertyId) {
                            BR.pending -> {
                                val root = mTabBindings.get(0).root
                                root.findViewById<TextView>(R.id.tv_count).text = count.pending.toString()
                            }
                            BR.complete -> {
                                val root = mTabBindings.get(1).root
                                root.findViewById<TextView>(R.id.tv_count).text = count.complete.toString()
                            }
                            BR.active -> {
                                val root = mTabBindings.get(2).root
                                root.findViewById<TextView>(R.id.tv_count).text = count.active.toString()
                            }
                        }
                    }
                }
            }

    override fun onDestroyView() {
        // Removed before super so the shared view model drops its reference to this fragment's
        // callback.
        viewModel!!.taskCount.removeOnPropertyChangedCallback(propertyChangeCallback)
        super.onDestroyView()
    }

    /**
     * Opting in lets onEventBusListener receive tab-switch, reload and push messages.
     */
    override fun isBindEventBus() = true
}
