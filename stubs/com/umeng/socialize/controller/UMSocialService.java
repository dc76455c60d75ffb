/* Stand-in for the Umeng share SDK: keeps the share content; a post reaches no platform. */
package com.umeng.socialize.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.weixin.media.CircleShareContent;

public class UMSocialService {
    /** Code passed to onComplete: no platform is reachable here (200 would mean success). */
    private static final int NO_PLATFORM = -101;
    private static final String TAG = "UMSocialService";

    private final String name;
    private final SocializeConfig config = new SocializeConfig();
    private String text;
    private CircleShareContent circleContent;

    UMSocialService(String name) {
        this.name = name;
    }

    public SocializeConfig c() {
        return config;
    }

    public void a(String text) {
        this.text = text;
    }

    public void a(CircleShareContent content) {
        this.circleContent = content;
    }

    public void b(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        Log.i(TAG, name + " post to " + platform + ": text=" + text + ", circle=" + circleContent);
        listener.onStart();
        listener.onComplete(platform, NO_PLATFORM, new ar());
    }
}
