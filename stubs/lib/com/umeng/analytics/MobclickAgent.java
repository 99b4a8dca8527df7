// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are only logged locally, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    private static boolean debug;

    /**
     * The scenario type and the crash-catching switch are ignored in this stub, while the Umeng
     * SDK applies both.
     */
    public static void setScenarioType(Context context, EScenarioType type) {}

    public static void setCatchUncaughtExceptions(boolean enabled) {}

    public static void setDebugMode(boolean enabled) { debug = enabled; }

    public static void onResume(Context context) { log("resume " + context.getClass().getName()); }

    public static void onPause(Context context) { log("pause " + context.getClass().getName()); }

    public static void onEvent(Context context, String eventId) { log("event " + eventId); }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        log("event " + eventId + " " + attributes);
    }

    private static void log(String message) {
        if (debug) Log.d("MobclickAgent", message);
    }
}
