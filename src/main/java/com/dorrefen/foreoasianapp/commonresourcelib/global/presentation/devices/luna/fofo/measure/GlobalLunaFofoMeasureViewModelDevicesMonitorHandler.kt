/*
 * Receives each connection state change and stores it in the measure view model's connection view
 * state through mutatePost, copying the rest of that state unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class GlobalLunaFofoMeasureViewModelDevicesMonitorHandler(private val model: GlobalLunaFofoMeasureViewModel) :
	(ConnectionState) -> Unit {


	override fun invoke(connectionState: ConnectionState) {
		model.connectionViewState.mutatePost {
			copy(connectionState = connectionState)
		}
	}


}
