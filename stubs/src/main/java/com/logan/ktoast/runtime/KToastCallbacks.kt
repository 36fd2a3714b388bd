// Stand-in for KToast (com.logan.ktoast.runtime): KToastCallbacks, told when a toast appears, when it goes (with the
// reason: HIDDEN_TIMEOUT or HIDDEN_CANCELLED), when it is cancelled, and when it could not be shown.
package com.logan.ktoast.runtime

class KToastCallbacks(
    val onShown: ((ToastHandle) -> Unit)? = null,
    val onHidden: ((ToastHandle, Int) -> Unit)? = null,
    val onCancelled: ((ToastHandle) -> Unit)? = null,
    val onFailed: ((Throwable) -> Unit)? = null,
) {
    companion object {
        const val HIDDEN_TIMEOUT = 0
        const val HIDDEN_CANCELLED = 1
    }
}
