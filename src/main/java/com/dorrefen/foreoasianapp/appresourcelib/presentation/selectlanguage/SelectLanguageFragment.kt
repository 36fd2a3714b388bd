/*
 * Lists the available languages and lets the user switch to a new one. On a tap it switches the
 * shared current language code, shows a progress dialog the user cannot cancel, and asks the view
 * model to fetch UI strings. Selection lives in the shared language list's isSelect flags and the
 * factory's language code, which onViewCreated syncs before wiring observers, toolbar and list.
 * Success closes the dialog and resets the toolbar title, while an error restores the earlier
 * language and closes the dialog.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.selectlanguage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

class SelectLanguageFragment : AppResourceBaseFragment() {

    private val showFakeStatusBar = false

    override val isShowFakeStatusBar get() = showFakeStatusBar

    override fun initLayoutResId() = R.layout.fragment_select_language

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    private lateinit var selectLanguageViewModel: SelectLanguageViewModel

    private var languageListAdapter: LanguageListRVAdapter? = null
    private var selectLanguageDialog: SelectLanguageDialog? = null
    /**
     * Index of the entry that was flagged selected when updateSelectData last ran; the error
     * observer uses it to roll back.
     */
    private var previousSelectIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectLanguageViewModel =
            ViewModelProvider(this, viewModelFactory)[SelectLanguageViewModel::class.java]
        // Only entries whose languageCode equals the current factory language get isSelect true;
        // all others are cleared.
        AppResourcePhilologyRepositoryFactory.allLanguageList.forEach {
            it.isSelect =
                it.languageCode == AppResourcePhilologyRepositoryFactory.language
        }
        init()
    }

    private fun init() {
        // Observers are set before the list exists, so every event triggered by a tap reaches this
        // fragment.
        setObserver()
        initView()
        setUpRv()
    }

    private fun setObserver() {
        selectLanguageViewModel.apply {
            languageProgressEvent.observe(viewLifecycleOwner) {
                // The dialog is null until the first tap, so progress arriving earlier is ignored.
                selectLanguageDialog?.setProgress(it)
            }
            languageSuccessEvent.observe(viewLifecycleOwner) {
                selectLanguageDialog?.dismissAllowingStateLoss()
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.setText(
                    R.string.profile_language_select
                )
                val type = AppResourceConfig.handle.appResourceType
                // Home page data is refreshed only for these two resource types.
                if (type == AppResourceType.DorrefenAppResource || type == AppResourceType.FAQAppResource) {
                    updateHomePageData()
                }
            }
            errorMessageEvent.observe(viewLifecycleOwner) {
                // Sets the language code back to the entry recorded before the failed switch.
                updateSelectData(previousSelectIndex)
                selectLanguageDialog?.dismissAllowingStateLoss()
            }

        }
    }

    private fun setUpRv() {
        requireView().findViewById<RecyclerView>(R.id.rv_language_list).apply {
            layoutManager = LinearLayoutManager(context)
            val adapter = LanguageListRVAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.data[position].isSelect) {
                    return@setOnItemClickListener
                }
                // The dialog is shown before the request so progress and result events have a
                // dialog to update or dismiss.
                showSelectLanguageDialog()
                updateSelectData(position)
                selectLanguageViewModel.requestGetUiString(context)
            }
            languageListAdapter = adapter
            this.adapter = adapter
        }
    }

    private fun updateSelectData(it: Int) {
        // Scans the whole list, so if several entries are flagged the last one wins; if none is
        // flagged, previousSelectIndex keeps its old value.
        for (i in 0 until AppResourcePhilologyRepositoryFactory.allLanguageList.size) {
            if (AppResourcePhilologyRepositoryFactory.allLanguageList[i].isSelect) {
                previousSelectIndex = i
            }
        }

        AppResourcePhilologyRepositoryFactory.language =
            AppResourcePhilologyRepositoryFactory.allLanguageList[it].languageCode
        languageListAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.setText(
            getString(R.string.profile_language_select)
        )
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersLeft {
            popBackStack()
        }
    }


    private fun showSelectLanguageDialog() {
        // One dialog instance is created lazily and reused for later taps.
        if (null == selectLanguageDialog) {
            selectLanguageDialog = SelectLanguageDialog.newInstance {
            }
            selectLanguageDialog?.isCancelable = false
        }
        selectLanguageDialog?.let {
            // Flushing pending transactions lets isAdded and the tag lookup see a show still in
            // progress, so the dialog is never added twice.
            childFragmentManager.executePendingTransactions()
            if (!it.isAdded && null == childFragmentManager.findFragmentByTag("SelectLanguageDialog")) {
                it.show(childFragmentManager, "SelectLanguageDialog")
            }
        }
    }
}
