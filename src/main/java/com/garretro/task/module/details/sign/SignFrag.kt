/*
 * Shows the sign_fragment layout inside the sign screen, with event bus registration turned off.
 */
package com.garretro.task.module.details.sign

import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.task.R

class SignFrag : MvvmBaseFragment<SignVM, ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.sign_fragment
    }

    override fun initViewModel() {
        // Scoping the provider to the host activity makes every fragment in it that asks for
        // SignVM get one shared instance; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(SignVM::class.java)
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = SignFrag()
    }

}
