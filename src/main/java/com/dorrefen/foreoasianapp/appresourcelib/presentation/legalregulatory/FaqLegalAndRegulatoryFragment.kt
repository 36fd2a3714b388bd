/*
 * Shows regulation entries as collapsed expandable sections and, for some app resource types, a
 * row with terms-of-use and privacy links. The list given to the constructor is stored in the
 * arguments bundle and read back through a getter. onViewCreated runs initView to set up the
 * adapter and the link row, then render turns each RegulationData into a root node and hands the
 * nodes to the adapter. Taps on section items and on the links both go through
 * openWebViewFragment, which opens a PDF reader for ".pdf" URLs and a web view activity for
 * anything else.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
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
 * The list is kept in the arguments, so a fragment the framework recreates with the
 * no-argument constructor still shows its regulation rows.
 */
class FaqLegalAndRegulatoryFragment(list: List<RegulationData>? = null) : AppResourceBaseFragment() {
    /**
     * Copying into an ArrayList gives the bundle a Serializable value; a null list is stored as
     * null, so render later gets null and shows no sections.
     */
    init { arguments = bundleOf("list" to list?.let { ArrayList(it) }) }
    /**
     * The getter reads the bundle on each access; the safe cast yields null when the key is
     * missing or holds something that is not a List, and the element type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val list: List<RegulationData>? get() = arguments?.getSerializable("list") as? List<RegulationData>
    private var nodeAdapter: NodeSectionAdapter? = null

    /**
     * Neither flag is changed anywhere in this class, so the base fragment always sees
     * edge-to-edge and the fake status bar as off.
     */
    private var isApplyEdgeToEdge: Boolean = false
    private var showFakeStatusBar: Boolean = false
    override fun isApplyEdgeToEdge(): Boolean {
        return isApplyEdgeToEdge
    }

    override val isShowFakeStatusBar: Boolean get() {
        return showFakeStatusBar
    }

    override fun initLayoutResId(): Int {
        return R.layout.fragment_faq_legal_and_regulatory
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_FAQAPP_AppResource
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before render: render reaches the adapter through a safe call, so with
        // no adapter yet the rows would be dropped without any error.
        initView()
        render(list)
    }

    override fun onLoginCallback(loginSuccess: Boolean) {

    }

    private fun render(list: List<RegulationData>?) {
        val newList = mutableListOf<LegalRootNode>()
        // For example, two RegulationData items give two collapsed root nodes, each holding one
        // LegalItemNode with that item's certifications; a null or empty list sets an empty list
        // on the adapter.
        list?.forEach { item ->
            val childNodeList = listOf(LegalItemNode(item.regulationCertifications))
            newList.add(LegalRootNode(childNodeList, item.regulationName, item.displayIcon).apply {
                isExpanded = false
            })
        }
        nodeAdapter?.setList(newList)
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        // The adapter gets the click handler as a function reference and calls it with an item's
        // title and URL.
        nodeAdapter = NodeSectionAdapter(ThemeStyle.FAQ, ::onMedicalDeviceItemClick)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = nodeAdapter

        // Each Quadruple holds, in order, terms URL, terms text, privacy URL and privacy text,
        // matching the destructuring below; any other resource type gives null, and the link row
        // is hidden.
        val termPrivacyQuadruple = when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.LELOAppResource -> {
                Quadruple(
                    getString(R.string.lelo_terms_of_use),
                    getString(R.string.lelo_terms_of_use_text),
                    getString(R.string.lelo_privacy),
                    getString(R.string.create_account_privacy_clickable)
                )
            }

            AppResourceType.DorrefenAppResource -> {
                Quadruple(
                    getString(R.string.privacy_policy_url),
                    getString(R.string.create_account_terms_clickable),
                    getString(R.string.privacy_policy_url),
                    getString(R.string.create_account_privacy_clickable)
                )
            }

            AppResourceType.FAQAppResource -> {
                // Only the Chinese-locale FAQ branch uses the FAQ-specific privacy URL.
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

            else -> null
        }

        if (termPrivacyQuadruple != null) {
            val (termsPageUrl, termsText, privacyPageUrl, privacyText) = termPrivacyQuadruple
            requireView().findViewById<LinearLayout>(R.id.ll_terms_privacy).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).text = termsText
            // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has
            // to be turned back on in the next step.
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).paint.flags =
                Paint.UNDERLINE_TEXT_FLAG // UnderLine
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text).paint.isAntiAlias = true // Anti-aliasing

            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).text = privacyText
            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).paint.flags =
                Paint.UNDERLINE_TEXT_FLAG // UnderLine
            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text).paint.isAntiAlias = true // Anti-aliasing
            requireView().findViewById<TextView>(R.id.tv_terms_of_use_text)
                .setSafeOnClickListener { openWebViewFragment(termsPageUrl, termsText) }
            requireView().findViewById<TextView>(R.id.tv_privacy_policy_text)
                .setSafeOnClickListener { openWebViewFragment(privacyPageUrl, privacyText) }

        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_terms_privacy).visibility = View.GONE
        }
    }

    private fun onMedicalDeviceItemClick(title: String?, url: String?) {
        // A row without a URL does nothing when tapped; a null title is passed on as is.
        if (url != null) {
            openWebViewFragment(url, title)
        }
    }

    private fun openWebViewFragment(url: String, title: String? = null) {
        // The check ignores case, so "Guide.PDF" opens the PDF reader, but "guide.pdf?v=2" does
        // not end with ".pdf" and goes to the web view.
        if (url.endsWith(".pdf", true)) {
            val intent = PdfReadFragment()
            intent.arguments = PdfReadFragment.createBundle(title, url, ThemeStyle.FAQ)
            // The reader is added through childFragmentManager, so its lifetime is bound to this
            // fragment.
            intent.show(childFragmentManager, "PdfReadActivity")
        } else {
            AppResourceWebViewActivity.start(requireContext(), title, url, false, themeStyle = ThemeStyle.FAQ)
        }
    }
}
