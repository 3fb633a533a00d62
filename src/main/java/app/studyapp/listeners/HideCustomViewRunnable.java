/*
 * Runnable that calls onHideCustomView on the chrome client of the interface's web view, and does
 * nothing when no client is set.
 */
package app.studyapp.listeners;

import com.live.fire.com.studyapp.VideoEnabledWebView;
import com.live.fire.com.studyapp.VideoEnabledWebView.JavascriptInterface;

public class HideCustomViewRunnable implements Runnable {
    public final JavascriptInterface jsInterface;

    public HideCustomViewRunnable(JavascriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {

        // The client is null-checked before use, so running this on a web view that has no chrome
        // client is harmless.
        if (VideoEnabledWebView.getChromeClient(jsInterface.webView) != null) {
            VideoEnabledWebView.getChromeClient(jsInterface.webView).onHideCustomView();
        }
    }
}
