/*
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback: told the device token for this
 * install, or why registering failed.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
