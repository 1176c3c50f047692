/*
 * Builds the JSON request bodies for endpoints that need a hand-made payload, with one function
 * per call. Each function fills an org.json JSONObject, catches and prints any JSONException, and
 * passes the resulting string to BaseParamsManager.getRequestJsonBody to get an OkHttp
 * RequestBody. The builders keep no state, so they can be called in any order. AccountRepository
 * uses changeUserIcon to build its request before calling the API.
 */
package com.garretro.base.data

import android.os.Build
import android.text.TextUtils

import com.garretro.base.bean.enmu.TaskType
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.bean.task.WindOutLet
import com.garretro.base.environment.Environment
import com.garretro.base.networker.BaseParamsManager

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 需要传入自定义json body的接口在此统一管理
 */
object ParamsManager {

    /**
     * Sends the device's Android release, model and brand, read from Build, together with the
     * caller's pixel and app_version values.
     */
    fun loginBody(
        pixel: String
        , app_version: String
    ): RequestBody {
        val json = JSONObject()
        try {
            json.put("version", Build.VERSION.RELEASE)
            json.put("model", Build.MODEL)
            json.put("brand", Build.BRAND)
            json.put("pixel", pixel)
            json.put("app_version", app_version)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return BaseParamsManager.getRequestJsonBody(json.toString())
    }

    fun remoteBody(
        taskId: String,
        dealDetails: String?) : RequestBody{
        var json = JSONObject()
        try {
            json.put("taskId", taskId)
            // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
            // dealDetails out and the body holds only taskId.
            if (!TextUtils.isEmpty(dealDetails)) {
                json.put("dealDetails", dealDetails)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return BaseParamsManager.getRequestJsonBody(json.toString())
    }

    /**
     * Builds a nested body with taskId, dealDetails and dealPictures at the top level and
     * everything else under info. The fields in info depend on which task type taskType names, and
     * parameters that belong to the other task types are ignored.
     */
    fun completeTaskBody(
            taskType: String,
            taskId: String,
            dealDetails: String?,
            photoUrls: List<String>,
            instaUrls: List<String>,
            ok: String?,
            installType: String?,
            glassType: String?,
            glassWidth: String?,
            glassHeight: String?,
            holeR: String?,
            holeX: String?,
            holeY: String?,
            community: String?,
            houseType: String?,
            houseArea: String?,
            adultNumber: String?,
            childNumber: String?,
            productBeanArrayList: List<RecommendProduct>,
            pipe: String?,
            windOut: String?,
            windBox: String?,
            sign_url: String?,
            noise: String?,
            onlineControlState: String?,
            windOutletList: List<WindOutLet>
    ) : RequestBody{
        val reqObject = JSONObject()
        val info = JSONObject()
        try {
            reqObject.put("taskId", taskId)
            // Android's JSONObject.put removes the key when the value is null. Here and in the
            // info fields below, a null argument therefore leaves that key out of the body instead
            // of writing null.
            reqObject.put("dealDetails", dealDetails)
            val dealPictureArray = JSONArray()
            for (i in photoUrls.indices) {
                dealPictureArray.put(photoUrls[i])
            }
            reqObject.put("dealPictures", dealPictureArray)
            val dealPanoramicPictureArray = JSONArray()
            for (i in instaUrls.indices) {
                dealPanoramicPictureArray.put(instaUrls[i])
            }
            // Panoramic pictures go inside info, unlike the ordinary photos, which sit at the top
            // level.
            info.put("dealPanoramicPictures", dealPanoramicPictureArray)
            // contains matches a substring and the first matching branch wins, so a taskType that
            // names several types gets only the survey fields. A taskType that matches none sends
            // info with only the panoramic pictures.
            if (taskType.contains(TaskType.SURVEY_WORK_ORDER.type)) {
                info.put("canInstall", ok)
                info.put("installMethod", installType)
                info.put("glassWidth", glassWidth)
                info.put("glassHeight", glassHeight)
                info.put("glassType", glassType)
                info.put("boreDiameter", holeR)
                info.put("boreMaiginLeft", holeX)
                info.put("boreMaiginTop", holeY)
                info.put("community", community)
                info.put("houseType", houseType)
                info.put("houseArea", houseArea)
                info.put("adultNum", adultNumber)
                info.put("kidNum", childNumber)
                val recommendProductArray = JSONArray()
                // Each recommended product becomes one object in recommendProducts, and an empty
                // list still sends an empty array.
                for (productBean in productBeanArrayList) {
                    val item = JSONObject()
                    item.put("productId", productBean.productId)
                    item.put("productModel", productBean.productModel)
                    item.put("productTypeName", productBean.productTypeName)
                    item.put("classification", productBean.classification)
                    item.put("productCount", productBean.productCount)
                    item.put("productTypeId", productBean.productTypeId)
                    item.put("productModelStr", productBean.productModelStr)
                    recommendProductArray.put(item)
                }
                info.put("recommendProducts", recommendProductArray)
            } else if (taskType.contains(TaskType.PIPELINE_ACCEPTANCE.type)) {
                info.put("pipe", pipe)
                info.put("windOutlet", windOut)
                info.put("draughtDistributingBox", windBox)
                info.put("sign", sign_url)
            } else if (taskType.contains(TaskType.PROJECT_ACCEPTANCE.type)) {
                info.put("noise", noise)
                info.put("onlineControl", onlineControlState)
                info.put("sign", sign_url)
                val windOutletDataJSONArray = JSONArray()
                for (windOutLetBean in windOutletList) {
                    val windOutletJSONObject = JSONObject()
                    windOutletJSONObject.put("name", windOutLetBean.name)
                    windOutletJSONObject.put("pm25", windOutLetBean.pm25)
                    windOutletJSONObject.put("windSpeed", windOutLetBean.windSpeed)
                    windOutletDataJSONArray.put(windOutletJSONObject)
                }
                info.put("windOutletData", windOutletDataJSONArray)
            }
            reqObject.put("info", info)
        } catch (e: JSONException) {
            // On a JSONException the stack trace is printed and the body is still built from
            // whatever was put before the failure, so a partly filled object can be sent; the
            // other builders behave the same way.
            e.printStackTrace()
        }
        val body = BaseParamsManager.getRequestJsonBody(reqObject.toString())
        return body
    }

    /**
     * Pairs the serial number sn with the photo list, which is sent as installPictures in the
     * given order.
     */
    fun addActivePhotoBody(sn: String, photos: List<String>) : RequestBody{
        var json = JSONObject()
        try {
            json.put("sn", sn)
            val array = JSONArray()
            for (p in photos) {
                array.put(p)
            }
            json.put("installPictures", array)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return BaseParamsManager.getRequestJsonBody(json.toString())
    }

    /**
     * Sends installPictures plus two optional fields: study, set to 1 only while
     * Environment.isStudy() is true, and hardness, only when a value is passed.
     */
    fun activeDeviceBody(pictures: List<String>, hardness: Int? = null): RequestBody {
        var json = JSONObject()
        try {
            if (Environment.isStudy()) {
                json.put("study", 1)
            }
            val array = JSONArray()
            for (p in pictures) {
                array.put(p)
            }
            json.put("installPictures", array)
            // Any non-null hardness is sent, zero included, while the default null omits the key.
            hardness?.let{
                json.put("hardness", hardness)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return BaseParamsManager.getRequestJsonBody(json.toString())
    }

    /**
     * Used by AccountRepository.changeUserIcon; JSONObject.put leaves a null userId or iconUrl out
     * of the body.
     */
    fun changeUserIcon(userId: String?, iconUrl: String?): RequestBody {
        var json = JSONObject()
        try {
            json.put("userId", userId)
            json.put("iconUrl", iconUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return BaseParamsManager.getRequestJsonBody(json.toString())
    }
}
