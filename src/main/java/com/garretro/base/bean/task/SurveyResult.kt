/*
 * Holds a task's survey measurements as strings, all defaulting to empty so it can be built
 * without arguments.
 */
package com.garretro.base.bean.task

data class SurveyResult(
    val installType: String = "",
    val glassWidth: String = "",
    val glassHeight: String = "",
    val glassType: String = "",
    val remark: String = "",
    val holeR: String = "",
    val holeX: String = "",
    val holeY: String = ""
) {
}
