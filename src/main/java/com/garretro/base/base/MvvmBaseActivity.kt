/*
 * Base activity whose onCreate runs in a fixed order: it sets a data-bound layout, wires the title
 * toolbar, fetches the view model and then calls the subclass's initView. Subclasses supply the
 * layout id and view model class. ARouter navigation gets a default slide animation.
 */
package com.garretro.base.base

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.garretro.base.R
import com.garretro.base.utils.ToolbarUtils
import com.garretro.base.widgets.toolbar.YcToolbar

abstract class MvvmBaseActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity() {
    var viewModel: VM? = null
    var binding: B? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding comes first because it sets the content view, which findViewById in setupToolbar
        // needs; initView runs last so binding and viewModel are set.
        onCreateDataBinding()
        setupToolbar()
        createViewModel()
        initView()
    }

    protected abstract fun initView()

    /**
     * Acts only when the layout has a Toolbar with id tb_title: back finishes the activity, and a
     * YcToolbar also gets initRightMenu.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.tb_title)
        if (toolbar is Toolbar) {
            toolbar.setNavigationOnClickListener { finish() }
            if (toolbar is YcToolbar) initRightMenu(toolbar)

            ToolbarUtils.cancelToast(toolbar)
        }
    }

    protected open fun initRightMenu(titleBar: YcToolbar) {

    }

    protected abstract val getVMClass: Class<VM>

    private fun createViewModel() {
        viewModel = ViewModelProviders.of(this).get(getVMClass)
    }

    protected abstract fun getLayoutId(): Int

    private fun onCreateDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    protected open fun navigation(postcard: Postcard) {
        val noAnimSet = postcard.enterAnim == -1 && postcard.exitAnim == -1
        val navigation = getNavigationCallback(postcard)

        if (noAnimSet) {
            // No animation set on the postcard: use the default slide transition
            postcard.withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left).navigation(this, navigation)
        } else {
            postcard.navigation(this, navigation)
        }
    }

    /**
     * Null by default, so navigation runs without a callback unless a subclass overrides this.
     */
    protected open fun getNavigationCallback(postcard: Postcard): NavigationCallback? = null
}
