/*
 * Shows a web page whose URL comes from the launching Intent's extras, with back, forward and
 * reload buttons. initView finds the views, sets the WebView options and starts the load.
 * DetailWebViewClient calls back into updateNavigationButtons and updateWebViewVisibility as pages
 * start and finish, and reads the package-private webView and progressBar fields. onPause and
 * onResume pass the lifecycle on to the WebView and to MobclickAgent.
 */
package com.belbenex.zhaimen.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.base.BaseActivity;
import com.belbenex.zhaimen.constant.WebExtraKeys;
import com.belbenex.zhaimen.custom.HeaderView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import net.ralrodex.frameworks.util.Logger;
import net.ralrodex.frameworks.util.SystemUtils;

public class DetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 页面加载

     */
    WebViewClient webViewClient;
    /**
     * Package-private, like progressBar, because DetailWebViewClient reads both to update the
     * buttons and the progress indicator.
     */
    WebView webView;
    ProgressBar progressBar;

    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton reloadButton;

    public DetailActivity() {
        // The client is built here with a reference to this activity but is attached to the
        // WebView only in initView. Its callbacks use backButton and forwardButton, which are also
        // set in initView.
        webViewClient = new DetailWebViewClient(this);
    }

    /**
     * 更新前进和回退按钮状态

     */
    void updateNavigationButtons(boolean canGoBack, boolean canGoForward) {
        // Each button's enabled state and icon change together, so a disabled button also shows
        // the disabled arrow.
        backButton.setEnabled(canGoBack);
        backButton.setImageResource(canGoBack ? R.drawable.arrow_left_normal : R.drawable.arrow_left_disabled);

        forwardButton.setEnabled(canGoForward);
        forwardButton.setImageResource(canGoForward ? R.drawable.arrow_right_normal : R.drawable.arrow_right_disabled);
    }

    /**
     * 根据当前网络情况设置界面可见


     */
    final void updateWebViewVisibility() {
        // Comparing with the current visibility means the view changes only on a real switch
        // between connected and offline. Going offline also hides the progress bar, which
        // onPageStarted has just shown.
        if (SystemUtils.isNetworkConnected(DetailActivity.this)) {
            if (webView.getVisibility() == View.GONE) {
                webView.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (webView.getVisibility() == View.VISIBLE) {
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
    }

    @Override
    public void initView() {
        HeaderView headerView = (HeaderView) findViewById(R.id.header);
        Bundle params = getIntent().getExtras();
        // The URL stays empty when the extra key is absent, and that value is still passed to
        // loadUrl.
        String url = "";
        if (params.containsKey(WebExtraKeys.URL_EXTRA_KEY)) {
            url = params.getString(WebExtraKeys.URL_EXTRA_KEY);
        }
        headerView.showBackIcon();

        backButton = (ImageButton) findViewById(R.id.btn_nav_back);
        forwardButton = (ImageButton) findViewById(R.id.btn_nav_forward);
        reloadButton = (ImageButton) findViewById(R.id.btn_nav_reload);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.nav_progressbar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nav_back:
                webView.goBack();
                // goBack changes the history, so the buttons are read again from canGoBack and
                // canGoForward right after. Reload leaves the history as it is and needs no
                // update.
                updateNavigationButtons(webView.canGoBack(), webView.canGoForward());
                break;
            case R.id.btn_nav_forward:
                webView.goForward();
                updateNavigationButtons(webView.canGoBack(), webView.canGoForward());
                break;
            case R.id.btn_nav_reload:
                webView.reload();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try {
            webView.onPause();
            // After the direct onPause call, the same method is looked up and invoked again by
            // reflection. Any exception from either call is only logged, so the lifecycle call
            // still completes after MobclickAgent has been told.
            Method method = webView.getClass().getMethod("onPause");
            method.invoke(webView);
        }
        catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            webView.onResume();
            Method method = webView.getClass().getMethod("onResume");
            method.invoke(webView);
        }
        catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

}
