// Stand-in for Umeng in-app splash (com.umeng.message.inapp.UmengSplashMessageActivity): no splash
// message to show, so it runs the subclass's pretreatment and goes straight to the main activity.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true from onCustomPretreatment means the subclass handles what comes next itself.
        if (!onCustomPretreatment()) {
            startActivity(new Intent().setClassName(this, InAppMessageManager.getInstance(this).mainActivityPath));
        }
        finish();
    }

    public boolean onCustomPretreatment() {
        return false;
    }
}
