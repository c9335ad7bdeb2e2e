/*
 * Stand-in for the Umeng push SDK's UMessage: one delivered push message. after_open says what
 * a tap on its notification does (AFTER_OPEN_* values); custom and extra carry the sender's own
 * content and key/value parameters.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public static final String AFTER_OPEN_GO_APP = "go_app";
    public static final String AFTER_OPEN_GO_URL = "go_url";
    public static final String AFTER_OPEN_GO_ACTIVITY = "go_activity";
    public static final String AFTER_OPEN_GO_CUSTOM = "go_custom";

    public String after_open;
    public String custom;
    public Map<String, String> extra;

    @Override
    public String toString() {
        return "UMessage{after_open=" + after_open + ", custom=" + custom + ", extra=" + extra + "}";
    }
}
