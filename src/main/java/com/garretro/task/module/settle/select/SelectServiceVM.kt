/*
 * Keeps the service types offered for one device sn, the types chosen from them and the guarantee
 * text, and builds the register that is posted when the choice is confirmed. initData must run
 * before getMoneyInfo, which throws on a null sn. getMoneyInfoSuccess must run before confirming,
 * or the posted register is null.
 */
package com.garretro.task.module.settle.select

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.bean.task.Type
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import io.reactivex.Single

class SelectServiceVM(application: Application) : BaseViewModel(application) {
    private var mSn: String? = null
    var mRegister: MaintenanceRegister? = null
    val types = ObservableArrayList<Type>()
    val selectTypes = ObservableArrayList<Type>()
    val protect = ObservableField<String>()

    fun initData(sn: String) {
        mSn = sn
    }

    fun getMoneyInfo(): Single<MaintenanceRegister> {
        // The request runs on the IO scheduler and delivers its result on the main thread, so its
        // callbacks can update the bound observable lists.
        return TaskRepository.get().getMoneyInfo(mSn!!).compose(RxSchedulersHelper.ioToMain());
    }

    fun clickOK() {
        navigator.call()
    }

    fun onItemClickService(position: Int) {
        val type = types[position]
        val select = type.select
        type.select = !select
        // The branch uses the flag from before the flip: a type that was selected is removed, and
        // an unselected one is added.
        if (select) selectTypes.remove(type) else selectTypes.add(type)
    }

    fun getMoneyInfoSuccess(register: MaintenanceRegister) {
        this.protect.set(register.guarantee)
        // The register is built from an empty copy with only the sn and the chosen-types list set
        // on it; the guarantee goes to protect instead.
        this.mRegister = register.emptyCopy()
        this.mRegister?.sn = mSn
        this.mRegister?.types = selectTypes
        // Both lists are emptied before refilling, so a reload drops earlier choices; a null or
        // empty types list in the response leaves the page with nothing to choose.
        types.clear()
        selectTypes.clear()
        register.types?.let {
            if (it.isNotEmpty()) types.addAll(it)
        }
    }
}
