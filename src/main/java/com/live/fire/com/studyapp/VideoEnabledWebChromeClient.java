/*
 * Swaps layouts when the WebView shows or hides a custom fullscreen view. onShowCustomView hides
 * the non-video view and adds the page's view to the video container, onHideCustomView reverses
 * that, and onBackPressed sends back presses to the same exit. isVideoFullscreen, customView and
 * customViewCallback carry the current fullscreen state between these calls. The optional
 * fullscreen callback is told after each change. Subclasses supply onPrepared.
 */
package com.live.fire.com.studyapp;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Moves a video that the page plays fullscreen out of the non-video layout into the video layout,
 * and back when it ends or back is pressed.
 */
public abstract class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    public final View nonVideoView;
    public final ViewGroup videoView;
    public final View loadingView;
    public final VideoEnabledWebView webView;
    public boolean isVideoFullscreen;
    public View customView;
    public CustomViewCallback customViewCallback;
    public ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoView, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoView = videoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        customView = view;
        customViewCallback = callback;

        nonVideoView.setVisibility(View.INVISIBLE);
        // INVISIBLE on the line above keeps the non-video layout's space, and the added view fills
        // the container.
        videoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setVisibility(View.VISIBLE);

        // A native VideoView child gets this class as its prepared listener. Otherwise, when
        // JavaScript is on, an ended-event hook is injected into the page so notifyVideoEnd can
        // close fullscreen.
        if (view instanceof FrameLayout && ((FrameLayout) view).getFocusedChild() instanceof VideoView) {
            ((VideoView) ((FrameLayout) view).getFocusedChild()).setOnPreparedListener(this);
        } else if (webView != null && webView.getSettings().getJavaScriptEnabled()) {
            // Tells the JavascriptInterface when the page's video ends.
            webView.loadUrl("javascript: (function() { var v = document.querySelector('video');"
                    + " if (v) v.addEventListener('ended', function() { "
                    + VideoEnabledWebView.JS_INTERFACE_NAME + ".notifyVideoEnd(); }); })()");
        }

        // The callback fires only after the views have been switched.
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Without a loading view, the WebChromeClient default is used.
        if (loadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    @Override
    public void onHideCustomView() {
        // The guard makes a second hide a no-op, for example when a back press and the page's
        // ended event both arrive.
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        nonVideoView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        videoView.removeView(customView);
        // onCustomViewHidden tells the WebView the custom view is gone. The references are cleared
        // afterwards, so a later show starts fresh.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;

        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    /** Leaves fullscreen and returns true while a video is fullscreen; else returns false. */
    public boolean onBackPressed() {
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
