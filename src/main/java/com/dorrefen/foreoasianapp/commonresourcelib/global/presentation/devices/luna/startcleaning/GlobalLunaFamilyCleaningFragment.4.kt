package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView

class GlobalLunaFamilyCleaningFragment : BaseFragment() {

    private lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel



    private var timer: CountDownTimer? = null
    private var needStopMotor = false



    private fun onStartClicked() {
        mViewModelGlobal.startCleansingTreatment()
        // The phase label is shown only while the mirror button shows its stop text.
        if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)) {
            requireView().findViewById<TextView>(R.id.cleansing_phase).visibility = View.VISIBLE
        }

        // The view's total duration is in seconds and is scaled to milliseconds, with a tick every
        // second. The timer is kept in a field so that stopping can reach it.
        timer = object : CountDownTimer(requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getTotalDurationValue() * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, floored: 29,500 ms gives 29. The phase tests below compare
                // it against area durations taken as seconds.
                val restCountDown = millisUntilFinished.toInt() / 1000
                // Areas count down in order: forehead, right cheek, jaw line, left cheek
                if (restCountDown.toLong() >= requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(2) +
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                        3
                    ) + requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)
                ) {
                    // Forehead phase lasts while the seconds left still cover areas 2 to 4. Its
                    // own time is the remainder: with 15 s areas (60 s total) and 50 s left, it
                    // shows 50 - 45 = 5.
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(1)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(1, (restCountDown - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(2) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)).toInt())
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_forehead) + " (" + (
                            restCountDown.toLong() - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(2) - requireView().findViewById<CircularCleansingView>(
                                R.id.circular_cleansing_view
                            ).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                                4
                            )
                            ) + getString(R.string.seconds_unit_final) + ") "
                } else if (restCountDown.toLong() >= requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) +
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                        4
                    )
                ) {
                    // Right cheek phase holds while the seconds left cover areas 3 and 4. With 15
                    // s areas and 40 s left, it shows 40 - 30 = 10.
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(2)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(2, (restCountDown - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)).toInt())
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_right_cheek) + " (" + (
                            restCountDown.toLong() - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(
                                R.id.circular_cleansing_view
                            ).getAreaDuration(4)
                            ) + getString(R.string.seconds_unit_final) + ") "
                } else if (restCountDown.toLong() >= requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)) {
                    // Jaw line phase holds while the seconds left cover area 4 alone. With 15 s
                    // areas and 20 s left, it shows 5.
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(3)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(3, (restCountDown - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)).toInt())
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_jaw_line) + " (" + (
                            restCountDown.toLong() - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                                4
                            )
                            ) + getString(R.string.seconds_unit_final) + ") "
                } else {
                    // Last area, so the seconds left are shown as they are.
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(4)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(4, restCountDown)
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_left_cheek) + " (" + restCountDown + getString(R.string.seconds_unit_final) + ") "
                }
                requireView().findViewById<AppCompatButton>(R.id.cleansing_button).text = getString(R.string.stop_button) + " (" + restCountDown + getString(R.string.seconds_unit_final) + ") "
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).setCountTime(restCountDown)
            }

            // Finishing returns the view to phase 1 and clears the start event. The event is
            // written only when it is true, so observers see no repeated false.
            override fun onFinish() {
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                    .selectPhaseCleansing(1)
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                    .resetAllViewDefaultValue()
                if (mViewModelGlobal.startTreatMentEvent.value == true) {
                    mViewModelGlobal.startTreatMentEvent.value = false
                }
            }
        }.start()
    }

    private fun onStopClicked() {
        // onTick rewrites the button and view text. The timer is stopped before the reset below so
        // that no tick writes over it.
        stopTimer()
        // The motor stop command is sent only when needStopMotor is set, and it starts false.
        if (needStopMotor) {
            mViewModelGlobal.stopLuna3CleansingTreatment(false)
        }
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).text = getString(R.string.start_device)
        requireView().findViewById<TextView>(R.id.cleansing_phase).visibility = View.INVISIBLE
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).selectPhaseCleansing(1)
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).resetAllViewDefaultValue()
    }


}
