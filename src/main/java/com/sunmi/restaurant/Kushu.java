package com.sunmi.restaurant;

import android.webkit.WebView;

import cn.ku52.restaurant.R;

import com.sunmi.test.MiFareActivity;

/**
 * Sets up the WebView that shows the restaurant's page and hands the page the terminal's bridge.
 */
public class Kushu {
    /**
     * The name under which the page's script reaches H5Interface.
     */
    public static final String JS_NAME = "kushu";

    private final MiFareActivity activity;
    private final WebView webView;

    public Kushu(MiFareActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void init() {
        String url = activity.getString(R.string.url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new H5Interface(webView, url, activity), JS_NAME);
        webView.loadUrl(url);
    }
}
