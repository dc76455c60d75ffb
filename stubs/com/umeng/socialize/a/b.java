/* Stand-in for the Umeng share SDK: the Sina SSO handler. */
package com.umeng.socialize.a;

public class b extends d {
    public static final int SINA_REQUEST_CODE = 5650;

    public b() {
        super(SINA_REQUEST_CODE);
    }
}
