/*
 * Drives a USB panoramic camera through CameraService, shows its live stream in a GL pano view and
 * turns a captured still into an exported JPEG. iniView builds the renderer, whose player factory
 * hands its Surface to the camera service, and then asks the service to open. EventBus messages
 * then move the fragment along: tag 502 promotes Opening to Opened and starts streaming, 503 and
 * 504 stop and close, and 508 delivers the capture result that starts an export. mOpenState and
 * mCameraStreamStarted are the shared state that gates the photo button. A finished export posts
 * tag 521 and closes the activity.
 */
package com.garretro.task.module.insta360.camera

import android.app.ProgressDialog
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import android.view.View
import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.arutils.utils.ExtraDataOperator
import com.melsatra.insta360.export.services.ExportManager
import com.melsatra.insta360.export.services.OnExportListener
import com.melsatra.insta360.export.services.Request
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.gyro.CImageGyroController
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.player.PlayerCallback
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.SphericalRenderModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalStitchModel
import com.melsatra.insta360.sdk.render.renderer.model.sticker.ISticker
import com.melsatra.insta360.sdk.render.renderer.model.sticker.StickerFactory
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.minicamera.TimestampCarryOption
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.FileUtil
import com.garretro.task.R
import com.garretro.task.bean.OpenState
import com.garretro.task.databinding.CameraFragmentBinding
import com.garretro.task.helper.AirSensorManager
import com.garretro.task.helper.CameraService
import com.garretro.task.helper.SimpleSurfacePlayer
import kotlinx.android.synthetic.main.camera_fragment.*
import org.greenrobot.eventbus.EventBus
import org.rajawali3d.materials.textures.ISurfacePlayer
import org.rajawali3d.math.vector.Vector3
import java.io.IOException
import java.net.URLDecoder

class CameraFragment : MvvmBaseFragment<CameraVM, CameraFragmentBinding>() {
    /**
     * Taken from a getInstance call with the application context; every camera call in this
     * fragment goes through it with safe calls.
     */
    private var mCameraService: CameraService? = null

    /**
     * Moves Idle to Opening in onOpenCamera, Opening to Opened on event 502, and back to Idle in
     * onCloseCamera.
     */
    private var mOpenState = OpenState.Idle

    /**
     * True only between onStartCameraStream and onStopCameraStream or onCloseCamera; the
     * renderer's player also reports it as isPlaying.
     */
    private var mCameraStreamStarted = false
    /**
     * Width, height and fps are passed to setVideoParam; 1920 by 960 is a 2:1 frame.
     */
    private var mCameraStreamWidth = 1920
    private var mCameraStreamHeight = 960
    private var mCameraStreamFps = 30

    /**
     * Makes onCloseCamera run once per open; onOpenCamera clears it again.
     */
    private var mIsClose = false
    /**
     * Set when the renderer creates its player surface and cleared on release; onStartCameraStream
     * passes it to the camera, so it must be set first.
     */
    private var mSurface: Surface? = null

    private var mRenderer: Insta360PanoRenderer? = null
    /**
     * Set once the texture player is prepared; onResume and onPause touch the player delegate only
     * after this.
     */
    private var isStarted = false

    private var mProgressDialog: ProgressDialog? = null

    private var mExportManager: ExportManager? = null

    override fun getLayoutId(): Int = R.layout.camera_fragment

    override fun initViewModel() {
        // Scoped to the activity, so every fragment of that activity gets the same CameraVM.
        setViewModel(ViewModelProviders.of(activity!!).get(CameraVM::class.java))
        mBinding?.vm = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirSensorManager.getInstance().initSensor(context!!.applicationContext)
        mCameraService = CameraService.getInstance(context!!.applicationContext)
        mExportManager = ExportManager(context!!.applicationContext)
    }

    override fun iniView() {
        initPanoView()
        // Opening is only requested here; the state reaches Opened when event 502 arrives.
        onOpenCamera()
    }

    override fun initListener() {

        btn_photo.setOnClickListener {
            // The name is the current time in milliseconds, so two captures in the same
            // millisecond would share a path.
            val filePath =
                    FileUtil.createFileDir("/dm_Insta360/").absolutePath + "/" + System.currentTimeMillis() + ".insp"
            // The spinner opened here stays up until the export's onComplete or onError dismisses
            // it; a failed capture only shows a toast.
            if (mOpenState == OpenState.Opened && mCameraStreamStarted) {
                showDialog(getString(R.string.creatting_photos))
                mCameraService?.captureStillImage(filePath)
            } else showToast(getString(R.string.camera_prepare_not))
        }
    }

    private fun initPanoView() {
        // With RENDERMODE_WHEN_DIRTY the view draws only when a frame is requested, so the 60 fps
        // value is a cap, not a fixed pace.
        pv.frameRate = 60.0
        pv.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        mRenderer = Insta360PanoRenderer(context!!.applicationContext)

        val playerFactory = object : IPlayerFactory {
            // The surface this player gets from the renderer is the target the camera service
            // streams frames into.
            override fun makePlayer(callback: PlayerCallback?): SimpleSurfacePlayer {
                return object : SimpleSurfacePlayer() {
                    override fun onCreateSurface(surface: Surface) {
                        mSurface = surface
                        mCameraService?.setSurface(surface)
                    }

                    override fun onReleaseSurface(surface: Surface) {
                        mCameraService?.setSurface(null)
                        mSurface = null
                    }

                    override fun isPlaying(): Boolean {
                        return mCameraStreamStarted
                    }
                }
            }
        }

        // Fisheye strategy, stitch model and single screen together define how the camera image is
        // mapped and shown.
        val strategy = FishEyeStrategy()
        val stitchModel = SphericalStitchModel(mRenderer!!.id)
        val screen = SingleScreen()
        mRenderer?.init(strategy, playerFactory, stitchModel, screen)

        pv.setRenderer(mRenderer)
        // Drags rotate the render model's camera and act on layer 0; the controller is registered
        // under its simple class name.
        val panoController = GestureController(context, mRenderer!!.renderModel.camera)
        panoController.setHolders(mRenderer!!.renderModel.getLayerAt(0))
        panoController.isEnabled = true
        mRenderer!!.controllerManager.addController(GestureController::class.java.simpleName, panoController)

        // Source load results only produce a toast.
        mRenderer!!.sourceManager.setOnLoadSourceListener(object : OnLoadSourceListener {
            override fun loadSourceFinish(iSource: ISource<*>) {
                showToast("loadSourceFinish")
            }

            override fun loadSourceError(e: SourceException) {
                showToast("loadSourceError")
            }
        })

        val textureHolder = mRenderer!!.textureHolder
        textureHolder.playerDelegate.setOnPreparedListener(object : ISurfacePlayer.OnPreparedListener {
            override fun onPrepared(player: ISurfacePlayer) {
                // Starts the player as soon as it is prepared and records that, so lifecycle pause
                // and resume become valid.
                player.start()
                isStarted = true
            }
        })

        setLogo(R.mipmap.insta_logo)
    }

    override fun onResume() {
        super.onResume()
        AirSensorManager.getInstance().resumeSensor()
        // register here is paired with unregister in onPause.
        if (mExportManager != null) mExportManager?.register()
        if (mRenderer != null) {
            if (isStarted && mRenderer!!.textureHolder.playerDelegate != null) {
                mRenderer!!.textureHolder.playerDelegate.resume()
            }
            // Player resume comes before the renderer's own onResume.
            mRenderer!!.onResume()
        }
    }

    override fun onPause() {
        if (mExportManager != null) mExportManager?.unregister()
        AirSensorManager.getInstance().pauseSensor()
        if (mRenderer != null) {
            if (isStarted && mRenderer!!.textureHolder.playerDelegate != null) {
                mRenderer!!.textureHolder.playerDelegate.pause()
            }
            mRenderer!!.onPause()
        }
        // super.onPause runs last, after the sensor, exporter and renderer are paused.
        super.onPause()
    }

    override fun onDestroy() {
        // The stream is stopped before the camera is closed; both calls are no-ops when their
        // flags show nothing to do.
        onStopCameraStream()
        onCloseCamera()
        mRenderer?.onDestroy()
        mRenderer = null
        super.onDestroy()
    }

    override fun isBindEventBus(): Boolean {
        return true
    }

    private fun onOpenCamera() {
        mCameraService?.open(null)
        mOpenState = OpenState.Opening
        mIsClose = false
    }

    private fun onCloseCamera() {
        // Resetting both flags makes the photo button refuse captures until a new open completes.
        if (!mIsClose) {
            mOpenState = OpenState.Idle
            mCameraStreamStarted = false
            mCameraService?.close()
            mIsClose = true
        }
    }

    private fun onStopCameraStream() {
        // Returns early so stopStreaming is never sent when no stream was started.
        if (!mCameraStreamStarted) {
            return
        }
        mCameraService?.stopStreaming()
        mCameraStreamStarted = false
    }

    // This function must be called after acquired surface.
    private fun onStartCameraStream() {
        // Notice: set surface before start stream.
        mCameraService?.setSurface(mSurface)
        // The bitrate works out to 1024*1024*8*3/2 = 12,582,912.
        mCameraService?.setVideoParam(
                mCameraStreamWidth, mCameraStreamHeight, mCameraStreamFps, 8,
                1024 * 1024 * 8 * 3 / 2, TimestampCarryOption.NOT_CONTROL
        )
        mCameraService?.startStreaming()
        // Apply the camera's pano offset to the live source
        val source = SourceFactory.create("usb://.mp4")
        // A failed offset read is ignored, and the source still starts without it.
        try {
            source.updateOffset(mCameraService?.readCameraPanoOffset())
        } catch (e: IOException) {
        }
        mRenderer?.sourceManager?.start(source)
        // The flag is set only after the renderer source has started, so captures are refused
        // until then.
        mCameraStreamStarted = true
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        when (message.tag) {
            501 -> {
                val data = message.data
                if (data != null) {
                    val connState = data as String
                }
            }
            // Hides the status text. A 502 that arrives when the state is not Opening is ignored,
            // so a repeated event cannot start a second stream.
            502 -> {
                tv_insta360_status.visibility = View.GONE
                if (mOpenState != OpenState.Opening) {
                    return
                }
                mOpenState = OpenState.Opened
                // Read the pano offset from the camera and apply it
                try {
                    // If reading or applying the offset fails, the user is told to reattach, but
                    // the stream still starts.
                    val offset = mCameraService?.readCameraPanoOffset()
                    mCameraService?.updatePanoOffset(offset)
                } catch (ioException: IOException) {
                    showToast(getString(R.string.data_lost_pls_reattach))
                }

                onStartCameraStream()
            }
            // Ignored once the camera is Idle. Error -401 only shows the status text; any other
            // error shows a toast. Either way the stream stops and the camera closes.
            503 -> {
                if (mOpenState == OpenState.Idle) return
                val errorEvent = message.data as CameraService.ErrorEvent
                if (errorEvent.error == -401) {
                    tv_insta360_status.visibility = View.VISIBLE
                } else {
                    val errorText = "Camera met error: " + errorEvent.error
                    showToast(getString(R.string.camera_error))
                }
                onStopCameraStream()
                onCloseCamera()
            }
            // Unlike 503, this runs whatever the state is and always shows the status text.
            504 -> {
                tv_insta360_status.visibility = View.VISIBLE
                onStopCameraStream()
                onCloseCamera()
                showToast(getString(R.string.camera_disconnect_usb))
            }
            509 -> {
                showToast(R.string.restart)
                // Opens again; the state goes back to Opening, so the next 502 restarts the
                // stream.
                onOpenCamera()
            }
            508 -> {
                // The safe cast drops data of any other type. Error 0 writes the file through the
                // view model and exports it; any other code only shows a toast.
                val captureEvent = message.data as? CameraService.StillImageCapturedEvent
                captureEvent?.let {
                    if (it.error == 0) {
                        viewModel?.write(it.path, mCameraService!!)
                        export(it.path)
                    } else {
                        showToast(getString(R.string.capture_event))
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Writes the JPEG next to the capture, named by the view model. If URL decoding throws, the
     * undecoded path is used.
     */
    private fun export(mFilePath: String) {
        val file = FileUtil.createFileDir("/dm_Insta360/")
        var tempPath = "${file.absolutePath}/${viewModel!!.getFileName(mFilePath)}.jpg"
        try {
            tempPath = URLDecoder.decode(tempPath, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val outputPath = tempPath
        val request = Request(100)
        request.input = mFilePath
        request.output = outputPath
        // Height 0 is left for ExportManager to resolve; the logo sticker from setLogo is also
        // burned into the export.
        request.height = 0
        request.color = Color.BLACK
        request.batchProcesses = true
        request.sticker = StickerFactory.createStickerInfo(R.mipmap.insta_logo, 30, 0, false)

        // When extra data can be read from the capture, its gyro quaternion becomes the
        // post-matrix and its euler angles the pre-matrix. Without extra data, both are left
        // unset.
        val mediaInfo = ExtraDataOperator.getInstace().getData(request.input)
        if (mediaInfo != null) CImageGyroController(mediaInfo.info.gyro.gyro).gyroQuaternion.let {
            request.postMatrix = it.toRotationMatrix()
        }
        if (mediaInfo != null) {
            val euler = mediaInfo.extraData.euler
            request.preMatrix = GestureController.getMatrixFromEuler(euler)
        }
        // Each export replaces the listener, so only the latest request's callbacks run.
        mExportManager?.setOnExportListener(object : OnExportListener {
            override fun onComplete(taskId: String) {
                // Stamps the output's metadata with the current time and a GPS of 0,0,0 before
                // saving. A failed save is only logged, and the event and finish still happen.
                val data = ExtraDataOperator.getInstace().getData(outputPath)
                data.info.creationTime = System.currentTimeMillis()
                val gps = ExtraDataOperator.Data.Info.Gps()
                gps.altitude = 0.0
                gps.latitude = 0.0
                gps.longitude = 0.0
                data.info.gps = gps
                try {
                    ExtraDataOperator.getInstace().save(outputPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismissDialog()
                // Tag 521 carries the exported Panoramic to whoever listens, and then the activity
                // closes.
                EventBus.getDefault().post(EventMessage(521,
                        Panoramic(outputPath, null, false)))
                activity?.finish()
            }

            override fun onProgress(taskId: String, progress: Int) {

            }

            override fun onCancel(taskId: String) {

            }

            override fun onError(taskId: String, errorCode: Int) {
                // Dismisses the spinner opened by the photo button so it does not stay up.
                dismissDialog()
                showToast(getString(R.string.capture_event))
            }

            override fun onFileSizeChanged(taskId: String, filePath: String, size: Long) {

            }
        })
        mExportManager?.enqueue(request)
    }

    private fun showDialog(msg: String) {
        // Empty messages show nothing. A single dialog is built lazily and reused, with only its
        // text replaced.
        if (!TextUtils.isEmpty(msg)) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog(context)
                mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                mProgressDialog?.isIndeterminate = false
                mProgressDialog?.setCancelable(true)
            }
            mProgressDialog?.setMessage(msg)
            mProgressDialog?.show()
        }
    }

    fun dismissDialog() {
        mProgressDialog?.dismiss()
    }

    private fun setLogo(logoId: Int) {
        val stickerModel: ISticker
        // A spherical render model gets a sticker placed toward negative Y; any other model gets a
        // planar one.
        stickerModel = if (mRenderer!!.renderModel is SphericalRenderModel) {
            StickerFactory.createSphericalSticker(
                    context, mRenderer!!.id, logoId, 32.5, Vector3.NEG_Y,
                    0f, 1f, true
            )
        } else {
            StickerFactory.createPlanarSticker(context, mRenderer!!.id, logoId, 32.5, 0f, 1f, true)
        }
        // The old logo is removed first so setLogo can be called again without stacking two
        // stickers under one name.
        removeLogo()
        mRenderer!!.renderModel.stickerManager.addSticker(LOGO_NAME, stickerModel)
    }

    private fun removeLogo() {
        mRenderer!!.renderModel.stickerManager.removeSticker(LOGO_NAME)
    }

    companion object {
        /**
         * The key shared by setLogo and removeLogo in the renderer's sticker manager.
         */
        const val LOGO_NAME = "logo"

        fun newInstance() = CameraFragment()
    }
}
