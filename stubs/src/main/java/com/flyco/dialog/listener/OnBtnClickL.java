// Stand-in for FlycoDialog (com.flyco.dialog.listener): OnBtnClickL, the click callback of one NormalDialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
