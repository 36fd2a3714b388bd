package com.dorrefen.common.resources

/**
 * Style class of a home page block.
 */
class ClassStyle
