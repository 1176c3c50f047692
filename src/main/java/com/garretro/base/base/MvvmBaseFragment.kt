/*
 * Base fragment that inflates a data-bound layout in onCreateView and, once the activity exists,
 * runs its setup hooks in a set order: initViewModel, initData, iniView, initListener, loadData.
 * Subclasses supply the layout id and create the view model.
 */
package com.garretro.base.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class MvvmBaseFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment() {
    /** Also reachable as getViewModel() / setViewModel(vm), the form some fragments use. */
    var viewModel: VM? = null
        /**
         * The JVM names are changed so these accessors do not clash with the explicit getViewModel
         * and setViewModel below.
         */
        @JvmName("viewModel") get
        @JvmName("assignViewModel") set

    fun getViewModel(): VM? = viewModel

    fun setViewModel(viewModel: VM?) {
        this.viewModel = viewModel
    }

    var mBinding: B? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        registerEventBus()
        // Inflated without attaching to container, since the fragment manager adds the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        return mBinding?.root
    }

    abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun iniView() {}

    open fun loadData() {}

    open fun initListener() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModel()
        initData()
        iniView()
        initListener()
        loadData()
    }

    abstract fun initViewModel()
}
