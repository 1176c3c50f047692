/*
 * Holds the string route paths that screens register under and that callers pass to ARouter. Each
 * public path joins a private group prefix and a name; for example, TASK_MODULE plus "/detail"
 * gives ROUTER_TASK_DETAIL = "/task/detail". ARouter takes the first segment as a route's default
 * group, so paths that share a prefix share a group. Every value is a const val, so it can be used
 * as an annotation argument and is inlined at compile time. Each path listed here is distinct,
 * which ARouter needs because one path maps to one destination.
 */
package com.garretro.base.arouter

/**
 * 路由路径
 */
object ARouterPath {
    /**
     * Group prefix for the home-module screens. The prefixes are private, so only the joined paths
     * leave this object. Changing a prefix moves every route built on it, and because const values
     * are inlined, every module that uses them must be rebuilt. Segments are matched as exact,
     * case-sensitive strings, so "aboutUs" and "changePwd" must keep their case.
     * ROUTER_ACTIVE_TRACE_CODE resolves to "/task/device_trace_code".
     */
    private const val MAIN_MODULE = "/main"

    /**
     * 公共模块
     */
    private const val COMMON_MODULE = "/common"

    /**
     * 任务模块
     */
    private const val TASK_MODULE = "/task"

    /**
     * 账户相关
     */
    private const val ACCOUNT_MODULE = "/account"

    /**
     * 订单相关
     */
    private const val ORDER_MODULE = "/order"

    /**
     * 任务详情
     */
    const val ROUTER_TASK_DETAIL = "${TASK_MODULE}/detail"

    /**
     * 开始解决任务
     */
    const val ROUTER_WRITE_TASK = "${TASK_MODULE}/write_task"

    /**
     * 移交任务
     */
    const val ROUTER_TRANSFER_TASK = "${TASK_MODULE}/transfer_task"

    /**
     * 进入拍照流程
     */
    const val ROUTER_ENTER_PHOTO = "${TASK_MODULE}/enter_photo"

    /**
     * 结算工单
     */
    const val ROUTER_SETTLE_TASK = "${TASK_MODULE}/settle_task"

    /**
     * 已上传 图片
     */
    const val ROUTER_UPLOADED_PHOTO = "${TASK_MODULE}/uploaded_photo"

    /**
     * 远程完成
     */
    const val ROUTER_REMOTE_COMPLETE = "${TASK_MODULE}/remote_complete"

    /**
     * 结算完成
     */
    const val ROUTER_TASK_SETTLE_COMPLETE = "${TASK_MODULE}/task_settle_complete"

    /**
     * 设备激活-选择产品
     */
    const val ROUTER_ACTIVE_PRODUCT = "${TASK_MODULE}/active_product"

    /**
     * 激活扫码界面
     */
    const val ROUTER_ACTIVE_SCAN_CODE = "${TASK_MODULE}/active_scan_code"

    /**
     * 激活信息确认
     */
    const val ROUTER_ACTIVE_CONFIRM = "${TASK_MODULE}/active_confirm"

    /**
     * 激活追溯码生成界面
     */
    const val ROUTER_ACTIVE_TRACE_CODE = "${TASK_MODULE}/device_trace_code"

    /**
     * 任务签字
     */
    const val ROUTER_TASK_SIGN = "${TASK_MODULE}/task_sign"

    /**
     * 创建任务-扫码-选择服务
     */
    const val ROUTER_TASK_SELECT_SERVICE = "${TASK_MODULE}/task_select_service"

    /**
     * 新增工单产品-扫码
     */
    const val ROUTER_ADD_REGISTER_SCAN = "${TASK_MODULE}/add_register_scan"

    //生成注册清单
    const val ROUTER_HANDLE_REGISTER = "${TASK_MODULE}/handle_register"

    //创建工单
    const val ROUTER_CREATE_ORDER = "${ORDER_MODULE}/create_order"

    //创建工单成功
    const val ROUTER_CREATE_ORDER_SUCCEED = "${ORDER_MODULE}/create_order_succeed"

    //选择产品
    const val ROUTER_SELECT_PRODUCT = "${TASK_MODULE}/select_product"

    //产品详情
    const val ROUTER_PRODUCT_DETAIL = "${TASK_MODULE}/product_detail"

    //新建工单
    const val ROUTER_TASK_NEW = "${TASK_MODULE}/new"

    //归属客户
    const val ROUTER_CONSUMER_INFO = "${ORDER_MODULE}/consumer_info"

    //归属客户 根据编号
    const val ROUTER_CONSUMER_INFO_NUMBER = "${ORDER_MODULE}/consumer_info_number"

    //订单添加商品
    const val ROUTER_ADD_ORDER_PRODUCT = "${ORDER_MODULE}/add_order_product"

    /**
     * 拍全景图
     */
    const val ROUTER_PANORAMIC_CAMERA = "${TASK_MODULE}/panoramic_camera"

    /**
     * 预览全景图
     */
    const val ROUTER_PREVIEW_PANORAMIC = "${TASK_MODULE}/preview_panoramic"

    /**
     * 选择全景图
     */
    const val ROUTER_PANORAMIC_SELECT = "${TASK_MODULE}/panoramic_select"

    /**
     * 推送
     */
    const val ROUTER_PUSH = "${COMMON_MODULE}/push"

    /*******主页模块********/
    /**
     * 启动页
     */
    const val ROUTER_SPLASH = "${MAIN_MODULE}/splash"

    /**
     * 首页
     */
    const val ROUTER_HOME = "${MAIN_MODULE}/home"

    /**
     * 关于我们
     */
    const val ROUTER_ABOUT_US = "${MAIN_MODULE}/aboutUs"

    /**
     * 免责声明
     */
    const val ROUTER_DISCLAIMER = "${MAIN_MODULE}/disclaimer"

    /**
     * 设置页面
     */
    const val ROUTER_SETTING = "${MAIN_MODULE}/setting"

    /**
     * WEB网页
     */
    const val ROUTER_WEB = "${COMMON_MODULE}/web"

    /*******账户模块********/
    /**
     * 登录
     */
    const val ROUTER_LOGIN = "${ACCOUNT_MODULE}/login"

    /**
     * 修改密码
     */
    const val ROUTER_CHANGE_PASSWORD = "${ACCOUNT_MODULE}/changePwd"

    /**
     * 设置密码
     */
    const val ROUTER_SET_PASSWORD = "${ACCOUNT_MODULE}/setPwd"

    /**
     * 确认验证码
     */
    const val ROUTER_CODE = "${ACCOUNT_MODULE}/code"

    /**
     * 忘记密码
     */
    const val ROUTER_FORGET = "${ACCOUNT_MODULE}/forget"
}
