// Stand-in for WheelView (com.contrarywind.listener): OnItemSelectedListener, told the index a WheelView settles on
// after the user turns it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
