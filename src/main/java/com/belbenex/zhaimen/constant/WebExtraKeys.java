/*
 * Intent extra keys. DetailActivity reads URL_EXTRA_KEY to get the page URL it loads.
 */
package com.belbenex.zhaimen.constant;

public final class WebExtraKeys {
    public static final String TITLE_EXTRA_KEY = "WebTitleKey";
    public static final String URL_EXTRA_KEY = "WebUrlKey";
}
