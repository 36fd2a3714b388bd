/*
 * Holds a title, two optional input hints and a callback taking two strings.
 */
package com.dorrefen.foreoasianapp.bean

data class DorrefenTestBean(val title: String, val inputHint1: String? = null, val inputHint2: String? = null, val function: (String, String) -> Unit)
