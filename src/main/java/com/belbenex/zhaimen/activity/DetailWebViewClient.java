/*
 * Ties WebView page events back to DetailActivity. Each page start shows the progress bar, checks
 * the network again and refreshes the navigation buttons. Each page finish hides the bar and
 * refreshes the buttons again.
 */
package com.belbenex.zhaimen.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p/>
 * 详情WebViewClient
 * 体现这个activity逻辑：当webview重载时按钮状态要更新，网络变更时根据网络情况显示页面
 */
class DetailWebViewClient extends WebViewClient {
    final DetailActivity activity;

    DetailWebViewClient(DetailActivity activity) {this.activity = activity;}

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // 进度完成
        activity.progressBar.setVisibility(View.GONE);

        // 更新按钮状态
        activity.updateNavigationButtons(activity.webView.canGoBack(), activity.webView.canGoForward());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        activity.progressBar.setVisibility(View.VISIBLE);
        activity.updateWebViewVisibility();
        activity.updateNavigationButtons(activity.webView.canGoBack(), activity.webView.canGoForward());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link in the same view and returning true keeps navigation inside this
        // WebView. The buttons are refreshed here, and again by onPageStarted and onPageFinished
        // as the new page loads.
        view.loadUrl(url);
        activity.updateNavigationButtons(activity.webView.canGoBack(), activity.webView.canGoForward());
        return true;
    }
}
