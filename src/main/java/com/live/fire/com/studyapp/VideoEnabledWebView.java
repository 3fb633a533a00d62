package com.live.fire.com.studyapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.studyapp.listeners.HideCustomViewRunnable;

/**
 * WebView that keeps its VideoEnabledWebChromeClient and lets the page tell it, through
 * JavascriptInterface, that a fullscreen video has ended.
 */
public class VideoEnabledWebView extends WebView {
    /** The name the page reaches the JavascriptInterface under. */
    public static final String JS_INTERFACE_NAME = "_VideoEnabledWebView";

    private VideoEnabledWebChromeClient chromeClient;

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The page and the javascript: URLs that pause, play and skip the video need JavaScript.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptInterface(this), JS_INTERFACE_NAME);
    }

    public static VideoEnabledWebChromeClient getChromeClient(VideoEnabledWebView webView) {
        return webView.chromeClient;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client instanceof VideoEnabledWebChromeClient ? (VideoEnabledWebChromeClient) client : null;
        super.setWebChromeClient(client);
    }

    public static class JavascriptInterface {
        public final VideoEnabledWebView webView;

        public JavascriptInterface(VideoEnabledWebView webView) {
            this.webView = webView;
        }

        /** Called by the page when the fullscreen video ends. */
        @android.webkit.JavascriptInterface
        public void notifyVideoEnd() {
            new Handler(Looper.getMainLooper()).post(new HideCustomViewRunnable(this));
        }
    }
}
