/*
 * Declares an infix hook whose block receives a Boolean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

interface Else {
    infix fun elseLet(elseBlock: (Boolean) -> Unit)
}
