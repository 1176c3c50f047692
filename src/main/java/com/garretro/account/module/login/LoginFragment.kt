/*
 * Shows the login form and runs the login request. The layout and this fragment share the
 * activity-scoped LoginViewModel. A slide-up animation plays when the model's animated event
 * fires. The login button subscribes to the Single the model returns, doing the work on an IO
 * thread and handling the result on the main thread. On success the model's savePhonePassword
 * runs, and on failure the error text goes to the model's toast.
 */
package com.garretro.account.module.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.garretro.account.R
import com.garretro.account.databinding.LoginFragmentBinding
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.account.Login
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.DisplayUtil
import io.reactivex.functions.Consumer

/**
 * @desc login fragment
 */
class LoginFragment : MvvmBaseFragment<LoginViewModel, LoginFragmentBinding>() {

    override fun getLayoutId() = R.layout.login_fragment

    override fun isBindEventBus() = false

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)
        mBinding?.vm = viewModel

        // Only a true value starts the animation, and focusChange in the model emits true only
        // while animated is not already true.
        viewModel!!.animated.observe(this, Observer { animate ->
            if (animate != null && animate)
                animLayout()
        })
    }

    override fun initListener() {
        // 登录
        view!!.findViewById<TextView>(R.id.btn_login).setOnClickListener {
            // login() returns null when validation fails, so nothing is subscribed and the model
            // has already posted a toast.
            if (null != viewModel) viewModel!!.login()?.let { single ->
                addSubscription(single.compose(RxSchedulersHelper.ioToMain())
                        .subscribe(Consumer<Login> { login ->
                            viewModel?.savePhonePassword(login)
                        }, object : RxOnError() {
                            override fun onError(code: Int, msg: String) {
                                viewModel!!.toast.value = msg
                            }
                        }))
            }
        }
    }

    /**
     * 向上移动动画
     */
    private fun animLayout() {
        // Lifts the form by 44% of the screen height, for example 880 px on a 2000 px screen,
        // while the image fades out over 200 ms.
        val dy = DisplayUtil.getScreenHeight(context) * 0.44f
        view?.findViewById<ConstraintLayout>(R.id.cl_login)?.animate()!!
                .setDuration(500)
                .translationY(-dy)
                .setStartDelay(50)
                .start()
        view?.findViewById<ImageView>(R.id.iv_login)?.animate()!!
                .setDuration(200)
                .alpha(0f)
                .setStartDelay(50)
                .start()
    }

    companion object {

        fun newInstance() = LoginFragment()
    }

}
