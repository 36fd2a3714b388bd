/*
 * Builds and shows a pop-up that asks what to do when the user backs out of a running treatment,
 * and fills it with a card describing that treatment. showTreatmentBackHintDialog wires three
 * buttons to caller callbacks and hands the dialog to setupTreatmentContinueDialogView before
 * showing it. That helper finds the device's progress-display function in the locally stored
 * function list, parses its resource JSON and picks one treatment using a device-specific match
 * order. The chosen treatment goes to setViewByFaq200Treatment or setViewByFaq300Treatment, which
 * inflate the same card layout with image, title, progress, minutes and LED colour dots, then add
 * it to the dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.dorrefen.common.model.CommonTreatmentActionData2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQ202MessageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin

/**
 * Returns the PopUpFragment already shown in childFragmentManager. bean.duration and
 * bean.totalTime are passed on as strings and later parsed back as numbers for the progress bar
 * and, for type-1 devices, for matching a treatment by its time.
 */
fun Fragment.showTreatmentBackHintDialog(
    device: Device,
    softwareVersion: String,
    bean: FaqTreatmentStatusBean,
    stopClick: () -> Unit,
    continueClick: () -> Unit,
    cancelClick: () -> Unit
): PopUpFragment {
    val duration = bean.duration.toString()
    val totalTime = bean.totalTime.toString()
    // The click callback dismisses the dialog before dispatching, so each caller callback runs
    // after the dismiss has been requested; any flag other than the two named ones, including the
    // cancel button's, falls to cancelClick.
    val dialog = PopUpFragment.newInstance { it, flag ->
        it.dismissAllowingStateLoss()
        when (flag) {
            "treatment_back_alert_stop_now" -> {
                stopClick.invoke()
            }

            "treatment_back_alert_continue_background" -> {
                continueClick.invoke()
            }

            else -> {
                cancelClick.invoke()
            }
        }
    }.apply {
        line = false
        message = this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_message)
        // The treatment card is added before the buttons and before show, so it is in place when
        // the dialog first appears; when no treatment matches, nothing is added and only the
        // message shows.
        this@showTreatmentBackHintDialog.setupTreatmentContinueDialogView(
            device,
            softwareVersion,
            dialog = this,
            duration,
            totalTime,
            bean.treatmentFlag?.toString()
        )
        // Both branches register the same three button flags; only the colours differ, and only
        // the global type also sets background colours.
        if (CommonLibConfig.isGlobalType()) {
            addButton1(
                "treatment_back_alert_stop_now",
                this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_stop_now),
                textColor = R.color.color_ffffff,
                backgroundColor = R.color.color_323F49
            )
            addButton2(
                "treatment_back_alert_continue_background",
                this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_continue_background),
                textColor = R.color.color_ffffff,
                backgroundColor = com.dorrefen.foreoasianapp.appresourcelib.R.color.color_323F49

            )
            addButton3(
                "treatment_back_alert_cancel",
                this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_cancel),
                textColor = R.color.color_425563,
                backgroundColor = com.dorrefen.foreoasianapp.appresourcelib.R.color.color_EFF2F3
            )
        } else {
            addButton1(
                "treatment_back_alert_stop_now",
                this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_stop_now),
                textColor = com.dorrefen.foreoasianapp.commonresourcelib.R.color.font_golden
            )
            addButton2(
                "treatment_back_alert_continue_background",
                this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_continue_background),
                textColor = com.dorrefen.foreoasianapp.commonresourcelib.R.color.font_golden
            )
            addButton3(
                "treatment_back_alert_cancel",
                this@showTreatmentBackHintDialog.getString(R.string.treatment_back_alert_cancel),
                textColor = R.color.color_777777
            )
        }
        // Cancelling is turned off before show, leaving the choice to the three buttons whose
        // flags the click callback dispatches.
        setCancelable(false)
        show(this@showTreatmentBackHintDialog.childFragmentManager, "PopUpFragment")
    }
    return dialog
}

/**
 * faq202 & faq301
 */
private fun Fragment.setupTreatmentContinueDialogView(
    device: Device,
    softwareVersion: String,
    dialog: PopUpFragment,
    duration: String,
    totalTime: String,
    treatmentFlag: String? = null//for faq301+
) {
    // First function whose page shows the treatment progress
    val flag =
        context?.readProductFunctionsListFromLocal(device.osProductId)?.let {
            GlobalAllDevicesFragment.filterFunctions(it)
        }?.firstOrNull {
            // Only functions kept by GlobalAllDevicesFragment.filterFunctions are considered, and
            // the first one whose Android page index is a progress-display type is used.
            FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
        }

    // Only a native page ("1") with resources is handled; a null context, a missing stored list or
    // no matching function leaves flag null and adds no card.
    if (flag?.targetPageTypeNative == "1" && flag.targetPageResources != null) {
        // Each resource entry keyed "data" or "treatments" is parsed on its own; return@forEach
        // ends only the current entry, so a later entry with one of those keys is still processed
        // and can add another card.
        flag.targetPageResources?.forEach { p ->
            if (p.key == "data" || p.key == "treatments") {
                val dataStr = p.value
                // Type-1 devices try the stored last treatment name first and fall back to
                // matching by total time; type-2 devices try the current treatmentFlag first and
                // fall back to the stored last flag. A device of neither type adds nothing.
                if (device.canRecoverableTreatmentType1()) {//faq 202
                    val faq202BeanTemp =
                        Luna3TreatmentDataParseUtils.getFaq202TreatmentDataBean(
                            dataStr,
                            softwareVersion
                        )
                    // The key is the device MAC joined with
                    // FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME, so the remembered name is
                    // kept per device.
                    val lastTreatmentName = CommonPreferencesUtil.getString(
                        device.mac + FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME
                    )

                    faq202BeanTemp?.luna3Treatments?.firstOrNull { t ->
                        return@firstOrNull t.titleKey == lastTreatmentName
                    }?.apply {
                        setViewByFaq200Treatment(
                            context,
                            dialog,
                            duration,
                            totalTime,
                            this
                        )
                        return@forEach
                    }//hit last treatment,if find it,return

                    // Reached only when no titleKey equals the stored name; totalTime is parsed as
                    // an Int here, e.g. a bean totalTime of 300 picks the first treatment whose
                    // time is 300.
                    faq202BeanTemp?.luna3Treatments?.firstOrNull { t ->
                        return@firstOrNull t.time == totalTime.toInt()
                    }?.apply {
                        setViewByFaq200Treatment(
                            context,
                            dialog,
                            duration,
                            totalTime,
                            this
                        )
                        return@forEach
                    }//otherwise match by total time

                } else if (device.canRecoverableTreatmentType2()) {//faq 301 & 300
                    // The JSON is parsed straight into CommonTreatmentActionData2, with no
                    // software version involved, unlike the type-1 path.
                    val faq301BeanTemp =
                        GsonUtil.jsonToBean(dataStr, CommonTreatmentActionData2::class.java)

                    // treatmentFlag is null when the bean has none, and modeFlag.toString() never
                    // equals null, so this lookup then finds nothing and the stored flag decides.
                    faq301BeanTemp?.treatments?.firstOrNull { t ->
                        return@firstOrNull t.modeFlag.toString() == treatmentFlag
                    }?.apply {
                        setViewByFaq300Treatment(
                            context,
                            dialog,
                            duration,
                            totalTime,
                            this
                        )
                        return@forEach
                    }//hit current treatment flag,if find it,return

                    // Per-device key like the type-1 path, built from the MAC plus a literal
                    // suffix.
                    val lastTreatmentFlag = CommonPreferencesUtil.getString(
                        device.mac + "faq_301_last_treatment_flag"
                    )

                    faq301BeanTemp?.treatments?.firstOrNull { t ->
                        return@firstOrNull t.modeFlag.toString() == lastTreatmentFlag
                    }?.apply {
                        setViewByFaq300Treatment(
                            context,
                            dialog,
                            duration,
                            totalTime,
                            this
                        )
                        return@forEach
                    }//hit last treatment,if find it,return
                }

            }
        }
    }
}

/**
 * faq202
 */
fun setViewByFaq200Treatment(context: Context?,dialog: PopUpFragment, duration: String, totalTime: String, treatment: Luna3Treatment){
    // Inflated with no parent; the finished view is handed to the dialog only at the end, after
    // every child has been filled.
    val view = LayoutInflater.from(context)
        .inflate(R.layout.layout_dialog_faq_treatment_continue_now_view, null).apply {
            Glide.with(this.context)
                .load(treatment.image)
                .into(findViewById<ImageView>(R.id.ivImage))
            // The title is looked up by titleKey through the language interface; a null key is
            // looked up as an empty string, and a null interface leaves the title text null.
            findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.list_item_text_title).text =
                CommonEventDisposeUtils.languageInterface?.getText(treatment.titleKey ?: "")
            findViewById<ProgressBar>(R.id.progressBar).apply {
                // The percentage is truncated toward zero, e.g. duration 90 of totalTime 300 gives
                // 30; 0 of 0 gives NaN, which toInt turns into 0.
                progress = (duration.toDouble() / totalTime.toDouble() * 100).toInt()
            }
            // minutes with at most one decimal, dropping a zero decimal
            var durationTimeNew = String.format("%.2f",(treatment.time/60.0))
            // treatment.time is divided by 60 to give minutes and formatted with two decimals in
            // the default locale, so the separator may be a dot or a comma and both are searched.
            val index: Int = durationTimeNew.indexOfFirst { it == '.' || it == ',' }
            if (index != -1) {
                //if the first decimal is zero, drop the decimals
                var numberAfterDotFirst = durationTimeNew.substring(index + 1, index + 2)
                // Worked values: time 150 gives "2.50", kept as "2.5"; 120 gives "2.00", cut to
                // "2"; 125 gives "2.08", whose first decimal is 0, so it also shows "2"; 3599
                // gives "59.98", cut (not rounded) to "59.9".
                if ("0".equals(numberAfterDotFirst, ignoreCase = true)) {
                    durationTimeNew = durationTimeNew.substring(0, index)
                } else {
                    //keep one number after the decimal point
                    durationTimeNew = durationTimeNew.substring(0, index + 2)
                }
            }
            // The string resource is chosen by app type and receives the minutes text as its
            // format argument.
            val string = this.context.getString(
                if (CommonLibConfig.isGlobalType()) R.string.bear_treatments_duration_android else R.string.faq_treatments_duration,
                durationTimeNew
            )
            val style = SpannableString(string)
            // Only the first place the minutes text appears in the formatted string is made bold.
            style.setSpan(
                StyleSpan(Typeface.BOLD),
                string.indexOf(durationTimeNew),
                string.indexOf(durationTimeNew) + durationTimeNew.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.list_item_text_duration).apply {
                text = style
            }

            // A non-empty colour list shows the LED row with one dot per non-null entry; a null or
            // empty list hides the row.
            if (!treatment.color.isNullOrEmpty()){
                addFaq200ColorChildView(this, treatment.color!!)
            }else{
                findViewById<LinearLayout>(R.id.llLedColor).visibility = View.GONE
            }
        }

    // The card is appended to the dialog's custom content.
    dialog.addCustomView(view)
}
/**
 * Makes the LED row visible and appends to the placeholder a 10dp dot with a 10dp gap on its right
 * for each non-null colour string; null entries are skipped without leaving a gap.
 */
private fun addFaq200ColorChildView(view: View, colorList: List<String?>) {
    val llLedColor = view.findViewById<LinearLayout>(R.id.llLedColor)
    llLedColor.visibility = View.VISIBLE
    val llColorPlaceholder = view.findViewById<LinearLayout>(R.id.llColorPlaceholder)
    colorList.forEach { str ->
        if (str != null){
            val circleDrawable = GradientDrawable().also {
                it.shape = GradientDrawable.RECTANGLE
                it.gradientType = GradientDrawable.LINEAR_GRADIENT
                // At usual screen densities, a 60px corner radius is more than half the 10dp side,
                // so the dot is drawn fully rounded.
                it.cornerRadius = 60f//radisus
            }
            val colorView = ImageView(view.context).apply {
                layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(10), DensityUtils.dp2px(10))
                setMargin(0,0,DensityUtils.dp2px(10),0)
                background = circleDrawable
            }
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a string it cannot
            // parse throws and stops the remaining dots. Setting the colour after assigning the
            // background works because the view holds this same drawable.
            circleDrawable.setColor(Color.parseColor(str))
            llColorPlaceholder.addView(colorView)
        }
    }
}
/**
 * faq300
 */
fun setViewByFaq300Treatment(context: Context?, dialog: PopUpFragment, duration: String, totalTime: String, treatment: Treatment){
    // Builds the same card as setViewByFaq200Treatment, but from a Treatment instead of a
    // Luna3Treatment.
    val view = LayoutInflater.from(context)
        .inflate(R.layout.layout_dialog_faq_treatment_continue_now_view, null).apply {
            Glide.with(this.context)
                .load(treatment.image)
                .into(findViewById<ImageView>(R.id.ivImage))
            findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.list_item_text_title).text =
                CommonEventDisposeUtils.languageInterface?.getText(treatment.titleKey ?: "")

            findViewById<ProgressBar>(R.id.progressBar).apply {
                progress = (duration.toDouble() / totalTime.toDouble() * 100).toInt()
            }
            // minutes with at most one decimal, dropping a zero decimal
            var durationTimeNew = String.format("%.2f",((treatment.time ?: 0)/60.0))
            // A null treatment.time counts as 0 minutes, so "0.00" is cut to "0" below.
            val index: Int = durationTimeNew.indexOfFirst { it == '.' || it == ',' }
            if (index != -1) {
                //if the first decimal is zero, drop the decimals
                var numberAfterDotFirst = durationTimeNew.substring(index + 1, index + 2)
                if ("0".equals(numberAfterDotFirst, ignoreCase = true)) {
                    durationTimeNew = durationTimeNew.substring(0, index)
                } else {
                    //keep one number after the decimal point
                    durationTimeNew = durationTimeNew.substring(0, index + 2)
                }
            }
            val string = this.context.getString(
                if (CommonLibConfig.isGlobalType()) R.string.bear_treatments_duration_android else R.string.faq_treatments_duration,
                durationTimeNew
            )
            val style = SpannableString(string)
            style.setSpan(
                StyleSpan(Typeface.BOLD),
                string.indexOf(durationTimeNew),
                string.indexOf(durationTimeNew) + durationTimeNew.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.list_item_text_duration).apply {
                text = style
            }

            // Same LED-row rule as the type-1 card: colours shown only when the list is non-empty.
            if (!treatment.color.isNullOrEmpty()){
                addFaq300ColorChildView(this, treatment.color!!)
            }else{
                findViewById<LinearLayout>(R.id.llLedColor).visibility = View.GONE
            }
        }

    dialog.addCustomView(view)
}
/**
 * Builds the dots the same way as addFaq200ColorChildView, used for the type-2 card.
 */
private fun addFaq300ColorChildView(view: View, colorList: List<String?>) {
    val llLedColor = view.findViewById<LinearLayout>(R.id.llLedColor)
    llLedColor.visibility = View.VISIBLE
    val llColorPlaceholder = view.findViewById<LinearLayout>(R.id.llColorPlaceholder)
    colorList.forEach { str ->
        if (str != null){
            val circleDrawable = GradientDrawable().also {
                it.shape = GradientDrawable.RECTANGLE
                it.gradientType = GradientDrawable.LINEAR_GRADIENT
                it.cornerRadius = 60f//radisus
            }
            val colorView = ImageView(view.context).apply {
                layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(10), DensityUtils.dp2px(10))
                setMargin(0,0,DensityUtils.dp2px(10),0)
                background = circleDrawable
            }
            // An unparseable colour string throws here just as in the type-1 helper, leaving later
            // dots unadded.
            circleDrawable.setColor(Color.parseColor(str))
            llColorPlaceholder.addView(colorView)
        }
    }
}
