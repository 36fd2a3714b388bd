package com.dorrefen.foreoapp.faqcare.base

/**
 * A page of the premium preview dialog. viewHeight is the page's measured height, 0 before its
 * view exists.
 */
interface PreviewFragment {
    val viewHeight: Int
}
