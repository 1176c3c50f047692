/*
 * Wires the code-entry screen's buttons to a CodeViewModel. Tapping the countdown button requests
 * a code; on success the view model records the result and the button starts counting, and when
 * counting ends the view model restores the button. The next button submits the entered code, and
 * success or failure goes back to the view model, which turns it into navigation or a toast.
 */
package com.garretro.account.module.code

import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView
import com.garretro.account.R
import com.garretro.account.databinding.CodeFragmentBinding
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.widgets.common.CountdownView
import io.reactivex.functions.Consumer

class CodeFragment : MvvmBaseFragment<CodeViewModel, CodeFragmentBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.code_fragment
    }

    override fun initViewModel() {
        // The view model is scoped to the activity, so the fragment and its host share the same
        // instance.
        viewModel = ViewModelProviders.of(this.activity!!).get(CodeViewModel::class.java)
        mBinding?.vm = viewModel
    }

    override fun initListener() {

        requireView().findViewById<CountdownView>(R.id.mCountdownView).setOnClickListener {
            // Each tap reads codeRequest again, which greys the button colour and builds a fresh
            // request.
            addSubscription(viewModel!!.codeRequest.subscribe(Consumer {
                viewModel!!.getCodeSuccess(it)
                requireView().findViewById<CountdownView>(R.id.mCountdownView).startCountDown()
            }, object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    viewModel!!.getCodeFail(msg)
                }
            }))
        }

        requireView().findViewById<CountdownView>(R.id.mCountdownView).setCountDownListener(object : CountdownView.CountDownListener {
            override fun onStart() {
            }

            override fun onFinish() {
                viewModel!!.resetView()
            }
        })

        requireView().findViewById<TextView>(R.id.btn_next).setOnClickListener {
            // verifyCode returns null when the input check fails, so no request is made and the
            // view model has already set a toast explaining why.
            addSubscription(viewModel!!.verifyCode()?.subscribe(Consumer {
                viewModel!!.verifyCodeSuccess()
            }, object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    viewModel!!.verifyCodeFail(msg)
                }
            }))
        }

    }

    companion object {

        fun newInstance(): CodeFragment {
            return CodeFragment()
        }
    }

    //关闭eventbus
    override fun isBindEventBus(): Boolean {
        return false
    }


}
