/*
 * Shows a tabbed pager with one registration page per recognised product group string, and lets
 * the user open a customer service chat. In onCreate the theme is chosen first, then the layout is
 * inflated. initData fills four parallel lists and sets the status bar from the starting tab.
 * initViews hands those lists to the tab view, and setObserver lets a bus event close the page.
 * When the user is logged in, the customer service icon sends a chat event directly. Otherwise it
 * launches the login screen and sends the same event only if login returns RESULT_OK.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabVpNavigator
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.checkProductGroupStatus
import kotlinx.android.synthetic.main.activity_register_device_list.*
import javax.inject.Inject

class RegisterDeviceListActivity : BaseActivity() {
    /**
     * Read only when the customer service icon is clicked; as a lateinit property it must be
     * injected by then or the click throws.
     */
    @Inject
    lateinit var commonEventDisposeUtils: CommonEventDisposeUtils

    /**
     * Starting tab index taken from the launch extra; it is not checked against the tab count
     * before it reaches the tab view.
     */
    private var selectPosition: Int = 0
    /**
     * fragments, tabArray, bgColors and textColors are parallel lists indexed by tab position.
     * Each recognised group appends to all four together, so they always have the same length.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabArray = ArrayList<Int>()
    private val bgColors = ArrayList<Int>()
    private val textColors = ArrayList<Int>()
    /**
     * Created as a field initializer so it is registered before the activity starts, which the
     * Activity Result API requires. An OK result from the login screen re-sends the chat event the
     * user asked for before logging in.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
        }
    }

    companion object {
        /**
         * The default of 0 opens the first tab.
         */
        fun start(context: Context, selectPosition: Int = 0) {
            val starter = Intent(context, RegisterDeviceListActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            starter.putExtra("extra_key_select_position", selectPosition)
            context.startActivity(starter)
            (context as? FragmentActivity)?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme runs before setContentView so the inflated views pick up the theme. If neither
        // type matches, the manifest theme stays.
        if (CommonLibConfig.isGlobalType()) {
            setTheme(R.style.Global_Theme_Dorrefen4YouLight)
        } else if (CommonLibConfig.isFaqType()) {
            setTheme(R.style.Global_Theme_FAQ)
        }
        setContentView(R.layout.activity_register_device_list)

        initData()
        initViews()
        setObserver()
    }

    private fun setSystemBarBackgroundColor(color: Int) {
        this.systemBars().color(color)
        // Light mode is switched on only for white or transparent backgrounds, so a black tab
        // turns it off.
        this.systemBars().light(color == Color.WHITE || color == Color.TRANSPARENT)
    }

    private fun setObserver() {
        // Keyed by this activity's hashCode so onDestroy and the callback itself can remove the
        // same registration.
        CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
            override fun invoke(commonEvent: CommonEvent) {
                if (commonEvent.eventType == EventType.CLOSE_REGISTER_DEVICE_PAGE) {
                    finish()
                    unsubscribe(this@RegisterDeviceListActivity.hashCode())
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonRxBus.removeCallback(hashCode())
    }

    private fun initData() {
        // Falls back to 0 when the intent or the extra is missing.
        selectPosition = intent?.getIntExtra("extra_key_select_position", 0) ?: 0
        // Clearing first means a repeated call rebuilds the tabs instead of appending duplicates.
        cleanData()

        checkProductGroupStatus().forEach {
            // The match ignores case, and a group matching neither name adds no tab.
            if ("DORREFEN".equals(it, true)) {
                tabArray.add(R.drawable.ic_dorrefen_tab_svg)
                fragments.add(RegisterDeviceListFragment())
                bgColors.add(Color.WHITE)
                textColors.add(Color.BLACK)
            } else if ("FAQSwiss".equals(it, true)) {
                tabArray.add(R.drawable.ic_faq_tab_svg)
                fragments.add(RegisterFaqListFragment())
                bgColors.add(Color.BLACK)
                textColors.add(Color.WHITE)
            }
        }

        // With no tabs the status bar is left unchanged.
        if (fragments.size > 0) {
            // An index past the end falls back to the first tab's colour. For example,
            // selectPosition 3 with 2 tabs reads bgColors[0].
            val isLightMode = bgColors[
                selectPosition.takeIf { it < fragments.size } ?: 0
            ] == Color.WHITE

            BarUtils.setStatusBarColor(
                this,
                if (isLightMode) Color.WHITE else Color.BLACK,
                0
            )
            BarUtils.setStatusBarLightMode(this, isLightMode)
        }
    }

    private fun cleanData() {
        fragments.clear()
        tabArray.clear()
        bgColors.clear()
        textColors.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only while this activity is on top, any BLE scan is cancelled and all devices are
        // disconnected each time the page resumes.
        if (Utils.isTopActivity(this, RegisterDeviceListActivity::class.java)) {
            BleManager.getInstance().cancelScan()
            BleManager.getInstance().disconnectAllDevice()
        }
    }

    private fun initViews() {
        initTitle()
        // The listener tints the customer service icon with the tab's text colour and the system
        // bars with its background colour as tabs change.
        tb_list_view.setFragments(
            supportFragmentManager,
            fragments,
            tabArray,
            toolbar,
            object : TabVpNavigator.ColorChangedListener {
                override fun colorChanged(bgColor: Int, textColor: Int) {
                    iv_customer_service.setColorFilter(textColor)
                    setSystemBarBackgroundColor(bgColor)
                }

                override fun scrollListener(leftToRight: Boolean, percent: Float) {

                }
            },
            true,
            bgColors,
            textColors
        )
        tb_list_view.addVpPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
            }
        })

        // Set after setFragments so the pager already holds its pages.
        tb_list_view.setVpSelectPosition(selectPosition)
    }

    private fun initTitle() {
        toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back)
        toolbar.titleText.isAllCaps = true
        toolbar.setClickListenersLeft { finish() }
        iv_customer_service.setOnClickListener {
            // A missing user interface gives null, which counts as not logged in.
            if (commonEventDisposeUtils.commonUserInterface?.isLogin() == true) {
                CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
            } else {
                val intent = Intent().apply {
                    setClassName(
                        packageName,
                        CommonLibConfig.staticCommonEventDisposeUtils?.commonUserInterface?.loginActivityClassName
                            ?: ""
                    )
                }
                // Launches only if some activity resolves for the intent; otherwise the click does
                // nothing.
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    this@RegisterDeviceListActivity.registerForActivityResult.launch(intent)
                }
            }
        }
    }

    /**
     * Overridden so every way of closing the page (back button, bus event) plays the reverse
     * slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
