/*
 * Bindable form model for a consumer record that mirrors a ConsumerInfo for data binding. Each
 * bindable setter stores its value and notifies bound views by its BR id. The seven setters for
 * telephone, name, province, city, county, address and sex also recompute enable through check.
 * setData copies a ConsumerInfo in, and jsonString writes the fields out as a JSON object string,
 * including five private ones that only setData fills.
 */
package com.garretro.order.observable

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.TextUtils

import com.garretro.base.bean.order.ConsumerInfo
import com.garretro.order.BR

import org.json.JSONException
import org.json.JSONObject

class ConsumerInfoObservable : BaseObservable() {
    @get:Bindable
    var consumerTelephone: String? = null
        set(consumerTelephone) {
            field = consumerTelephone
            notifyPropertyChanged(BR.consumerTelephone)
            // Assigning enable fires its own BR.enable notification right after this field's
            // notification, so bound views see both changes.
            enable = check()
        }

    @get:Bindable
    var consumerName: String? = null
        set(consumerName) {
            field = consumerName
            notifyPropertyChanged(BR.consumerName)
            enable = check()
        }

    @get:Bindable
    var consumerProvince: String? = null
        set(consumerProvince) {
            field = consumerProvince
            notifyPropertyChanged(BR.consumerProvince)
            enable = check()
        }

    @get:Bindable
    var consumerCity: String? = null
        set(consumerCity) {
            field = consumerCity
            notifyPropertyChanged(BR.consumerCity)
            enable = check()
        }

    @get:Bindable
    var county: String? = null
        set(county) {
            field = county
            notifyPropertyChanged(BR.county)
            enable = check()
        }

    @get:Bindable
    var consumerAddress: String? = null
        set(consumerAddress) {
            field = consumerAddress
            notifyPropertyChanged(BR.consumerAddress)
            enable = check()
        }

    @get:Bindable
    var consumerSex: String? = null
        set(consumerSex) {
            field = consumerSex
            notifyPropertyChanged(BR.consumerSex)
            enable = check()
        }

    /**
     * The consumerWechat, consumerWang, consumerDong, birthday and remark setters skip check,
     * because none of these fields is part of the required set.
     */
    @get:Bindable
    var consumerWechat: String? = null
        set(consumerWechat) {
            field = consumerWechat
            notifyPropertyChanged(BR.consumerWechat)
        }

    @get:Bindable
    var consumerWang: String? = null
        set(consumerWang) {
            field = consumerWang
            notifyPropertyChanged(BR.consumerWang)
        }

    @get:Bindable
    var consumerDong: String? = null
        set(consumerDong) {
            field = consumerDong
            notifyPropertyChanged(BR.consumerDong)
        }

    @get:Bindable
    var birthday: String? = null
        set(birthday) {
            field = birthday
            notifyPropertyChanged(BR.birthday)
        }

    @get:Bindable
    var remark: String? = null
        set(remark) {
            field = remark
            notifyPropertyChanged(BR.remark)
        }

    @get:Bindable
    var enable: Boolean = false
        set(enable) {
            field = enable
            notifyPropertyChanged(BR.enable)
        }

    @get:Bindable
    var hasConsumer: Boolean = false
        set(hasConsumer) {
            field = hasConsumer
            notifyPropertyChanged(BR.hasConsumer)
        }

    /**
     * These fields are not bindable and have no setters of their own. setData fills them and
     * jsonString reads them, so values from the incoming record pass straight through. vip starts
     * at 0 and the strings start empty.
     */
    private var vip: Int = 0
    private var houseType: String? = ""
    private var area: String? = ""
    private var buildingName: String? = ""
    private var decorationCompany: String? = ""

    fun setData(info: ConsumerInfo) {
        consumerTelephone = info.consumerTelephone
        consumerName = info.consumerName
        // Reads the name assigned just above, so it reflects the incoming record; for example, a
        // ConsumerInfo whose name is null or empty gives false.
        hasConsumer = !TextUtils.isEmpty(consumerName)
        consumerSex = info.consumerSex
        birthday = info.birthday
        consumerProvince = info.consumerProvince
        consumerCity = info.consumerCity
        county = info.county
        // consumerAddress is the last required field assigned here, so the check it triggers sees
        // the whole incoming record and fixes enable. For example, phone, name, sex, city and
        // address all set gives true, and an empty province, city and county gives false.
        consumerAddress = info.consumerAddress
        consumerWechat = info.consumerWechat
        consumerWang = info.consumerWang
        consumerDong = info.consumerDong
        remark = info.remark
        houseType = info.houseType
        area = info.area
        buildingName = info.buildingName
        decorationCompany = info.decorationCompany
        vip = info.vip
    }

    // Required: telephone, name, sex, address and at least one region part
    private fun check(): Boolean {
        // TextUtils.isEmpty treats null and "" the same, and any one region part satisfies the
        // middle clause: with the other four fields filled, province null, city "" and a non-empty
        // county still gives true.
        return !TextUtils.isEmpty(consumerTelephone) &&
                !TextUtils.isEmpty(consumerName) &&
                !TextUtils.isEmpty(consumerSex) &&
                (!TextUtils.isEmpty(consumerProvince) || !TextUtils.isEmpty(consumerCity) || !TextUtils.isEmpty(county)) &&
                !TextUtils.isEmpty(consumerAddress)
    }

    val jsonString: String
        get() {
            val jsonObject = JSONObject()
            try {
                // Android's JSONObject.put removes the key when the value is null, so unset fields
                // are left out of the output. The private strings default to "" and appear as
                // empty strings unless setData wrote null into them.
                jsonObject.put("consumerTelephone", consumerTelephone)
                jsonObject.put("consumerName", consumerName)
                jsonObject.put("consumerProvince", consumerProvince)
                jsonObject.put("consumerCity", consumerCity)
                jsonObject.put("county", county)
                jsonObject.put("consumerAddress", consumerAddress)
                jsonObject.put("consumerSex", consumerSex)
                jsonObject.put("consumerWechat", consumerWechat)
                jsonObject.put("consumerWang", consumerWang)
                jsonObject.put("consumerDong", consumerDong)
                jsonObject.put("birthday", birthday)
                jsonObject.put("houseType", houseType)
                jsonObject.put("area", area)
                jsonObject.put("buildingName", buildingName)
                jsonObject.put("decorationCompany", decorationCompany)
                jsonObject.put("vip", vip)
                jsonObject.put("remark", remark)
            } catch (ignore: JSONException) {
            }

            // If a put threw, the keys added before the failure are kept and that partial object
            // is still returned.
            return jsonObject.toString()
        }
}
