/*
 * Stand-in for the FlycoDialog library's OnBtnClickL: told that one dialog button was tapped.
 */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
