package com.garretro.base.eventbus

/**
 * An EventBus message: tag tells the receivers what happened, data carries its payload.
 */
class EventMessage<T> @JvmOverloads constructor(val tag: Int, val data: T? = null)
