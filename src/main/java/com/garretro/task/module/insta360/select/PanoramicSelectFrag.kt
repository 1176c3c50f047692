/*
 * Lists panoramic files in a RecyclerView and starts the camera flow, sharing its
 * PanoramicSelectVM with the host activity. loadData subscribes to the view model's file-path
 * stream and passes each result to getPanoramasSuccess. Errors on that stream are only printed.
 * The adapter's first callback checks the system auto-rotate setting before calling toCamera, and
 * the second forwards item clicks with their position. Results from the display settings screen
 * are handed to the view model.
 */
package com.garretro.task.module.insta360.select

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.support.v7.widget.RecyclerView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.dialogs.CenterDialog
import com.garretro.task.R
import com.garretro.task.adapters.PanoramicSelectAdapter
import com.garretro.task.databinding.PanoramicSelectFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class PanoramicSelectFrag : MvvmBaseFragment<PanoramicSelectVM, PanoramicSelectFragmentBinding>() {

    companion object {
        const val REQUEST_SETTING_DISPLAY = 0x111

        fun newInstance(): PanoramicSelectFrag {
            return PanoramicSelectFrag()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.panoramic_select_fragment
    }

    override fun initViewModel() {
        // Scoping the view model to the activity gives the fragment and the activity the same
        // instance. activity!! throws if this runs while the fragment is detached.
        setViewModel(ViewModelProviders.of(activity!!).get(PanoramicSelectVM::class.java))
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        val rvPanoramic = view!!.findViewById<RecyclerView>(R.id.rv_panoramic)
        // Transparent dividers of rv_line_height act only as spacing, and showLastDivider adds
        // that gap after the final item too.
        rvPanoramic.addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!).sizeResId(R.dimen.rv_line_height).color(Color.TRANSPARENT).showLastDivider().build())
        val panoramicSelectAdapter = PanoramicSelectAdapter(viewModel!!.panoramas)
        panoramicSelectAdapter.setOnPhotoListener( { showOrientation() }, { it, pos ->viewModel?.onItemClick(it,pos) })
        rvPanoramic.adapter = panoramicSelectAdapter
    }

    private fun showOrientation() {
        // A value of 0 means auto-rotate is off. Because the default is also 0, a missing setting
        // shows the dialog as well.
        val mOritation = Settings.System.getInt(activity!!.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        if (mOritation == 0) {
            val centerDialog = CenterDialog(context!!)
                    .setTitleText("提示")
                    .setMessageText("建议开启自动旋转,是否前往设置页面设置")
                    .setPositive(getString(R.string.ok), DialogInterface.OnClickListener { dialogInterface, i ->
                        val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS);
                        // The OK button does not call toCamera; what happens after returning from
                        // settings is left to handleActivityResult with this request code.
                        startActivityForResult(intent, REQUEST_SETTING_DISPLAY)
                    })
                    .setNegative(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, i -> viewModel?.toCamera() })
            // Since the dialog can't be dismissed, the user has to pick a button; Cancel still
            // goes on to the camera.
            centerDialog.setCancelable(false)
            centerDialog.show()
        } else {
            viewModel?.toCamera()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun loadData() {
        val disposable = viewModel?.panoramicFilePaths?.subscribe({
            viewModel?.getPanoramasSuccess(it)
        }, PanoramicSelectErrorHandler)
        // The disposable is null when viewModel is null, and it is still passed to
        // addSubscription.
        addSubscription(disposable)
    }

    override fun isBindEventBus(): Boolean = false

}
