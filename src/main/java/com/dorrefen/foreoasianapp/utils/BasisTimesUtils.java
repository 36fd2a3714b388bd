/*
 * showDatePickerDialog opens a platform DatePickerDialog with the given theme and title. It
 * converts the month between 1-based outside the dialog and 0-based inside the picker. The
 * listener gets onConfirm with the chosen date, or onCancel when the dialog is cancelled. The
 * shown dialog is returned so the caller can dismiss it.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * @Description 系统日期选择框，月份按1~12传入和回调
 */
public class BasisTimesUtils {

    public static final int THEME_DEVICE_DEFAULT_LIGHT = android.R.style.Theme_DeviceDefault_Light_Dialog;
    public static final int THEME_HOLO_LIGHT = android.R.style.Theme_Holo_Light_Dialog;

    public static DatePickerDialog showDatePickerDialog(Context context, int themeId, String title, int year, int month, int day,
                                                        final OnDatePickerListener onDateTimePickerListener) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, themeId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (onDateTimePickerListener != null) {
                    // Picker months are 0-based, so choosing March yields month 2 here and 3 for
                    // the listener.
                    onDateTimePickerListener.onConfirm(year, month + 1, dayOfMonth);
                }
            }
        }, year, month - 1, day);
        // Cancel fires for the Cancel button, a back press or an outside touch. A confirmed date
        // dismisses the dialog without cancelling, so one pick never reaches both callbacks.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDateTimePickerListener != null) {
                    onDateTimePickerListener.onCancel();
                }
            }
        });
        datePickerDialog.setTitle(title);
        datePickerDialog.show();
        return datePickerDialog;
    }

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int dayOfMonth);

        void onCancel();
    }
}
