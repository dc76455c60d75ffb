/*
 * Reports the progress of a post to WeChat Moments from MainActivity as short toasts: one when
 * posting starts and one when it completes.
 */
package com.belbenex.zhaimen.activity;

import android.widget.Toast;

import com.belbenex.zhaimen.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 微信朋友圈分享
 *
 */
class WeixinCircleShareListener implements SocializeListeners.SnsPostListener {
    final MainActivity activity;

    WeixinCircleShareListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onStart() {
        Toast.makeText(activity, R.string.msg_share_start, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, ar entity) {
        // Only a code of 200 counts as success. Every other code shows the failure toast.
        if (eCode == 200) {
            Toast.makeText(activity, R.string.msg_share_ok, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(activity, R.string.msg_share_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
