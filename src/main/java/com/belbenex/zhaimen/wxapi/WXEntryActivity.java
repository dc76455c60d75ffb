package com.belbenex.zhaimen.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * ClassName: WXEntryActivity
 * Description: 微信分享，微信回调Activity，实现该类就可以回调
 */
public class WXEntryActivity extends WXCallbackActivity {
}
