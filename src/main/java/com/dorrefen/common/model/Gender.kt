/*
 * Gender choices as three fixed enum values carrying no extra data.
 */
package com.dorrefen.common.model

enum class Gender {
    MAN, WOMAN, OTHER
}
