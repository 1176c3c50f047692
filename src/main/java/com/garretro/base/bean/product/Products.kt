package com.garretro.base.bean.product

import com.garretro.base.bean.RespResult

/**
 * A response whose payload is the product types with their products; it adds no members.
 */
class Products : RespResult<List<ProductItem>>()
