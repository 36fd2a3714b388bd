package com.dorrefen.bluetooth.bear

/**
 * Electrode skin contact the BEAR reports on its EMS touch characteristic (fff3), as read.
 */
class EmsTouch(val value: ByteArray)
