// Stand-in for CalendarView (com.haibin.calendarview): CalendarView, a month calendar: a bar of weekday names over a
// six-week grid of days (Sunday first), the days of the neighbouring months included. Today starts selected. A tap on
// a day selects it (a day of a neighbouring month also turns to that month) and reports it as a click; scrollToPre
// and scrollToNext turn the month and select its first day (today in the current month), reported as no click. Days
// given by setSchemeDate are marked with a filled circle in their scheme colour; the selected day with one in the
// selected colour. Dates before 1900 or after 2099 are out of range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    private final Calendar today = new Calendar();
    private Calendar selected;
    /** The month shown. */
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    private int currentDayTextColor = 0xFFFF0000;
    private int curMonthTextColor = 0xFF333333;
    private int otherMonthTextColor = 0xFFE1E1E1;
    private int schemeColor = 0xFFEEEEEE;
    private int schemeTextColor = 0xFF333333;
    private int selectedThemeColor = 0x80CFCFCF;
    private int selectedTextColor = 0xFF111111;
    private int weekBackground = 0xFFFFFFFF;
    private int weekTextColor = 0xFF333333;

    private final WeekBar weekBar;
    private final MonthGrid monthGrid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        weekBar = new WeekBar(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(36)));
        monthGrid = new MonthGrid(context);
        addView(monthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, dp(6 * 48)));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** The marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<>();
        monthGrid.invalidate();
    }

    /** Day number colours; no lunar dates are shown, so the lunar colours are not used. */
    public void setTextColor(int currentDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        this.currentDayTextColor = currentDayTextColor;
        this.curMonthTextColor = curMonthTextColor;
        this.otherMonthTextColor = otherMonthTextColor;
        monthGrid.invalidate();
    }

    /**
     * schemeLunarTextColor is ignored in this stub, which draws no lunar text; the library uses it
     * for the lunar line of a marked day.
     */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        this.schemeColor = schemeColor;
        this.schemeTextColor = schemeTextColor;
        monthGrid.invalidate();
    }

    /**
     * selectedLunarTextColor is ignored in this stub, which draws no lunar text; the library uses
     * it for the lunar line of the selected day.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        monthGrid.invalidate();
    }

    public void setWeeColor(int weekBackground, int weekTextColor) {
        this.weekBackground = weekBackground;
        this.weekTextColor = weekTextColor;
        weekBar.invalidate();
    }

    public void scrollToPre(boolean smoothScroll) {
        turnMonth(-1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        turnMonth(1, smoothScroll);
    }

    private void turnMonth(int by, boolean smoothScroll) {
        int index = shownYear * 12 + shownMonth - 1 + by;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        Calendar first = day(year, month, year == today.getYear() && month == today.getMonth() ? today.getDay() : 1);
        showMonth(year, month, smoothScroll ? by : 0);
        select(first, false);
    }

    private void showMonth(int year, int month, int direction) {
        shownYear = year;
        shownMonth = month;
        monthGrid.invalidate();
        if (direction != 0 && monthGrid.getWidth() > 0) {
            monthGrid.setTranslationX(direction * monthGrid.getWidth() / 3f);
            monthGrid.setAlpha(0);
            monthGrid.animate().translationX(0).alpha(1).setDuration(200).start();
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthGrid.invalidate();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        if (year == today.getYear() && month == today.getMonth() && dayOfMonth == today.getDay()) {
            return today;
        }
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    /** The day shown in the cell (0 to 41) of the month shown. */
    private Calendar cellDay(int cell) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, cell - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private class WeekBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] names = DateFormatSymbols.getInstance().getShortWeekdays();

        WeekBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(weekBackground);
            paint.setColor(weekTextColor);
            float cell = getWidth() / 7f;
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
            for (int i = 0; i < 7; i++) {
                canvas.drawText(names[i + 1], cell * i + cell / 2, y, paint);
            }
        }
    }

    private class MonthGrid extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthGrid(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 7f;
            float h = getHeight() / 6f;
            float radius = Math.min(w, h) * 0.4f;
            for (int cell = 0; cell < 42; cell++) {
                Calendar c = cellDay(cell);
                float cx = (cell % 7) * w + w / 2;
                float cy = (cell / 7) * h + h / 2;
                boolean inMonth = c.getYear() == shownYear && c.getMonth() == shownMonth;
                Calendar scheme = schemes.get(c.toString());
                int textColor;
                if (sameDay(c, selected)) {
                    circlePaint.setColor(selectedThemeColor);
                    canvas.drawCircle(cx, cy, radius, circlePaint);
                    textColor = selectedTextColor;
                } else if (scheme != null) {
                    circlePaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : schemeColor);
                    canvas.drawCircle(cx, cy, radius, circlePaint);
                    textColor = schemeTextColor;
                } else if (c.isCurrentDay()) {
                    textColor = currentDayTextColor;
                } else {
                    textColor = inMonth ? curMonthTextColor : otherMonthTextColor;
                }
                textPaint.setColor(textColor);
                canvas.drawText(String.valueOf(c.getDay()), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2,
                        textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
                return super.onTouchEvent(event);
            }
            int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            int row = Math.min(5, (int) (event.getY() / (getHeight() / 6f)));
            Calendar c = cellDay(row * 7 + column);
            if (c.getYear() < MIN_YEAR || c.getYear() > MAX_YEAR) {
                if (listener != null) {
                    listener.onCalendarOutOfRange(c);
                }
                return true;
            }
            if (c.getYear() != shownYear || c.getMonth() != shownMonth) {
                showMonth(c.getYear(), c.getMonth(), 0);
            }
            select(c, true);
            return true;
        }
    }
}
