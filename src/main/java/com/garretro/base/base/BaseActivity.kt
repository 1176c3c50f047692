/*
 * Base screen that ties shared setup and teardown to the activity lifecycle. onCreate adds the
 * activity to ActivityStack, registers with EventBus when isBindEventBus says so, styles the
 * status bar and creates the lifecycle provider. onDestroy undoes these steps and disposes the
 * Disposables collected by addSubscription. start and finish play matching slide animations unless
 * transitionAnim returns false, and subclasses adjust behaviour through the hooks at the end.
 */
package com.garretro.base.base

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.support.annotation.AnimRes
import android.support.annotation.ColorRes
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils

import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityStack
import com.garretro.base.utils.ActivityUtils
import com.garretro.base.utils.KeyboardUtils
import com.garretro.base.utils.ToastHelper
import com.gyf.barlibrary.ImmersionBar
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity(), BaseView {
    protected var mImmersionBar: ImmersionBar? = null

    /**
     * Created on the first addSubscription call and stays null if no subscription is ever added.
     */
    private var mDisposable: CompositeDisposable? = null

    /**
     * Null until onCreate runs, so bindToLifecycle returns null before then.
     */
    private var provider: LifecycleProvider<Lifecycle.Event>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.addActivity(this)
        registerEventBus()
        setupImmersionMode()

        // 拿到 Provider，方便后续绑定生命周期
        provider = AndroidLifecycle.createLifecycleProvider(this)
    }

    private fun setupImmersionMode() {
        if (enableImmersionMode()) {
            mImmersionBar =
                    ImmersionBar.with(this).statusBarColor(statusBarColor()).statusBarDarkFont(true, 0.2f)
            mImmersionBar?.init()
        }
    }

    /**
     * 查找或创建ViewFragment
     */
    protected inline fun <reified F : Fragment> findOrCreateViewFragment(
            @IdRes fragmentId: Int,
            body: () -> F
    ): F {
        // A fragment of another type in that container casts to null, so a new one from body
        // replaces it.
        var fragment = supportFragmentManager.findFragmentById(fragmentId) as? F
        if (fragment == null) {
            fragment = body.invoke()
            ActivityUtils.replaceFragment(supportFragmentManager, fragment, fragmentId)
        }

        return fragment
    }

    /**
     * 启动Router界面
     */
    fun start(
            path: String,
            callback: NavigationCallback? = null
    ) {
        val postcard = ARouter.getInstance().build(path)
        // When this hook is true, finish plays the matching left_to_right pair.
        if (transitionAnim()) {
            postcard.withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
        }
        postcard.navigation(this, callback)
    }

    /**
     * 结束界面
     */
    fun transitionFinish(
            @AnimRes enter: Int = R.anim.enter_left_to_right,
            @AnimRes exit: Int = R.anim.exit_left_to_right
    ) {
        // finish() may already set the default animations; this call comes after it, so these two
        // are set last, whatever transitionAnim returns.
        finish()
        overridePendingTransition(enter, exit)
    }

    override fun finish() {
        // Hides the soft keyboard before the activity closes, on every finish path including
        // transitionFinish.
        KeyboardUtils.hideSoftInput(this)
        super.finish()
        if (transitionAnim()) {
            overridePendingTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
        }
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T>? {
        return provider?.bindToLifecycle<T>()
    }

    override fun showToast(text: Int) {
        // 0 is never a valid resource id, so it is treated as no message.
        if (text != 0) {
            ToastHelper.showMessage(this, text)
        }
    }

    override fun showToast(text: String) {
        if (!TextUtils.isEmpty(text)) {
            ToastHelper.showMessage(this, text)
        }
    }

    override fun onDestroy() {
        // Removes the activity from the stack and releases the status bar, EventBus registration
        // and subscriptions before super.onDestroy.
        ActivityStack.removeActivity(this)
        mImmersionBar?.destroy()
        unregisterEventBus()
        unSubscribe()
        super.onDestroy()
    }

    /*##################### 事件总线(Event) # 注册/注销 ##########################*/
    private fun registerEventBus() {
        if (isBindEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    /**
     * 取消所有订阅
     */
    private fun unSubscribe() {
        // dispose, unlike clear, leaves the composite unusable. RxJava disposes anything added to
        // it afterwards at once, so an addSubscription call after onDestroy cancels the new work
        // immediately.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    /**
     * 添加订阅
     */
    fun addSubscription(subscription: Disposable?) {
        if (subscription == null) {
            return
        }
        if (mDisposable == null) {
            mDisposable = CompositeDisposable()
        }
        mDisposable?.add(subscription)
    }

    private fun unregisterEventBus() {
        if (isBindEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusListener(message: EventMessage<*>) {
    }

    /*##################### 供子类重写的方法 ##########################*/
    protected abstract fun isBindEventBus(): Boolean

    /**
     * transitionAnim is read in start and finish. statusBarColor and enableImmersionMode are read
     * once, in onCreate, to style the status bar.
     */
    protected open fun transitionAnim() = true

    @ColorRes
    protected open fun statusBarColor() = R.color.color_FFFFFF

    protected open fun enableImmersionMode() = true
}
