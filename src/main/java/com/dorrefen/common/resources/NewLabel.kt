package com.dorrefen.common.resources

/**
 * "New" label of a home page block.
 */
class NewLabel
