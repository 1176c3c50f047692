package com.garretro.base.bean.product

import com.garretro.base.bean.task.TaskDetailProduct

/**
 * A maintained product of a task is the same thing as TaskDetailProduct (model, type name, sn,
 * device and room name, trace code), so it is not declared twice.
 */
typealias ProductData = TaskDetailProduct
