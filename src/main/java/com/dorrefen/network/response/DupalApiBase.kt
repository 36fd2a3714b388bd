/*
 * Response wrapper holding only an untyped, nullable errors value.
 */
package com.dorrefen.network.response

data class DupalApiBase(
    val errors: Any?
)
