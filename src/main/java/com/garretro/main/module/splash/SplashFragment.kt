/*
 * Runs the splash sequence. On start it either tries a silent login with the cached phone and
 * MD5-hashed password or skips login. It then requests the app's startup permissions and waits a
 * fixed delay before asking the shared SplashViewModel to navigate. It goes home only when the
 * login succeeded and returned a result; otherwise it goes to the login screen. The timer may fire
 * while the fragment is paused, so the isDelayed, mIsResume and disposable fields let either the
 * timer callback or onResume perform the navigation, whichever happens second.
 */
package com.garretro.main.module.splash

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garretro.base.alipush.PushUtils
import com.garretro.base.base.BaseFragment
import com.garretro.base.bean.account.Login
import com.garretro.base.constant.PermissionConstant
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.environment.Environment
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.AppUtils
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.utils.EncryptUtils
import com.garretro.main.R
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SplashFragment : BaseFragment() {

    companion object {
        fun newInstance(): SplashFragment = SplashFragment()
    }

    private lateinit var viewModel: SplashViewModel
    private var disposable: Disposable? = null
    private var isDelayed = false
    private var mIsResume = false
    private var mLogin: Login? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.splash_fragment, container, false)
        return v
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so the activity sees the same navigator and
        // toast state that this fragment drives.
        viewModel = ViewModelProviders.of(activity!!).get(SplashViewModel::class.java)

        val phone = AccountCache.getPhone()
        val password = AccountCache.getPassword()
        // Login is skipped when either credential is empty or the study environment is active. If
        // credentials exist in study mode, the push account is unbound first.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || Environment.isStudy()) {
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                PushUtils.unbindAccount()
            }
            viewModel.toHome = false
            requestAppPermission()
        } else {
            val display = DisplayUtil.getDisplayString(viewModel.context)
            val version = AppUtils.getAppVersionName(viewModel.context)

            // Both outcomes continue to the permission request, so the splash always moves on. A
            // failure only clears toHome, which routes to the login screen, and passes its message
            // to the view model.
            addSubscription(
                AccountRepository.get().login(
                    phone,
                    EncryptUtils.MD5(password),
                    ParamsManager.loginBody(display, version)
                )
                    .compose(RxSchedulersHelper.ioToMain())
                    .subscribe({
                        mLogin = it
                        viewModel.loginSuccess()
                        requestAppPermission()
                    }, object : RxOnError() {
                        override fun onError(i: Int, msg: String) {
                            viewModel.loginFail(msg)
                            requestAppPermission()
                        }
                    })
            )
        }

    }


    override fun onResume() {
        super.onResume()
        mIsResume = true
        // A non-null disposable together with isDelayed means the timer fired while the fragment
        // was paused, so navigation happens here instead. Clearing disposable keeps it from
        // running twice.
        if (disposable != null && isDelayed) {
            disposable = null
            if (viewModel.toHome && mLogin != null) {
                viewModel.toHome(mLogin)
            } else {
                viewModel.toLogin()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
    }

    private fun requestAppPermission() {
        addSubscription(
            RxPermissions(this)
                .requestEachCombined(*PermissionConstant.APP_OPEN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Denied permissions do not block startup. The timer starts either way, and a
                    // denial only adds a toast.
                    if (it.granted) {
                        startTimer()
                    } else {
                        startTimer()
                        showToast(R.string.permission_not_open_tips)
                    }
                }, {})
        )
    }

    private fun startTimer() {
        // Reset so that a fired flag left by an earlier timer cannot make onResume navigate before
        // this timer ends.
        isDelayed = false
        // Fires once after SPLASH_DELAY (1500 ms) and is observed on the main thread. If the
        // fragment is paused at that moment, it only sets isDelayed and leaves the navigation to
        // onResume.
        disposable = viewModel.delayHome().observeOn(AndroidSchedulers.mainThread()).subscribe {
            isDelayed = true
            if (mIsResume) {
                disposable = null
                if (viewModel.toHome && mLogin != null) {
                    viewModel.toHome(mLogin)
                } else {
                    viewModel.toLogin()
                }
            }
        }
        addSubscription(disposable)
    }

}
