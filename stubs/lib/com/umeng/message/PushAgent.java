// Stand-in for Umeng push (com.umeng.message.PushAgent): no push server; register hands out a
// device token made and kept on this device.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void onAppStart() {}

    public void setDebugMode(boolean debug) {}

    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        // Always succeeds here, and at once on the calling thread; the Umeng SDK can report
        // onFailure instead.
        callback.onSuccess(token);
    }

    /** Empty until register has run once. */
    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }
}
