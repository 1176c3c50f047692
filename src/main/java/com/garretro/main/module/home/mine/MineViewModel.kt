/*
 * Backs the "mine" profile screen: it holds observable name, company, avatar and notification
 * count for binding, and its click handlers either open web pages keyed by the user id or push app
 * routes through the navigator. initData must run first, because it loads the user id and creates
 * the OSS service; before that the id is empty and OSS calls are skipped. An avatar change flows
 * through initUploadUrl (compress and upload), then uploadSuccess (show the new name), then
 * changeUserIcon (tell the server). getOssToken followed by getOssSucceed initialises the upload
 * client.
 */
package com.garretro.main.module.home.mine

import android.app.Application
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.account.User
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.data.common.CommonRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.oss.OssService
import com.garretro.base.utils.AppHelper
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.StringHelper
import com.garretro.base.webview.Web
import com.garretro.main.R
import io.reactivex.Single

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null until initData, so initOss and upLoadFile calls made earlier do nothing through the
     * safe call.
     */
    var mOssService: OssService? = null
    val notificationCount = ObservableInt()
    val realName = ObservableField<String>() //用户姓名
    val dealerName = ObservableField<String>() //公司名称
    val userIcon = ObservableField<String>() //用户头像

    /**
     * Empty until initData runs, so pages opened earlier get an empty id in their URL.
     */
    private var mUserId = ""

    /**
     * Holds at most one generated object name, cleared on every new pick; index 0 becomes the new
     * icon.
     */
    private val headers = ArrayList<String>()//上传文件的路径集合
    private val paths = ArrayList<String>()//上传文件的路径集合
    /**
     * 点击历史任务
     */
    fun historyTask() {
        // The page path and mUserId are combined by AppHelper.getFullUrl, and the Web value
        // carries the localized title for the shared /common/web page.
        navigator.setData("/common/web", Web(context.getString(R.string.history_tasks), AppHelper.getFullUrl("H5_V2/history_task_list.html/userId/", mUserId)))
    }

    /**
     * 点击我的订单
     */
    fun myOrder() {
        navigator.setData("/common/web", Web(context.getString(R.string.my_order), AppHelper.getFullUrl("H5_V2/order_my.html/userId/", mUserId)))
    }

    /**
     * 我的审核
     */
    fun installReview() {
        navigator.setData("/common/web", Web(context.getString(R.string.install_review), AppHelper.getFullUrl("H5_V2/examine_my.html/userId/", mUserId)))
    }

    /**
     * 点击设备绩效
     */
    fun performance() {
        showToast(context.getString(R.string.developing))
    }

    /**
     * 通知消息
     */
    fun notification() {

    }

    /**
     * 帮助中心
     */
    fun helperCenter() {

    }

    /**
     * 关于我们
     */
    fun aboutUs() {
        navigator.setPath("/main/aboutUs")
    }

    /**
     * 设置
     */
    fun setting() {
        navigator.setPath("/main/setting")

    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Single<User> = AccountRepository.get()
            .getUserInfo()
            .compose(RxSchedulersHelper.ioToMain())


    /**
     * 获取授权
     */
    fun getOssToken(): Single<String> = CommonRepository.get().getOssToken()

    /**
     * 更换头像
     */
    fun changeUserIcon(): Single<RespResult<Any>> = AccountRepository.get().changeUserIcon(mUserId, if (headers.isNotEmpty()) headers[0] else null)
            .compose(RxSchedulersHelper.ioToMain())

    /**
     * 获取用户信息成功
     */
    fun getUserInfoSuccess(it: User) {
        // The real name is cached locally as well as shown, so it is kept outside this screen.
        AccountCache.saveUserName(it.realName)
        realName.set(it.realName)
        dealerName.set(it.dealerName)
        userIcon.set(it.icon)
    }

    /**
     * 获取授权成功
     */
    fun getOssSucceed(token: String) {
        mOssService?.initOss(token)
    }

    /**
     * 初始化数据
     */
    fun initData() {
        mUserId = AccountCache.getUserId()
        mOssService = OssService(context)

    }


    /**
     * 重置上传的头像URL
     */
    fun initUploadUrl(path: String?) {
        // A null or empty path is ignored and leaves the previous upload name in place.
        if (!TextUtils.isEmpty(path)) {
            paths.clear()
            paths.add(path!!)
            headers.clear()
            // The object name comes from a format filled with the user id and the time in whole
            // seconds, e.g. 1234567890123 ms becomes "1234567890".
            headers.add(String.format(StringHelper.getHeaderNameFormat(), AccountCache.getUserId(), (System.currentTimeMillis() / 1000).toString()))
            // The compressed copy of the single picked path is uploaded together with the matching
            // object name in headers.
            mOssService?.upLoadFile(HelperUtils.getCompressPhoto(paths, context, 3), headers)
        }
    }

    /**
     * 上传成功
     */
    fun uploadSuccess() {
        if (headers.isNotEmpty()) {
            // The new avatar shown is the generated object name, not the local file path.
            userIcon.set(headers[0])
        }
    }
}
