/*
 * Holds an optional CleaningBean in a single field named all.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4

data class LinearCleaning(val all: CleaningBean?)
