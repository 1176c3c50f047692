/*
 * Defines the base response shape that the account beans extend: a numeric status code, a message
 * and an optional typed payload. Its companion holds named status codes to compare with
 * statusCode.
 */
package com.garretro.base.bean

/**
 * description：响应实体父类
 */
open class RespResult<T> {
    /**
     * Starts at -1, which is not one of the codes below, so it matches neither success nor any
     * listed error; as a val it is never reassigned in this code.
     */
    val statusCode:Int = -1
    var msg:String = ""
    /**
     * Null by default; the subclasses here use Any for T, so their payload is typed Any?.
     */
    val data:T?=null
    companion object{

        const val ERROR_NOT_NULL_SERVICE:Int = 202   //有为空值字段

        //网络异常
        const val NET_ERROR:Int = 100

        //业务正常（200）
        const val RESP_SUCCESS:Int = 200

        /*统一异常*/
        //电话号格式错误
        const val ERROR_TELEPHONE_FORMAT_SERVICE:Int = 201

        /*登录错误*/
        const val ERROR_TELEPHONE_NOT_EXIST_SERVICE:Int = 310  //电话号不存在
        /**
         * Login codes are not numerically grouped: 302 to 304 and 310 sit here, while 301 is
         * declared further down.
         */
        const val ERROR_PASSWORD_WRONG_SERVICE:Int = 302  //密码错误
        const val ERROR_VERIFICATION_CODE_SERVICE:Int = 304  //验证码错误
        const val ERROR_TIMEOUT_SERVICE:Int = 400 //登录超时
        const val ERROR_USER_LOCKED_SERVICE:Int = 303  //用户被锁

        /*接单错误*/
        const val ERROR_INVALID_ADDRESS:Int = 601
        /**
         * The task group mixes 300-range codes with 601 and 602, so a range check cannot stand in
         * for matching the exact constants.
         */
        const val ERROR_INVALID_TIME_FORMAT:Int = 602
        const val ERROR_TASK_FINISHED_SERVICE:Int = 309  //已完成任务
        const val ERROR_TASK_RETURNED_OR_NONEXISTENT_SERVICE:Int = 305  //任务被退回或不存在
        const val ERROR_TASK_TRANSFERRED_SERVICE:Int = 308   //任务已被转移
        const val ERROR_TASK_ACKNOWLEDGED_SERVICE:Int = 306  //任务已被确认
        const val FAILED_SERVICE:Int = 307   //任务错误

        /*没对应错误子码定义*/
        //业务未知错误（网络状况良好下服务器对一些未设定明确错误码错误统一码-失败码:666）
        const val ERROR_GENERAL:Int = 666

        //用户不存在（失败码:301）
        const val ERROR_USER_NOT_EXIST_SERVICE:Int = 301

        //系统错误（失败码:404）
        const val ERROR_SYSTEM_SERVICE:Int = 404

        //客户信息不存在（失败码:600）
        const val ERROR_CONSUMER_NOT_EXIST:Int = 600

        //洗衣券已逾期
        const val ERROR_WASH_TICKET_OVERDUE: Int = 314

        //员工登录其它手机(失败码:401)
        const val ERROR_LOGIN_OTHER_PLACE:Int = 401

        //无任何更改(失败码:402)
        const val ERROR_NO_ANY_CHANGE:Int = 402

        //旧密码不一致
        const val ERROR_OLD_PASS_SERVICE = 315

        //洗衣券为空
        const val ERROR_EMPTY_WASH_TICKET = 313

        //身份码过期
        const val ERROR_IDENTIFY_CODE_OVERDUE = 311

        //SN服务未上传
        const val ERROR_EMPTY_SN = 312
    }
}
