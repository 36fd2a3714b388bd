package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen

/**
 * The direction a swipe moves the content off the screen.
 */
enum class SlideDirection {
    LEFT,
    RIGHT
}
