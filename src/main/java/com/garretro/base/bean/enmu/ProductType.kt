/*
 * Pairs each product category with a string id and a display name.
 */
package com.garretro.base.bean.enmu

enum class ProductType(val id: String, val type: String) {
    OXYGEN_WALL_NEW_AIR("1", "恒氧壁挂新风机"),
    OXYGEN_HOUSE_NEW_AIR("2","恒氧全屋新风机"),
    FILTER("3","净化器"),
    /**
     * The ids are strings and skip "4" and "5".
     */
    DETECTOR("6","检测仪"),
    CONSUMABLES("7","耗材"),
    PIP_SYSTEM("8", "管网系统"),
    ACCESSORIES("9", "配件"),
    MATERIAL("10", "辅材")
}
