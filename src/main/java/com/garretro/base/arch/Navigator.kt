/*
 * Mutable pair of a route path and an optional payload.
 */
package com.garretro.base.arch

data class Navigator<T>(var path: String? = null, var data: T? = null)
