package com.garretro.base.bean.photo

/**
 * A panorama on the select screen; select is the check state of its tile.
 */
data class Panoramic(val local: String?, val url: String?, var select: Boolean) {
    companion object {
        /**
         * Keeps local and url and drops the check state; a null panoramic gives an empty Photo.
         */
        fun toPhoto(panoramic: Panoramic?): Photo {
            return Photo(panoramic?.local, panoramic?.url)
        }
    }
}
