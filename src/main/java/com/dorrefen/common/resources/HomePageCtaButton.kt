package com.dorrefen.common.resources

/**
 * Call-to-action button of a home page block.
 */
class HomePageCtaButton
