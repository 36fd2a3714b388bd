package com.dorrefen.common.resources

/**
 * Child block of a home page block.
 */
class HomePageChildren
