package com.garretro.base.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.garretro.base.bean.RespResult

/**
 * 业主资料
 *
 * @property consumerTelephone 电话
 * @property consumerName 姓名
 * @property consumerProvince 省份
 * @property consumerCity 城市
 * @property county 区
 * @property consumerAddress 地址
 * @property consumerSex 性别
 * @property consumerWechat 微信
 * @property consumerWang 旺旺
 * @property birthday 生日
 * @property houseType 户型
 * @property area 面积
 * @property buildingName 楼盘名称
 * @property decorationCompany 装饰公司
 * @property vip VIP
 * @property remark 备注（不写入 Parcel）
 */
data class ConsumerInfo(
    /** 电话 */
    var consumerTelephone:String?=null,
    /** 姓名 */
    var consumerName:String?=null,
    /** 省份 */
    var consumerProvince:String?=null,
    /** 城市 */
    var consumerCity:String?=null,
    /** 区 */
    var county:String?=null,
    /** 地址 */
    var consumerAddress:String?=null,
    /** 性别 */
    var consumerSex:String?=null,
    /** 微信 */
    var consumerWechat:String?=null,
    /** 旺旺 */
    var consumerWang:String?=null,
    var consumerDong:String?=null,
    /** 生日 */
    var birthday:String?=null,
    /** 户型 */
    var houseType:String?=null,
    /** 面积 */
    var area:String?=null,
    /** 楼盘名称 */
    var buildingName:String?=null,
    /** 装饰公司 */
    var decorationCompany:String?=null,
    /** vip */
    var vip:Int=0,
    /** 备注 */
    var remark:String?=null,
):RespResult<Any>(),Parcelable {
    /**
     * Reads are positional and must follow writeToParcel's order exactly: fifteen strings, then
     * vip as an int. remark is never read, so it comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()) {
    }

    /**
     * Changing, adding or removing a write here without the same change in the Parcel constructor
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consumerTelephone)
        parcel.writeString(consumerName)
        parcel.writeString(consumerProvince)
        parcel.writeString(consumerCity)
        parcel.writeString(county)
        parcel.writeString(consumerAddress)
        parcel.writeString(consumerSex)
        parcel.writeString(consumerWechat)
        parcel.writeString(consumerWang)
        parcel.writeString(consumerDong)
        parcel.writeString(birthday)
        parcel.writeString(houseType)
        parcel.writeString(area)
        parcel.writeString(buildingName)
        parcel.writeString(decorationCompany)
        // vip goes last as an int, matching the final readInt.
        parcel.writeInt(vip)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ConsumerInfo> {
        override fun createFromParcel(parcel: Parcel): ConsumerInfo {
            return ConsumerInfo(parcel)
        }

        override fun newArray(size: Int): Array<ConsumerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
