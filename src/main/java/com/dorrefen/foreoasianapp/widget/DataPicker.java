/*
 * A date picker built from three WheelView children (year, month, day) that it finds by id after
 * inflation and fills with labels made of a number followed by a year, month or day suffix string.
 * Selected labels are kept as strings; each wheel's selecting callback stores its label and
 * reports all three to an optional OnDataResultListener. Year and month callbacks parse the month
 * label back to a number with getIntData and rebuild the day wheel with 31, 30, 28 or 29 entries,
 * so February follows the leap-year rule. setDefaultDate can move all three wheels from a
 * "year-month-day" string.
 */
package com.dorrefen.foreoasianapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.StrUtil;

import java.util.ArrayList;

public class DataPicker extends LinearLayout {

    /**
     * Bound only in onFinishInflate, so any method touching the wheels must run after inflation
     * has finished.
     */
    private WheelView np_year,np_month,np_day;
    /**
     * Each holds a whole label (number plus suffix), not a bare number; getIntData strips the
     * suffix when a numeric value is needed.
     */
    private String selectYear,selectMonth,selectDay;

    /**
     * Year wheel indexes are computed as year minus this value, which matches getYearList starting
     * its list at 1960.
     */
    private int minYear = 1960;
    private int maxYear = 2018;
    
    private int  maxMonth = 12;
    private int  maxDay = 31;


    public DataPicker(Context context) {
        super(context);
    }

    public DataPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only once inflation is done, so the wheels are looked up here rather
        // than in a constructor; listeners are attached before setdata fills the wheels.
        super.onFinishInflate();
        np_year =  findViewById(R.id.np_year);
        np_month =  findViewById(R.id.np_month);
        np_day =  findViewById(R.id.np_day);

        np_year.setOnSelectListener(YearListener);
        np_month.setOnSelectListener(MonthListener);
        np_day.setOnSelectListener(DayListener);
        setdata();
    }

    /**
     * 赋值
     */
    private void setdata() {

        // The year list has fixed ends, while months and days wrap around when scrolled past
        // either end.
        np_year.setCyclic(false);
        np_month.setCyclic(true);
        np_day.setCyclic(true);

        np_year.setData(getYearList(maxYear));
        np_month.setData(getMonthList(maxMonth));
        np_day.setData(getDayList(maxDay));

        // Index 1995 - 1960 = 35 selects the 1995 entry; month index 11 is the 12th month and day
        // index 21 the 22nd day.
        np_year.setDefault(1995-minYear);
        np_month.setDefault(11);
        np_day.setDefault(21);

        // Initial selections come from string resources, not from the wheel entries set just
        // above.
        selectYear =getContext().getString(R.string.default_year);
        selectMonth = getContext().getString(R.string.default_month);
        selectDay = getContext().getString(R.string.default_day);
    }

    /**
     * 设置默认的日期
     */
    public void setDefaultDate(String Date){

        // Null or empty input leaves the wheels and selections unchanged.
        if (StrUtil.isEmpty(Date)){
            return;
        }

        try{
            // Expects at least three dash-separated numbers in year, month, day order, e.g.
            // "1995-2-28".
            String[] strings = Date.split("-");
            int year = Integer.parseInt(strings[0]);
            int month = Integer.parseInt(strings[1]);
            int day = Integer.parseInt(strings[2]);
            np_year.setDefault(year - minYear);
            np_month.setDefault(month - 1);
            selectYear = year + getContext().getString(R.string.year);
            selectMonth = month + getContext().getString(R.string.month);
            selectDay = day + getContext().getString(R.string.day);
            // The day list must be rebuilt before setDefault(day - 1) so the index refers to the
            // new list; for "1995-2-28" February gets checkRunYear = 28 entries and index 27 picks
            // the 28th.
            np_day.setData(getDayList(month == 2 ? checkRunYear(selectYear)
                    : (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31));
            np_day.setDefault(day - 1);
        }catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e){

            // A non-numeric part throws NumberFormatException, a subclass of
            // IllegalArgumentException, and fewer than three parts throws
            // ArrayIndexOutOfBoundsException; both only show a toast.
            DToast.showShort(getContext().getString(R.string.parm_error));
        }

    }

    /**
     * 获取对应的年份
     */
    private ArrayList<String> getYearList(int needMonth){

        ArrayList<String> monthList = new ArrayList<>();
        // Produces 1960 through the given year inclusive, so with maxYear 2018 the list has 59
        // labels and label index equals year - 1960.
        for (int i = 1960; i <= needMonth; i++) {
            monthList.add(i+ getContext().getString(R.string.year));
        }
        return monthList;
    }

    /**
     *  获取对应的月份
     */
    private  ArrayList<String> getMonthList(int needMonth){
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i <= needMonth; i++) {
            monthList.add(i+ getContext().getString(R.string.month));
        }
        return monthList;
    }

    /**
     * 获取指定 月份的 天数
     */
    private ArrayList<String> getDayList(int needDay){

        ArrayList<String> dayList = new ArrayList<>();
        // Day labels run from 1 to needDay, so index i is day i + 1.
        for (int i = 1; i <= needDay; i++) {
            dayList.add(i+ getContext().getString(R.string.day));
        }
        return dayList;
    }

    /**
     * 年选择监听
     */
    private   WheelView.OnSelectListener YearListener = new WheelView.OnSelectListener(){

        @Override
        public void endSelect(int id, String text) {

        }

        @Override
        public void selecting(int id, String text) {
            // The listener is called with the new year before the day wheel is rebuilt below.
            selectYear =text;
            if (listener!=null){
                listener.onConfirm(selectYear,selectMonth,selectDay);
            }
            //在选择月份确定哪些需要哪些日期
            int intData = getIntData(selectMonth);
            // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, February gets 28 or 29, and every other
            // value, including 4, 6, 9 and 11, falls to 30.
            switch (intData){
                case  1:
                    np_day.setData(getDayList(31));
                    break;
                case  2:
                    //这里需要计算是否为闰年
                    np_day.setData(getDayList(checkRunYear(selectYear)));
                    break;
                case  3:
                    np_day.setData(getDayList(31));
                    break;
                case  5:
                    np_day.setData(getDayList(31));
                    break;
                case  10:
                    np_day.setData(getDayList(31));
                    break;
                case  12:
                    np_day.setData(getDayList(31));
                    break;
                case  7:
                    np_day.setData(getDayList(31));
                    break;
                case  8:
                    np_day.setData(getDayList(31));
                    break;

                default:

                    np_day.setData(getDayList(30));
                    break;
            }
        }
    };

    /**
     * 月选择监听
     *
     */
    private   WheelView.OnSelectListener MonthListener = new WheelView.OnSelectListener(){
        @Override
        public void endSelect(int id, String text) {

        }

        @Override
        public void selecting(int id, String text) {
            // Changing the month always replaces the day list, using the current selectYear for
            // February.
            selectMonth =text;
            if (listener!=null){
                listener.onConfirm(selectYear,selectMonth,selectDay);
            }
            //在选择月份确定哪些需要哪些日期
            int intData = getIntData(selectMonth);
            switch (intData){
                case  1:
                    np_day.setData(getDayList(31));
                    break;
                case  2:
                    np_day.setData(getDayList(checkRunYear(selectYear)));
                    //这里需要计算是否为闰年
                    break;
                case  3:
                    np_day.setData(getDayList(31));
                    break;
                case  5:
                    np_day.setData(getDayList(31));
                    break;
                case  10:
                    np_day.setData(getDayList(31));
                    break;
                case  12:
                    np_day.setData(getDayList(31));
                    break;
                case  7:
                    np_day.setData(getDayList(31));
                    break;
                case  8:
                    np_day.setData(getDayList(31));
                    break;

                default:

                    np_day.setData(getDayList(30));
                    break;
            }
        }
    };



    /**
     * 日选择监听
     *
     */
    private   WheelView.OnSelectListener DayListener = new WheelView.OnSelectListener(){
        @Override
        public void endSelect(int id, String text) {
        }

        @Override
        public void selecting(int id, String text) {
            // Day changes only report the selection; they never alter the other wheels.
            selectDay =text;
            if (listener!=null){
                listener.onConfirm(selectYear,selectMonth,selectDay);
            }
        }
    };

    /**
     * Optional; every selecting callback checks it for null before use.
     */
    private OnDataResultListener  listener;


    public OnDataResultListener getListener() {
        return listener;
    }

    public void setListener(OnDataResultListener listener) {
        this.listener = listener;
    }

    /**
     * 数据选择完成,返回结果
     */
    public interface OnDataResultListener {
        void onConfirm(String year, String month, String day);
    }

    /**
     * 检查是否为闰年
     */
    public int checkRunYear(String year){

        int intData = getIntData(year);
        // Divisible by 4 but not by 100, or divisible by 400: 1996 and 2000 give 29, 1900 and 1995
        // give 28.
        if ((intData % 4 == 0 && intData % 100 != 0) || (intData % 400 == 0)) {
            return 29;
        } else {
            return 28;
        }
    }

    /**
     * @return  返回相应的数字
     */
    public int getIntData(String str){
        // Drops only the final character, so a label parses only if its suffix is exactly one
        // character; a shorter or non-numeric string throws.
        return Integer.parseInt(str.substring(0, str.length() - 1));
    }



}
