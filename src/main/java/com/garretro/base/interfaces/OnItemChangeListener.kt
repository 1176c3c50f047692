/*
 * Declares an empty interface with no members to implement.
 */
package com.garretro.base.interfaces

interface OnItemChangeListener
