package com.garretro.base.bean.product

import com.garretro.base.bean.task.OrderData

/**
 * The prepaid order lines of one product type, built by the client for the settle screen.
 */
data class PrePayProduct(val productTypeName: String, val products: List<OrderData>?)
