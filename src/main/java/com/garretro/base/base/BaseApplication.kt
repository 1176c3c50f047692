/*
 * Sets up process-wide services once, when the application starts. onCreate first stores a static
 * reference to the instance, then initialises routing, preferences, environment, push, the two
 * image pickers and the notification channel, in that order. MultiDex is installed earlier, in
 * attachBaseContext.
 */
package com.garretro.base.base

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.garretro.base.alipush.PushUtils
import com.garretro.base.environment.Environment
import com.garretro.base.imageload.GlidePickLoader
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.utils.SPHelper
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.view.CropImageView
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.common.ImageLoader

open class BaseApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate; calling getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ref: BaseApplication

        fun getInstance(): BaseApplication {
            return ref
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the other init calls, so any of them can already use getInstance.
        ref = this
        ARouter.init(this)
        SPHelper.init(this)
        Environment.init()
        PushUtils.init(this, false)
        initImgSelector()
        initImagePicker()
        createChannel()
    }

    private fun initImgSelector() {
        // The selector library loads each image through Glide with this loader.
        ISNav.getInstance().init(ImageLoader { context, path, imageView ->
            Glide.with(context).load(path).into(imageView)
        })
    }

    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlidePickLoader() //设置图片加载器
        imagePicker.isShowCamera = true //显示拍照按钮
        imagePicker.isCrop = true //允许裁剪
        imagePicker.isMultiMode = false //单选模式
        imagePicker.isSaveRectangle = true //按矩形区域保存
        imagePicker.selectLimit = 1 //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE //裁剪框的形状
        // The square crop box is 80% of the screen width; for example, a screen 1080 px wide gives
        // 864 by 864. The saved file is always 1000 by 1000 px.
        imagePicker.focusWidth = (DisplayUtil.getScreenWidth(this) * 0.8).toInt() //裁剪框的宽度。单位像素
        imagePicker.focusHeight = (DisplayUtil.getScreenWidth(this) * 0.8).toInt() //裁剪框的高度。单位像素
        imagePicker.outPutX = 1000 //保存文件的宽度。单位像素
        imagePicker.outPutY = 1000 //保存文件的高度。单位像素
    }

    protected override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so the extra dex files are loaded before any init code touches
        // their classes.
        MultiDex.install(this)
    }

    /**
     * 创建 NotificationChannel
     */
    private fun createChannel() {
        // Notification channels exist only from API 26, and below that this does nothing. On API
        // 26 and later, notifications must use channel id "100" to be shown with these settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("100", "推送消息", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "服务通 推送"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
