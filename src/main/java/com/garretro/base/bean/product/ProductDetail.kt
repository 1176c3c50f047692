package com.garretro.base.bean.product

import com.garretro.base.bean.RespResult

/**
 * A response whose payload is the maintained products of a task; it adds no members.
 */
class ProductDetail : RespResult<List<ProductData>>()
