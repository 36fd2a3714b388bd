/*
 * Shows a list of regulation entries as collapsible sections, plus an optional pair of terms and
 * privacy links. onViewCreated runs initView first, which builds the section adapter and link row,
 * then render fills the adapter from the list in the arguments. Taps on a section item and on
 * either link all go through openWebViewFragment. That method picks the in-app PDF reader or the
 * web view activity by the URL's suffix.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Quadruple
import com.dorrefen.common.model.RegulationData
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.adapter.LegalItemNode
import com.dorrefen.foreoasianapp.appresourcelib.adapter.LegalRootNode
import com.dorrefen.foreoasianapp.appresourcelib.adapter.NodeSectionAdapter
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * The list is kept in the arguments, so a fragment the framework rebuilds through the no-argument
 * constructor still shows it.
 */
class GlobalLegalAndRegulatoryFragment(list: List<RegulationData>? = null) :
    AppResourceBaseFragment() {
    /**
     * The list is wrapped in an ArrayList so the Bundle can hold it as a Serializable value. A
     * null list stores a null entry under the key.
     */
    init { arguments = bundleOf("list" to list?.let { ArrayList(it) }) }
    @Suppress("UNCHECKED_CAST")
    private val list: List<RegulationData>? get() = arguments?.getSerializable("list") as? List<RegulationData>
    /**
     * Only set here, so edge-to-edge layout stays off for this screen.
     */
    private var applyEdgeToEdge = false
    override fun isApplyEdgeToEdge(): Boolean {
        return applyEdgeToEdge
    }

    /**
     * Only set here, so the fake status bar is never shown.
     */
    private var showFakeStatusBar = false
    override val isShowFakeStatusBar: Boolean get() {
        return showFakeStatusBar
    }

    override fun initLayoutResId(): Int{
        return R.layout.fragment_global_legal_and_regulatory
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_Dorrefen4YouLight_AppResource
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must follow initView, because render writes into nodeAdapter and the safe call would
        // silently skip setList while it is still null.
        render(list)
    }

    /**
     * Each RegulationData becomes one root node whose single child carries its certifications.
     * Three entries give three rows, and a null list gives an empty adapter.
     */
    private fun render(list: List<RegulationData>?) {
        val items = arrayListOf<LegalRootNode>()
        list?.forEach {
            val regulationCertifications = it.regulationCertifications
            val iconName = it.displayIcon
            items.add(
                LegalRootNode(
                    listOf(LegalItemNode(regulationCertifications)),
                    it.regulationName,
                    iconName
                ).apply {
                    // Starts collapsed so only the section headers show until one is opened.
                    isExpanded = false
                }
            )
        }
        nodeAdapter?.setList(items)
    }

    /**
     * Null until initView creates it.
     */
    private var nodeAdapter: NodeSectionAdapter? = null

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
        // The item click callback receives a title and URL, which onMedicalDeviceItemClick
        // forwards to openWebViewFragment.
        nodeAdapter = NodeSectionAdapter(themeStyle = ThemeStyle.DORREFEN,
            ::onMedicalDeviceItemClick)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = nodeAdapter

        // Each branch yields (terms URL, terms text, privacy URL, privacy text), matching the
        // destructuring order below. Any other resource type gives null, which hides the link row.
        val config = when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.LELOAppResource -> Quadruple(
                getString(R.string.lelo_terms_of_use),
                getString(R.string.lelo_terms_of_use_text),
                getString(R.string.lelo_privacy),
                getString(R.string.create_account_privacy_clickable),
            )

            AppResourceType.FAQAppResource -> {
                // When isZHCode() is true, the FAQ-specific URL resource is used for both links;
                // otherwise the general privacy URL is used for both.
                if (AppResourceConfig.isZHCode()) {
                    Quadruple(
                        getString(R.string.faq_privacy_policy_url),
                        getString(R.string.create_account_terms_clickable),
                        getString(R.string.faq_privacy_policy_url),
                        getString(R.string.create_account_privacy_clickable)
                    )
                } else {
                    Quadruple(
                        getString(R.string.privacy_policy_url),
                        getString(R.string.create_account_terms_clickable),
                        getString(R.string.privacy_policy_url),
                        getString(R.string.create_account_privacy_clickable)
                    )
                }
            }

            AppResourceType.DorrefenAppResource -> Quadruple(
                getString(R.string.privacy_policy_url),
                getString(R.string.create_account_terms_clickable),
                getString(R.string.privacy_policy_url),
                getString(R.string.create_account_privacy_clickable),
            )

            else -> null
        }
        config?.let {
            // Destructuring is positional, so swapping Quadruple arguments above swaps which link
            // opens which URL.
            val (urlTerms, termsText, urlPrivacy, privacyText) = it
            requireView().findViewById<LinearLayout>(R.id.ll_terms_privacy).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).text = termsText
            // Assigning flags replaces every existing paint flag with underline alone, which is
            // why anti-aliasing is turned back on right after.
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).paint.flags = Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).paint.isAntiAlias = true

            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).text  =
                privacyText
            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).paint.flags = Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).paint.isAntiAlias = true
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).setSafeOnClickListener {
                openWebViewFragment(urlTerms, termsText)
            }

            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).setSafeOnClickListener {
                openWebViewFragment(urlPrivacy, privacyText)
            }
        } ?: run {
            // No config for this resource type, so the whole terms and privacy row is hidden.
            requireView().findViewById<LinearLayout>(R.id.ll_terms_privacy).isVisible = false
        }
    }

    /**
     * Login results need no handling on this screen.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    fun onMedicalDeviceItemClick(titleRes: String?, url: String?) {
        // Items without a URL do nothing when tapped.
        if (url == null) return
        openWebViewFragment(url, titleRes)
    }

    private fun openWebViewFragment(url: String, title: String? = null) {
        // PDF links open in the in-app reader, everything else in the web view
        if (url.endsWith(".pdf", true)) {
            // Shown through childFragmentManager, so the reader is tied to this fragment's
            // lifecycle.
            PdfReadFragment().apply {
                arguments = PdfReadFragment.createBundle(title, url, themeStyle = ThemeStyle.DORREFEN)
            }.show(childFragmentManager, "PdfReadActivity")
        } else {
            AppResourceWebViewActivity.start(
                requireContext(),
                title,
                url,
                false,
                themeStyle = ThemeStyle.DORREFEN)
        }
    }
}
