package com.dorrefen.common.model.common

/**
 * How the cleansing areas of a setting page are laid out.
 */
sealed class PageType {

    object Circular : PageType()

    object Linear : PageType()

    object Unknown : PageType()
}
