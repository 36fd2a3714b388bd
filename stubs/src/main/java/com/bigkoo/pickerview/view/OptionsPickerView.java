// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): OptionsPickerView, up to three wheels (ids options1 to
// options3) of independent option lists; a wheel without a list is hidden. returnData, or the confirm button of the
// default layout, gives the wheels' indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        WheelView[] own = new WheelView[3];
        for (int i = 0; i < 3; i++) {
            own[i] = new WheelView(context);
            own[i].setId(ids[i]);
        }
        buildLayout(own);
        for (int i = 0; i < 3; i++) {
            View v = findViewById(ids[i]);
            wheels[i] = v instanceof WheelView ? (WheelView) v : null;
            styleWheel(wheels[i]);
            if (wheels[i] != null) {
                wheels[i].setIsOptions(true);
            }
        }
    }

    /** Lists for the three wheels, each independent of the others; null hides a wheel. */
    public void setNPicker(List<? extends T> options1Items, List<? extends T> options2Items,
                           List<? extends T> options3Items) {
        setWheel(0, options1Items, mPickerOptions.option1);
        setWheel(1, options2Items, mPickerOptions.option2);
        setWheel(2, options3Items, mPickerOptions.option3);
    }

    private void setWheel(int i, List<? extends T> items, int selected) {
        if (wheels[i] == null) {
            return;
        }
        if (items == null) {
            wheels[i].setVisibility(View.GONE);
            return;
        }
        wheels[i].setVisibility(View.VISIBLE);
        wheels[i].setAdapter(new ArrayWheelAdapter<T>(new ArrayList<>(items)));
        wheels[i].setCurrentItem(selected);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }

    private int current(int i) {
        return wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getCurrentItem() : 0;
    }
}
