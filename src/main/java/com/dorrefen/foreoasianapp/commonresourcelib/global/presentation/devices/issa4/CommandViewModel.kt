package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared by the settings pages of one screen, so their device commands run one after another
 * instead of at the same time. loadingState is true while any command is waiting or running.
 */
class CommandViewModel : ViewModel() {

    private val mutex = Mutex()
    private var pendingCount = 0

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    fun emitCommand(command: suspend () -> Unit): Job = viewModelScope.launch {
        pendingCount++
        _loadingState.value = true
        try {
            mutex.withLock { command() }
        } finally {
            pendingCount--
            _loadingState.value = pendingCount > 0
        }
    }
}
