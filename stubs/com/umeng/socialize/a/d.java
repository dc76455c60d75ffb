/* Stand-in for the Umeng share SDK: an SSO handler with its request code. */
package com.umeng.socialize.a;

import android.content.Intent;
import android.util.Log;

public class d {
    private final int requestCode;

    protected d(int requestCode) {
        this.requestCode = requestCode;
    }

    public int b() {
        return requestCode;
    }

    public void a(int requestCode, int resultCode, Intent data) {
        Log.i("SsoHandler", "result for " + requestCode + ": " + resultCode + " " + data);
    }
}
