// Stand-in for Umeng in-app messages (com.umeng.message.inapp.InAppMessageManager): keeps the splash settings.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {
    private static InAppMessageManager instance;
    String mainActivityPath;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) instance = new InAppMessageManager();
        return instance;
    }

    /**
     * Ignored in this stub, unlike the Umeng SDK.
     */
    public void setInAppMsgDebugMode(boolean debug) {}

    public void setMainActivityPath(String path) {
        mainActivityPath = path;
    }
}
