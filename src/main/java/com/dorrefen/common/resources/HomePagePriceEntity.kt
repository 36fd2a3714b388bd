package com.dorrefen.common.resources

/**
 * One amount of a [HomePagePrice].
 */
class HomePagePriceEntity
