/*
 * Holds a city's name and the names of its counties.
 */
package com.garretro.base.bean.order

data class City(val cityName: String, val county: List<String>)
