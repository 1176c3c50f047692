/*
 * Immutable survey record for a task and order: measurements, household details and equipment
 * choices kept as strings, plus three nullable lists.
 */
package com.garretro.base.bean.task

/**
 * Data class equality and copy() span every field; list fields can be null, so callers check
 * before iterating.
 */
data class Info(
    val surveyId: Int,
    val taskId: Int,
    val orderId: Int,
    val dealPanoramicPictures: List<String>?,
    val canInstall: String,
    val installMethod: String,
    val glassType: String,
    val glassWidth: String,
    val glassHeight: String,
    val boreDiameter: String,
    val boreMaiginLeft: String,
    val boreMaiginTop: String,
    val community: String,
    val houseType: String,
    val houseArea: String,
    val adultNum: String,
    val kidNum: String,
    val recommendProducts: List<RecommendProduct>?,
    val pipe: String,
    val windOutlet: String,
    val draughtDistributingBox: String,
    val sign: String,
    val noise: String,
    val onlineControl: String,
    val windOutletData: List<WindOutLet>?
)
