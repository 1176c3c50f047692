/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.garretro.base.data.task.local

object TaskLocalData
