/*
 * The three door-opening stages: idle, opening and opened.
 */
package com.garretro.task.bean

/**
 * 开门状态
 */
enum class OpenState {
    Idle,
    Opening,
    Opened
}
