/* Stand-in for the Umeng share SDK: the WeChat sender; adding it only logs. */
package com.umeng.socialize.weixin.a;

import android.content.Context;
import android.util.Log;

public class a {
    private final String appId;
    private boolean toCircle;

    public a(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    public void d(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void i() {
        Log.i("WeixinSender", "added " + appId + (toCircle ? " (Moments)" : ""));
    }
}
