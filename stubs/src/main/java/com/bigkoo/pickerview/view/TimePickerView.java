// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): TimePickerView, wheels for year, month, day, hour,
// minute and second (those the type array switches on) within the range, starting on the given date (today by
// default). The days follow the month shown. returnData, or the confirm button, gives the date to the
// OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class TimePickerView extends BasePickerView {
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;
    private final int endYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        List<WheelView> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            styleWheel(wheels[i]);
            wheels[i].setLabel(pickerOptions.labels[i]);
            wheels[i].isCenterLabel(pickerOptions.isCenterLabel);
            wheels[i].setTextXOffset(pickerOptions.textXOffsets[i]);
            if (pickerOptions.type[i]) {
                shown.add(wheels[i]);
            }
        }
        buildLayout(shown.toArray(new WheelView[0]));
        wheels[0].setAdapter(new ArrayWheelAdapter<>(range(startYear, endYear)));
        wheels[1].setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        wheels[3].setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wheels[5].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        Calendar date = pickerOptions.date != null ? pickerOptions.date : now;
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> updateDays(wheels[2].getCurrentItem()));
        wheels[1].setOnItemSelectedListener(index -> updateDays(wheels[2].getCurrentItem()));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** Gives the day wheel the days of the year and month shown, keeping the day where it can. */
    private void updateDays(int dayIndex) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        wheels[2].setCurrentItem(Math.min(dayIndex, days - 1));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        // Here the range limits only the year wheel, so months and days at the edge years stay
        // open and an out-of-range pick is clamped to the nearer bound on confirm. The library
        // narrows the month and day wheels to the range itself.
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c = (Calendar) mPickerOptions.startDate.clone();
        } else if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c = (Calendar) mPickerOptions.endDate.clone();
        }
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
