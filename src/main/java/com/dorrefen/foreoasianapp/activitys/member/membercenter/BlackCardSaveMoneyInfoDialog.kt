/*
 * Shows a full-screen dialog with a formatted total of money saved, predicted or already saved,
 * and a scrolling list of the items behind that total. The static show method opens the dialog,
 * which runs onCreate to find the views, size the window and build an empty list adapter. Only
 * then does it fill the title, description and list. The dialog can only be closed by its close
 * icon.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter.BlackCardSaveMoneyInfoRvAdapter
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.BlackCardSaveMoneyItem
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MaxHeightRecyclerView

class BlackCardSaveMoneyInfoDialog(mContext: Context) :
    Dialog(mContext) {
    var rv_save_money_info:MaxHeightRecyclerView? = null
    var iv_cancel:ImageView? = null
    var tv_title:TextView? = null
    var tv_desc:TextView? = null

    companion object {
        /**
         * 显示
         * @param isPredict Boolean true:预计节省，false：已节省
         * @param totalMoney String 节省的金额
         */
        fun show(
            context: Context,
            isPredict: Boolean,
            totalMoney: String,
            predictSaveMoneyItemList: List<BlackCardSaveMoneyItem>
        ): BlackCardSaveMoneyInfoDialog {
            // show() must come before the setters: onCreate runs on the first show, and until then
            // the views and adapter are null, so the safe calls would drop the text and items
            // without any error.
            val dialog = BlackCardSaveMoneyInfoDialog(context)
            dialog.show()
            dialog.setTotalPredictSaveMoney(totalMoney, isPredict)
            dialog.setPredictSaveMoneyItemList(predictSaveMoneyItemList)
            return dialog
        }

        /**
         * Returns the current display height in pixels from the default display's metrics, or 0
         * when no window manager is available.
         */
        fun getScreenHeight(context: Context): Int {
            var screenHeight = 0
            val windowManager: WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (windowManager != null) {
                val displayMetrics = DisplayMetrics()
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay.getMetrics(displayMetrics)
                screenHeight = displayMetrics.heightPixels
            }
            return screenHeight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_black_card_save_money_info)
        // Views must be looked up before init, which reads them to attach the adapter and the
        // click listener.
        initViewField()
        // The window fills the screen with a transparent background, so the layout itself draws
        // the visible card and the dimmed area around it.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches are ignored, so the close icon's dismiss is the only
        // way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        init()
    }

    private fun initViewField(){
        rv_save_money_info = findViewById(R.id.rv_save_money_info)
        iv_cancel = findViewById(R.id.iv_cancel)
        tv_title = findViewById(R.id.tv_title)
        tv_desc = findViewById(R.id.tv_desc)
    }

    private fun init(){
        rv_save_money_info?.let {
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            // The adapter starts with no data and is filled later by setPredictSaveMoneyItemList.
            blackCardSaveMoneyInfoRvAdapter = BlackCardSaveMoneyInfoRvAdapter(null)
            it.adapter = blackCardSaveMoneyInfoRvAdapter
        }
        iv_cancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Stays null until onCreate runs init, so setting a list before the dialog is shown does
     * nothing.
     */
    var blackCardSaveMoneyInfoRvAdapter: BlackCardSaveMoneyInfoRvAdapter? = null
    private fun setPredictSaveMoneyItemList(predictSaveMoneyItemList: List<BlackCardSaveMoneyItem>){
        blackCardSaveMoneyInfoRvAdapter?.setList(predictSaveMoneyItemList)
    }

    /**
     * The title is a string resource formatted with the amount and parsed as HTML with the custom
     * tag handler, so markup inside the resource can style the amount.
     */
    private fun setTotalPredictSaveMoney(totalMoney: String, isPredict: Boolean){
        tv_title?.text = HtmlParser.buildSpannedText(
            context.getString(if(isPredict) R.string.member_center_black_card_predict_save_money
            else R.string.member_center_black_card_already_save_money, totalMoney)
            , CustomerTagHandler())
        tv_desc?.text = context.getString(if(isPredict) R.string.member_center_black_card_predict_save_money_tip
            else R.string.member_center_black_card_already_save_money_tip)
        // The explanatory text is shown only for money already saved and is hidden for a
        // prediction.
        tv_desc?.visibility = if(isPredict) View.GONE else View.VISIBLE
    }
}
