package com.dorrefen.foreoapp.faqcare.presentation.navhost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R

/**
 * The empty start destination of the subscription screens' graph; FaqCareNavHostActivity goes on
 * from it to the screen it was asked for, and coming back to it closes the host.
 */
class FaqCareNavHostFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_fragment_nav_host, container, false)
}
