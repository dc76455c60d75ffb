/* Stand-in for the Umeng share SDK: the service's config, keeping SSO handlers by request code. */
package com.umeng.socialize.bean;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.a.d;

public class SocializeConfig {
    private final Map<Integer, d> handlers = new HashMap<Integer, d>();

    public void a(d handler) {
        handlers.put(handler.b(), handler);
    }

    public d a(int requestCode) {
        return handlers.get(requestCode);
    }
}
