/*
 * Lists the task kinds, each with a display label, and maps a label back to its kind.
 */
package com.garretro.base.bean.enmu

enum class TaskType(val type: String) {
    SURVEY_WORK_ORDER("勘察"),
    DELIVERY_ONLY("上门送货"),
    PIPELINE_ACCEPTANCE("全屋隐蔽安装"),
    SITE_INSPECTION("现场巡视"),
    PROJECT_ACCEPTANCE("全屋竣工安装"),
    REPAIR("维修"),
    MAINTENANCE("保养"),
    INSTALLATION("壁挂安装"),
    CARGO_INSTALLATION("带货安装"),
    OTHER_TYPE("其它");

    companion object {
        /**
         * Compares the input with each label in turn for an exact match, so a label returns its
         * own constant. Any other string, including an empty one, falls through to OTHER_TYPE.
         * OTHER_TYPE's own label also ends up there, through the else branch.
         */
        fun getTaskType(type: String): TaskType {
            return when (type) {
                SURVEY_WORK_ORDER.type -> SURVEY_WORK_ORDER
                DELIVERY_ONLY.type -> DELIVERY_ONLY
                PIPELINE_ACCEPTANCE.type -> PIPELINE_ACCEPTANCE
                SITE_INSPECTION.type -> SITE_INSPECTION
                PROJECT_ACCEPTANCE.type -> PROJECT_ACCEPTANCE
                REPAIR.type -> REPAIR
                MAINTENANCE.type -> MAINTENANCE
                INSTALLATION.type -> INSTALLATION
                CARGO_INSTALLATION.type -> CARGO_INSTALLATION
                else -> OTHER_TYPE
            }
        }
    }
}
