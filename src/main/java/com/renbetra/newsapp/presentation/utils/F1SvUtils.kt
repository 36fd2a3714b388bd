package com.renbetra.newsapp.presentation.utils

/**
 * True for the Bluetooth name of a second-version F1s (F1SV2A, F1SV2X), ignoring case.
 */
fun String.isF1Sv2(): Boolean = startsWith("F1SV2", ignoreCase = true)
