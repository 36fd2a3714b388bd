package com.dorrefen.foreoapp.faqcare.domain.model

/**
 * One-off events a view model sends to its screen: a toast, the loading dialog and the error view.
 * Not sealed: a screen handles only the events it shows.
 */
abstract class CommonViewEvent {
    data class ShowToast(val message: String) : CommonViewEvent()
    object ShowLoadingDialog : CommonViewEvent()
    object DismissLoadingDialog : CommonViewEvent()
    object ShowErrorView : CommonViewEvent()
    object HideErrorView : CommonViewEvent()
}
