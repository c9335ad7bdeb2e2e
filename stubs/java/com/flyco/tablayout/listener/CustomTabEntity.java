/*
 * Stand-in for the FlycoTabLayout library's CustomTabEntity: one tab's title and its icons
 * (drawable resource ids) for the selected and unselected states.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
