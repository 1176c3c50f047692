/*
 * Scans a fixed directory for .jpg files and offers them as Panoramic items to pick from. Each
 * read of panoramicFilePaths builds a new scan, and the subscriber must pass the result to
 * getPanoramasSuccess, which fills panoramas. onItemClick flips an item's select flag and keeps
 * selectNum in step. clickConfirm gathers the flagged items, posts them as an event and calls the
 * navigator.
 */
package com.garretro.task.module.insta360.select

import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.databinding.ObservableInt
import android.widget.ImageView
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.FileUtil
import io.reactivex.Observable

class PanoramicSelectVM(application: Application) : BaseViewModel(application) {

    val panoramas = ObservableArrayList<Panoramic>()

    /**
     * Reused buffer for the confirmed picks, rebuilt on each clickConfirm.
     */
    private val selects = ArrayList<Panoramic>()

    val selectNum = ObservableInt()


    val panoramicFilePaths: Observable<List<Panoramic>>
        get() = Observable.just("/dm_Insta360/")
                .map { FileUtil.createFileDir(it) }
                .map<List<Panoramic>> { file ->
                    val result = ArrayList<Panoramic>()
                    for (f in file.listFiles()) {
                        if (!f.isDirectory) {
                            // Trimming and lowercasing first lets a name such as " PANO.JPG "
                            // match; subdirectories are already skipped above.
                            if (f.name.trim { it <= ' ' }.toLowerCase().endsWith(".jpg")) {
                                result.add(Panoramic(f.absolutePath, null, false))
                            }
                        }
                    }
                    result
                }
                .compose(RxSchedulersHelper.newToMain())





    fun clickConfirm(){
        // Cleared first so picks from an earlier confirm are not added twice.
        selects.clear()
        for (panoramic in panoramas) {
            if (panoramic.select) {
                selects.add(panoramic)
            }
        }
        sendEventBus(520, selects)
        navigator.call()
    }

    fun toCamera(){
        navigator.setPath("/task/panoramic_camera")
    }

    fun onItemClick(imageView: ImageView, position: Int){
        var selectCount = selectNum.get()
        val panoramic = panoramas[position]
        val curSelect = panoramic.select
        imageView.isSelected = !curSelect
        panoramic.select = !curSelect
        // The counter follows the flag: with selectNum at 2, tapping an unselected item marks its
        // view selected and sets 3.
        if(!curSelect){
            //select
            selectNum.set(++selectCount)
        }else{
            //deselect
            selectNum.set(--selectCount)
        }

    }


    /*数据回调*/

    fun getPanoramasSuccess(list: List<Panoramic>) {
        panoramas.clear()
        panoramas.addAll(list)
    }



    /*生命周期*/

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked; resultCode and data are ignored.
        if(requestCode == PanoramicSelectFrag.REQUEST_SETTING_DISPLAY){
            toCamera()
        }
    }

}
