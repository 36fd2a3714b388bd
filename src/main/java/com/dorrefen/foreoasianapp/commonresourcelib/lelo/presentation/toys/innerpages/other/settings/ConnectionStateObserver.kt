/*
 * Connection-state callback that forwards each ConnectionState it receives into the model's
 * connectionStateEvent by handing a ConnectionStateMutation to mutatePost.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState

internal class ConnectionStateObserver(
    private val model: OtherDeviceSettingsViewModel
) : (ConnectionState) -> Unit {

    override fun invoke(connectionState: ConnectionState) {
        (model.connectionStateEvent as MutableLiveData<LeloConnectionViewState>)
            .mutatePost(ConnectionStateMutation(connectionState))
    }
}
