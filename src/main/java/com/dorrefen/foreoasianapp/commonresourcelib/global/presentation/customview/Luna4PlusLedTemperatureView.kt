/*
 * A FrameLayout custom view that inflates one layout holding two panels: a settings panel, where a
 * seek bar picks the LED gear and three radio buttons pick the temperature, and a show panel,
 * which displays a given level and temperature as text. Seek-bar moves and radio clicks update
 * currentLedGear and currentTemperature, enable or disable the controls, and report changes
 * through the public callbacks. The try card toggles a trial that locks the controls, runs a
 * CountDownTimer for regularTotalDuration, and reports the gear and temperature on start and again
 * on stop. Gear-to-progress mapping uses minLedGear, so setLedTemperatureDefaultValue should run
 * before setLedNirData or seek changes; otherwise the 0..10 defaults apply. Detaching the view
 * ends any running trial.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class Luna4PlusLedTemperatureView(context: Context, attributeSet: AttributeSet)
    : FrameLayout(context, attributeSet){
    /**
     * Never reassigned, so initView always opens the settings panel; callers switch panels later
     * through setMode.
     */
    private val mode = MODE_SET  //默认为设置
    private var timer: CountDownTimer? = null
    /**
     * refreshProgressView treats the LED as off when this equals minLedGear.
     */
    private var currentLedGear = Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR//当前LED档位
    private var currentTemperature = TEMPERATURE_LOW//当前温度
    private var maxLedGear : Int = 10//led灯的最大档位
    private var minLedGear : Int = 0//led灯的最小档位
    var tryNowWorking = false//试用是否在进行中
    /**
     * Used as CountDownTimer's total in milliseconds; setRegularTotalDuration converts from
     * seconds.
     */
    private var regularTotalDuration = 10L//试用总时长
    /**
     * Called with (gear, temperature) on every tryNowClick, both starting and stopping, so
     * receivers must read tryNowWorking to tell which.
     */
    var tryNowCallback : ((Int,String) -> Unit)? = null
    /**
     * Fires only when a radio click changes the temperature; setTemperature and
     * setLedTemperatureDefaultValue update it silently.
     */
    var onSelectTemperatureGearCallback : ((temperature : String) -> Unit)? = null

    init {
        // Inflating with this as root attaches the children to this view, which every later
        // findViewById relies on, so it must run before initView.
        LayoutInflater.from(context).inflate(R.layout.layout_luna4_plus_led_temperature_view,this)
        initView()
    }
    private fun initView(){
        setMode(mode)
        //滑动监听
        findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar)
                .setOnSeekBarChangeListener(object : HorizontalIndicatorSeekBar.OnSeekBarChangeListener{
                    override fun onSeekChanged(progress: Int) {
                        // Progress is an offset from minLedGear, e.g. min 1 and progress 4 give
                        // gear 5.
                        currentLedGear = if (progress == 0) minLedGear
                        else progress + minLedGear
                        refreshProgressView()
                    }
                })
        //温度监听
        setRadioButtonActions()
        //试用
        findViewById<CardView>(R.id.cv_try).setSafeOnClickListener {
            // Toggles: tapping while a trial runs stops it.
            tryNowClick(!tryNowWorking)
        }
    }
    private fun ledNirCountDown(){
        // Built fresh for each trial from the current regularTotalDuration, ticking once per
        // second.
        timer = object : CountDownTimer(regularTotalDuration, 1000){
            override fun onFinish() {
                tryNowClick(false)
            }
            override fun onTick(millisUntilFinished: Long) {
                val totalSecond = millisUntilFinished.toInt() / 1000
                // Keeps the label on the stop text while the countdown runs.
                findViewById<TextView>(R.id.tv_try).text = context.getString(R.string.stop)
            }
        }
        // When the countdown finishes, onFinish ends the trial through tryNowClick(false), which
        // also fires tryNowCallback.
        timer?.start()
    }
    private fun stopLedNirTimer(){
        timer?.cancel()
        // Cleared so the next trial creates a new timer rather than reusing a cancelled one.
        timer = null
    }
    //档位变化时刷新界面
    private fun refreshProgressView() {
        // At the lowest gear the LED counts as off: the label reads LED off, and the temperature
        // choices and the try card are disabled.
        if (currentLedGear == minLedGear){//最小档位 设为close状态
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isEnabled = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isEnabled = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isEnabled = false
            findViewById<RadioGroup>(R.id.radio_group_temperature).isEnabled = false
            findViewById<TextView>(R.id.tv_led_gear).text = context.getString(R.string.led_off)
            findViewById<TextView>(R.id.tv_led_gear).textSize = 30f
            findViewById<CardView>(R.id.cv_try).isEnabled = false
        }else{//否则设为开
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isEnabled = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isEnabled = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isEnabled = true
            findViewById<RadioGroup>(R.id.radio_group_temperature).isEnabled = true
            findViewById<TextView>(R.id.tv_led_gear).text = currentLedGear.toString()
            findViewById<TextView>(R.id.tv_led_gear).textSize = 35f
            findViewById<CardView>(R.id.cv_try).isEnabled = true
        }
    }
    //试用
    fun tryNowClick(tryNow : Boolean){
        // Set first because refreshTryNowView reads the flag to decide whether to lock controls
        // and start or stop the timer.
        tryNowWorking = tryNow
        refreshTryNowView()
        tryNowCallback?.invoke(currentLedGear,currentTemperature)
    }
    //刷新试用界面
    private fun refreshTryNowView() {
        // While a trial runs, the seek bar cannot be touched and the radios cannot be clicked, so
        // the gear and temperature already sent to tryNowCallback stay unchanged until it ends.
        if (tryNowWorking){//是试用
            findViewById<ConstraintLayout>(R.id.cl_led_set).isEnabled = false
            findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).setCanTouched(false)
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isClickable = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isClickable = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isClickable = false
            findViewById<RadioGroup>(R.id.radio_group_temperature).isEnabled = false
        }else{//不是试用
            findViewById<ConstraintLayout>(R.id.cl_led_set).isEnabled = true
            findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).setCanTouched(true)
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isClickable = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isClickable = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isClickable = true
            findViewById<RadioGroup>(R.id.radio_group_temperature).isEnabled = true
        }
        // Choosing the label also starts or stops the countdown as a side effect, keeping the
        // timer in step with tryNowWorking.
        findViewById<TextView>(R.id.tv_try).text =
                if (tryNowWorking) {
                    ledNirCountDown()
                    context.getString(R.string.stop)
                } else {
                    stopLedNirTimer()
                    context.getString(R.string.try_now)
                }

    }
    fun setRegularTotalDuration(regularTotalTime : Long){
        // Seconds to milliseconds, e.g. 30 becomes 30000; takes effect at the next trial start
        // because the timer is built then.
        this.regularTotalDuration = regularTotalTime * 1000
    }
    private fun setRadioButtonActions() {
        findViewById<DynamicColorRadioButton>(R.id.radio_button_low).setOnClickListener {
            // The guard stops repeated taps on the already selected temperature from firing the
            // callback again.
            if (currentTemperature != TEMPERATURE_LOW){
                currentTemperature = TEMPERATURE_LOW
                this.onSelectTemperatureGearCallback?.invoke(TEMPERATURE_LOW)
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).setOnClickListener {
            if (currentTemperature != TEMPERATURE_MEDIUM){
                currentTemperature = TEMPERATURE_MEDIUM
                onSelectTemperatureGearCallback?.invoke(TEMPERATURE_MEDIUM)
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_high).setOnClickListener {
            if (currentTemperature != TEMPERATURE_HIGH){
                currentTemperature = TEMPERATURE_HIGH
                onSelectTemperatureGearCallback?.invoke(TEMPERATURE_HIGH)
            }
        }
    }
    //设置LED和温度的默认值
    fun setLedTemperatureDefaultValue(isWearing: Boolean,
                                      ledDefaultGear : Int,
                                      ledMinGear : Int,
                                      ledMaxGear : Int,
                                      temperatureDefault : String){
        // Bounds are stored before the seek bar is configured, since the progress below is offset
        // by minLedGear.
        this.minLedGear = ledMinGear
        this.maxLedGear = ledMaxGear
        this.currentTemperature = temperatureDefault
        //设置led值默认值及进度条最大值和最小值
        findViewById<TextView>(R.id.tv_led_gear).text = ledDefaultGear.toString()
        findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).setMinMax(minLedGear,maxLedGear)
        // Progress is the gear minus the minimum, e.g. default 3 with min 1 sets progress 2.
        findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).setProgress(ledDefaultGear - minLedGear)
        // The wearing flag decides whether the settings controls start enabled.
        refreshSwithStatusView(isWearing)
    }
    //设置开关显示
    private fun refreshSwithStatusView(isOpen : Boolean){
        // Uses the seek bar's isEnabled, separate from the setCanTouched lock applied during a
        // trial.
        if (isOpen) {//当前开启状态
            findViewById<ConstraintLayout>(R.id.cl_led_set).isEnabled = true
            findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).isEnabled = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isClickable = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isClickable = true
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isClickable = true
            findViewById<RadioGroup>(R.id.radio_group_temperature).isEnabled = true
        } else {//当前关闭状态
            findViewById<ConstraintLayout>(R.id.cl_led_set).isEnabled = false
            findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).isEnabled = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isClickable = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isClickable = false
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isClickable = false
            findViewById<RadioGroup>(R.id.radio_group_temperature).isEnabled = false
        }
    }
    //设置模式(设置或查看)
    fun setMode(mode: String) {
        // Any string other than MODE_SET shows the show panel.
        if (mode == MODE_SET) {
            findViewById<ConstraintLayout>(R.id.cl_nir_led_set_view).setVisible(true)
            findViewById<ConstraintLayout>(R.id.cl_nir_led_show_view).setVisible(false)
        }else{
            findViewById<ConstraintLayout>(R.id.cl_nir_led_set_view).setVisible(false)
            findViewById<ConstraintLayout>(R.id.cl_nir_led_show_view).setVisible(true)
        }
    }
    //设置查看view的LED和温度数据
    fun setShowLedNirTemperatureData(ledNirHeatingLevel : Int, temperature: String){
        // Level 0 means off: the text shows LED off and the temperature row is hidden.
        if(ledNirHeatingLevel == 0){//LED 关闭状态
            findViewById<TextView>(R.id.tv_show_led_nir).text =
                    context.resources.getString(R.string.led_off)
            findViewById<ConstraintLayout>(R.id.cl_show_temperature).setVisible(false)
        }else {
            findViewById<TextView>(R.id.tv_show_led_nir).text = ledNirHeatingLevel.toString()
            findViewById<ConstraintLayout>(R.id.cl_show_temperature).setVisible(true)
            //温度
            findViewById<TextView>(R.id.tv_show_temperature).text =
                    when {
                        // Any value other than low or medium, including unknown strings, shows the
                        // high label.
                        temperature == TEMPERATURE_LOW -> context.resources.getString(R.string.low)
                        temperature == TEMPERATURE_MEDIUM -> context.resources.getString(R.string.medium)
                        else -> context.resources.getString(R.string.high)
                    }
        }
    }

    //设置设置view的LED数值 minLedGear-maxLedGear
    fun setLedNirData(ledNirHeatingLevel: Int){
        // Stores the gear directly and moves the seek bar by the same offset, e.g. level 5 with
        // min 1 gives progress 4.
        this.currentLedGear = ledNirHeatingLevel
        findViewById<HorizontalIndicatorSeekBar>(R.id.led_gear_seek_bar).setProgress(ledNirHeatingLevel - minLedGear)
    }
    //设置设置 view的温度 ->值为TEMPERATURE_*常量
    fun setTemperature(temperature: String){
        // RadioGroup.check updates the selection without a click, so
        // onSelectTemperatureGearCallback is not fired here.
        when (temperature){
            TEMPERATURE_LOW -> {
                currentTemperature = temperature
                findViewById<RadioGroup>(R.id.radio_group_temperature).check(R.id.radio_button_low)
            }
            TEMPERATURE_MEDIUM -> {
                currentTemperature = temperature
                findViewById<RadioGroup>(R.id.radio_group_temperature).check(R.id.radio_button_medium)
            }
            TEMPERATURE_HIGH -> {
                currentTemperature = temperature
                findViewById<RadioGroup>(R.id.radio_group_temperature).check(R.id.radio_button_high)
            }
            // TEMPERATURE_CLOSE leaves both the stored temperature and the checked button as they
            // were.
            TEMPERATURE_CLOSE ->{
            }
            else ->{
                // An unknown string is stored as given while the low button is shown checked.
                currentTemperature = temperature
                findViewById<RadioGroup>(R.id.radio_group_temperature).check(R.id.radio_button_low)
            }
        }
    }
    //获取当前的LED档位0-maxLedGear
    fun getCurrentLedNirLevel() = currentLedGear
    //获取当前的温度档位 TEMPERATURE_CLOSE 或者是TEMPERATURE_LOW_MEDIUM_HIGH
    fun getCurrentTemperature() : String = if (currentLedGear != 0) currentTemperature else TEMPERATURE_CLOSE
    /**
     * Ends a trial without firing tryNowCallback, unlike tryNowClick(false).
     */
    fun stopTryNowWorking(){
        tryNowWorking = false
        stopLedNirTimer()
        refreshTryNowView()
    }
    /**
     * Stops any trial so its countdown cannot touch the views after they leave the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTryNowWorking()
    }
    companion object{
        //描述当前view的显示模式
        const val MODE_SET = "MODE_SET" //设置模式
        /**
         * Modes are compared by string equality in setMode.
         */
        const val MODE_SHOW = "MODE_SHOW" //展示模式
        //描述当前温度档位的状态
        const val TEMPERATURE_CLOSE = "TEMPERATURE_CLOSE" //关闭
        /**
         * These strings are what is stored in currentTemperature and passed to both callbacks.
         */
        const val TEMPERATURE_LOW = "TEMPERATURE_LOW"
        const val TEMPERATURE_MEDIUM = "TEMPERATURE_MEDIUM"
        const val TEMPERATURE_HIGH = "TEMPERATURE_HIGH"
    }
}
