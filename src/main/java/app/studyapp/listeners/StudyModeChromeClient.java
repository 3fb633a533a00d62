/*
 * Chrome client for the study-mode web view, built on VideoEnabledWebChromeClient with the views
 * it is given. It ignores page progress updates and, once a media player is prepared, hides the
 * loading view if one exists. The activity argument is not stored.
 */
package app.studyapp.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.live.fire.com.studyapp.StudyModeActivity;
import com.live.fire.com.studyapp.VideoEnabledWebChromeClient;
import com.live.fire.com.studyapp.VideoEnabledWebView;

public class StudyModeChromeClient extends VideoEnabledWebChromeClient {
    public StudyModeChromeClient(StudyModeActivity activity, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        super(activityNonVideoView, activityVideoView, loadingView, webView);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.loadingView != null)
            this.loadingView.setVisibility(View.GONE);

    }
}
