package com.dorrefen.common.state

/**
 * Screen the login flow opens on.
 */
enum class LoginTarget {
    LOGIN,
    CREATE_ACCOUNT,
    ACTIVATE
}
