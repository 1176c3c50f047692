/*
 * Base fragment that gathers lifecycle-bound helpers for subclasses. onCreate creates a lifecycle
 * provider, and Disposables from addSubscription and requestPermission are collected in one
 * composite. onDestroyView clears that composite and drops the EventBus registration. Registration
 * is not automatic, so subclasses must call registerEventBus themselves.
 */
package com.garretro.base.base

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View

import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ToastHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment(), BaseView {
    private var mDisposable: CompositeDisposable? = null
    private var provider: LifecycleProvider<Lifecycle.Event>? = null
    private var rxPermission: RxPermissions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provider = AndroidLifecycle.createLifecycleProvider(this)
    }

    /** The fragment's view; support Fragment 28 has no requireView, so it is given here. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView")

    override fun showToast(text: Int) {
        ToastHelper.showMessage(context, text)
    }

    override fun showToast(text: String) {
        if (!TextUtils.isEmpty(text)) {
            ToastHelper.showMessage(context, text)
        }
    }

    /**
     * Requests all the permissions together. requestEachCombined emits one combined result,
     * granted only when every permission is granted, so either grant or deny runs once. The
     * subscription is cleared with the view, so a reply that arrives after onDestroyView is
     * dropped.
     */
    fun requestPermission(grant: () -> Unit, deny: () -> Unit, vararg permissions: String) {
        if (rxPermission == null) {
            rxPermission = RxPermissions(this)
        }
        addSubscription(rxPermission!!.requestEachCombined(*permissions)
                .subscribe({
                    if (it.granted) {
                        grant()
                    } else {
                        deny()
                    }
                }))
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Throws NullPointerException if called before onCreate has created the provider.
        return provider!!.bindToLifecycle()
    }

    /**
     * 取消所有订阅
     */
    private fun unSubscribe() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.clear()
        }
    }

    /**
     * 添加订阅
     */
    fun addSubscription(subscription: Disposable?) {
        // A null subscription is ignored, and the composite is created lazily on the first real
        // one.
        if (subscription == null) {
            return
        }
        if (mDisposable == null) {
            mDisposable = CompositeDisposable()
        }
        mDisposable?.add(subscription)
    }

    /*##################### 事件总线(Event) # 注册/注销 ##########################*/
    protected fun registerEventBus() {
        // Nothing in this class calls this, so a subclass must. onDestroyView undoes the
        // registration, so after the view is recreated it has to be called again.
        if (isBindEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    private fun unregisterEventBus() {
        if (isBindEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        // The composite is cleared rather than disposed, so for the same fragment instance,
        // subscriptions added after the view is recreated still run.
        unSubscribe()
        unregisterEventBus()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusListener(message: EventMessage<*>) {
    }

    /*##################### 供子类重写的方法 ##########################*/
    protected abstract fun isBindEventBus(): Boolean
}
