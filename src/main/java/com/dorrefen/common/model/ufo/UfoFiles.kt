package com.dorrefen.common.model.ufo

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFileNameWithSuffix as fileNameWithSuffix

/**
 * The file name (with its suffix) at the end of a URL or path; empty for a null or empty one.
 */
fun getFileNameWithSuffix(url: String?): String = url?.fileNameWithSuffix() ?: ""
