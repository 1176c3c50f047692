package com.garretro.base.bean.order

/**
 * One province of the address picker with its cities, each holding its counties.
 */
data class Province(val province: String, val city: List<City>)
