/*
 * Shows a tabbed device-registration list with one page per product group, DORREFEN or FAQSwiss,
 * and handles the customer-support button above it. start() packs the extras, and onCreate then
 * applies the theme, builds the pages, registers the event-bus listener and logs the screen view.
 * initData fills eight parallel lists (fragments, tab icons and six colour lists), and initViews
 * hands them to TabLayoutListView, which calls back to recolour the root, the support icon and the
 * system bars. Those lists must stay index-aligned, and the companion `selectIndex` records the
 * last selected page across instances.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.clj.fastble.BleManager
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.ktext.applyWindowInsets
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.test.AddTestDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.getContext
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutColors
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutListView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutNavigatorAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutResources
import com.dorrefen.foreoasianapp.commonresourcelib.utils.checkProductGroupStatus
import javax.inject.Inject

class RegisterListActivity : BaseActivity() {

    companion object {
        /**
         * Module codes read from the `includedModules` array passed to start(); any other value in
         * that array is ignored by initData.
         */
        const val INCLUDE_GLOBAL = 0
        const val INCLUDE_FAQ = 1

        private const val REQUST_CODE_JUMO_LOGIN = 272

        private val TAB_ARRAY = mutableListOf(
            R.drawable.ic_dorrefen_tab_svg,
            R.drawable.ic_faq_tab_svg
        )

        /**
         * Held on the companion, so it outlives this instance: it is set on every page selection
         * and reset to null when the user leaves through the toolbar back button or the system
         * back press.
         */
        var selectIndex: Int? = null

        /**
         * Only `context` is required; with null or empty `includedModules`, initData falls back to
         * the product groups reported by checkProductGroupStatus.
         */
        fun start(
            context: Context,
            includedModules: IntArray? = null,
            selectPosition: Int = 0,
            source: String? = null
        ) {
            val intent = Intent(context, RegisterListActivity::class.java)
            // A non-Activity context has no task to launch into, so NEW_TASK is needed for
            // startActivity to succeed.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("extra_key_select_position", selectPosition)
            intent.putExtra("EXTRA_KEY_INCLUDED_MODULE", includedModules)
            intent.putExtra("source", source)
            context.startActivity(intent)
            (context as? FragmentActivity)?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private var selectPosition = 0
    private var includedModules: IntArray? = null
    private var source: String? = null

    @Inject
    lateinit var commonEventDisposeUtils: CommonEventDisposeUtils

    private val fragments = mutableListOf<Fragment>()

    private var tabArray = mutableListOf<Int>()
    private var bgColors = mutableListOf<Int>()
    private var textColors = mutableListOf<Int>()
    private var indicatorColors = mutableListOf<Int>()
    private var indicatorBgColors = mutableListOf<Int>()
    private var normalTintColors = mutableListOf<Int>()
    private var selectedTintColors = mutableListOf<Int>()

    /**
     * Launcher for the login screen opened from the support icon. On RESULT_OK it sends the same
     * CHAT_WITH_US event and analytics as the already-logged-in path.
     */
    private val registerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
            logEventContactSupportClick()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // setTheme runs before setContentView so the layout is inflated with the chosen theme; if
        // neither config type matches, the manifest theme stays.
        if (CommonLibConfig.isGlobalType()) {
            setTheme(R.style.Global_Theme_Dorrefen4YouLight)
        } else if (CommonLibConfig.isFaqType()) {
            setTheme(R.style.Global_Theme_FAQ)
        }
        setContentView(R.layout.activity_register_list)
        initData()
        initViews()
        setObserver()
        reportDisplay()
        findViewById<ConstraintLayout>(R.id.cl_root).applyWindowInsets()
    }

    private fun setSystemBarBackgroundColor(color: Int) {
        systemBars().color(color)
        // Dark bar icons are requested only on a white background. The DORREFEN tab is white and the
        // FAQ tab is black.
        systemBars().light(lightSystemBars = color == Color.WHITE)
    }

    private fun setObserver() {
        // The subscription is keyed by this instance's hashCode, the same key used by unsubscribe
        // and by removeCallback in onDestroy.
        CommonRxBus.addCallback(
            this.hashCode(),
            object : MySubscriber<CommonEvent>() {
                override fun invoke(commonEvent: CommonEvent) {
                    when (commonEvent.eventType) {
                        // Another screen can close this one by sending CLOSE_REGISTER_DEVICE_PAGE;
                        // the listener is dropped right away rather than waiting for onDestroy.
                        EventType.CLOSE_REGISTER_DEVICE_PAGE -> {
                            this@RegisterListActivity.finish()
                            unsubscribe(this@RegisterListActivity.hashCode())
                        }
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonRxBus.removeCallback(this.hashCode())
    }

    private fun initData() {
        source = intent?.getStringExtra("source")
        selectPosition = intent?.getIntExtra("extra_key_select_position", 0) ?: 0
        includedModules = intent?.getIntArrayExtra("EXTRA_KEY_INCLUDED_MODULE")
        // Clearing first guarantees each list starts empty, so every tab below gets entries at the
        // same index in all eight lists.
        cleanData()

        // Tab order follows the input order. For example, `includedModules = [1, 0]` yields the
        // FAQ page at index 0 and DORREFEN at index 1. A repeated entry adds a second copy of that
        // page, and group names other than the two matched here add no page.
        if (null == includedModules || includedModules?.size == 0) {
            val productGroupList =
                getContext(this).checkProductGroupStatus()
            productGroupList.forEach {
                if ("DORREFEN".equals(it, true)) {
                    initDorrefen()
                } else if ("FAQSwiss".equals(it, true)) {
                    initFaq()
                }
            }
        } else {
            includedModules?.forEach {
                when (it) {
                    INCLUDE_GLOBAL -> {
                        initDorrefen()
                    }
                    INCLUDE_FAQ -> {
                        initFaq()
                    }
                }
            }
        }
    }

    /**
     * Appends exactly one entry to each of the eight lists, as initFaq does; adding a list to one
     * without the other would misalign the tabs.
     */
    private fun initDorrefen() {
        fragments.add(RegisterListDorrefenFragment(source))
        tabArray.add(R.drawable.ic_dorrefen_tab_svg3)
        bgColors.add(Color.WHITE)
        textColors.add(Color.BLACK)
        indicatorBgColors.add(this.resources.getColor(R.color.color_f1f1f1))
        indicatorColors.add(this.resources.getColor(R.color.color_ffffff))
        normalTintColors.add(
            this.resources.getColor(
                com.dorrefen.foreoasianapp.appresourcelib.R.color.color_777777
            )
        )
        selectedTintColors.add(this.resources.getColor(R.color.color_375a73))
    }

    /**
     * Mirror of initDorrefen with a black background and white text, so
     * setSystemBarBackgroundColor switches the bars to light icons on this page.
     */
    private fun initFaq() {
        fragments.add(RegisterListFaqFragment(source))
        tabArray.add(R.drawable.ic_faq_tab_svg3)
        bgColors.add(Color.BLACK)
        textColors.add(Color.WHITE)
        indicatorBgColors.add(this.resources.getColor(R.color.color_191919))
        indicatorColors.add(
            this.resources.getColor(
                com.dorrefen.foreoasianapp.appresourcelib.R.color.color_333333
            )
        )
        normalTintColors.add(this.resources.getColor(R.color.color_eabf4f))
        selectedTintColors.add(this.resources.getColor(R.color.color_f5dfb0))
    }

    private fun cleanData() {
        fragments.clear()
        tabArray.clear()
        bgColors.clear()
        textColors.clear()
        indicatorColors.clear()
        indicatorBgColors.clear()
        normalTintColors.clear()
        selectedTintColors.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only when this activity is at the top of the stack, any BLE scan is cancelled and every
        // connected device is dropped each time the screen is resumed.
        if (Utils.isTopActivity(this, RegisterListActivity::class.java)) {
            BleManager.getInstance().cancelScan()
            BleManager.getInstance().disconnectAllDevice()
        }
    }

    private fun initViews() {
        initTitle()
        // Each list index corresponds to one tab: fragment, icon and colours at index i all belong
        // to page i.
        findViewById<TabLayoutListView>(R.id.tb_list_view).setFragments(
            supportFragmentManager, fragments,
            findViewById<GlobalToolbar>(R.id.toolbar),
            TabLayoutResources(
                imgResIds = tabArray
            ),
            TabLayoutColors(
                bgColors, textColors, indicatorBgColors, indicatorColors,
                normalTintColors, selectedTintColors
            ),
            false,
            object : TabLayoutNavigatorAdapter.ColorChangedListener {
                override fun scrollListener(
                    leftToRight: Boolean,
                    percent: Float
                ) {
                }

                // Called by the tab layout with the current page's background and text colours;
                // the support icon is tinted with the text colour so it stays visible on both the
                // white and black backgrounds.
                override fun colorChanged(bgColor: Int, textColor: Int) {
                    findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(bgColor)
                    findViewById<ImageView>(R.id.iv_customer_service).setColorFilter(textColor)
                    setSystemBarBackgroundColor(bgColor)
                }

            }
        )
        findViewById<TabLayoutListView>(R.id.tb_list_view).addVpPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectIndex = position
                    // The label colour depends on the page position, not on which fragment is at
                    // that position: index 0 gets the blue, and every other index gets the
                    // turquoise colour.
                    if (position == 0) {
                        findViewById<TextView>(R.id.tv_no_device).setBackgroundColor(
                            resources.getColor(
                                R.color.blue_425563
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.tv_no_device).setBackgroundColor(
                            resources.getColor(
                                R.color.turquoise_303030
                            )
                        )
                    }
                }
            }
        )

        // Opens on the page from the start() extra, which defaults to 0, after the page listener
        // above is attached.
        findViewById<TabLayoutListView>(R.id.tb_list_view).setVpSelectPosition(selectPosition)
    }


    private fun initTitle() {
        findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.background =
            resources.getDrawable(R.drawable.ic_back)
        findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            // Leaving through the toolbar clears the remembered page, matching onBackPressed.
            selectIndex = null
            finish()
        }
        findViewById<ImageView>(R.id.iv_customer_service).setOnClickListener {
            reportCustomerServiceClick()

            val loginManager = commonEventDisposeUtils.commonUserInterface
            // A logged-in user goes straight to chat. Otherwise the login screen is launched, and
            // chat starts only after it returns RESULT_OK.
            if (loginManager != null && loginManager.isLogin) {
                CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
                logEventContactSupportClick()
            } else {
                val intent = Intent()
                // The login class name comes from the static config rather than the injected
                // instance; when it is absent, the fallback name is used instead.
                intent.setClassName(
                    packageName,
                    (CommonLibConfig.staticCommonEventDisposeUtils?.commonUserInterface?.loginActivityClassName ?: "")
                )
                // The launch happens only if the name resolves to an activity in this package;
                // otherwise the tap does nothing beyond the analytics event.
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    registerForActivityResult.launch(intent)
                }
            }
        }

    }

    /**
     * Opens the test device dialog for the brand of the current tab.
     */
    private fun showAddTestDevice(view: View): Boolean {
        // The brand comes from the fragment type of the current pager page. Any page that is not a
        // RegisterListDorrefenFragment, including an index beyond the list where getOrNull returns
        // null, falls through to "FAQSwiss".
        AddTestDeviceFragment(if (fragments.getOrNull(findViewById<TabLayoutListView>(
                R.id.tb_list_view
            ).getVpCurrentPosition()) is RegisterListDorrefenFragment
        ) "DORREFEN" else "FAQSwiss").show(
            supportFragmentManager,
            "TestDeviceAddFragment"
        )
        // Returns true as if consuming a long-click, so no further handling follows.
        return true
    }

    fun logEventContactSupportClick() {
        // The source attribute here is a fixed label, unlike the screen-level events that report
        // the `source` extra.
        FbAnalyzeUtils.logEvent("contactSupport_click", Pair("source", "select your device"))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The remembered page index is cleared after the default back handling, mirroring the
        // toolbar back button.
        selectIndex = null
    }

    override fun finish() {
        super.finish()
        // The slide direction is the reverse of the one set in start(), so every exit path through
        // finish() animates back the way the screen came in.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun reportDisplay() {
        // The `source` extra is logged as-is, including when it is null.
        FbAnalyzeUtils.logEvent("deviceRegisterSeriesList_access", bundleOf("source" to source))
    }

    private fun reportCustomerServiceClick() {
        // Logged before the login check, so every tap on the support icon is counted whether or
        // not chat opens.
        FbAnalyzeUtils.logEvent("deviceRegisterSeriesList_support", bundleOf("source" to source))
    }
}
