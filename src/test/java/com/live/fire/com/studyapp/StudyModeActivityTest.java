/*
 * Exercises the main study screen through the Host helpers: launch builds the activity,
 * clickDrawer acts on a drawer row by index and label reads that row's text back. The tests check
 * the loaded page, the drawer, the hint snackbar, the detection and study toggles, the order of
 * the back button's actions and the fullscreen video path. By position, row 0 toggles touch
 * prevention, 1 all detections, 2 study mode, 3 opens settings and 4 the tutorial, and each test
 * launches its own activity.
 */
package com.live.fire.com.studyapp;

import static com.live.fire.com.studyapp.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.google.android.gms.vision.face.Face;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StudyModeActivityTest {

    @Test
    public void launchLoadsYouTubeWithDrawerAndHint() {
        StudyModeActivity activity = launch(true).get();
        // Advancing the looper 300 ms lets delayed startup work run before the page, the hint and
        // any started activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("https://m.youtube.com", url(activity));
        assertEquals("Casual Mode", activity.toolbar.getTitle().toString());
        // The framework action bar is hidden; the title is on the toolbar instead.
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(5, activity.drawerList.getAdapter().getCount());
        assertNotNull(findText(activity.drawerList.getAdapter().getView(4, null, activity.drawerList), "How to Use ?"));
        assertTrue(activity.drawerHintSnackbar.view.isAttachedToWindow());
        assertNotNull(findText(activity.drawerHintSnackbar.view, "Slide From Left To Open Navigation Drawer"));
        // With launch(true) nothing else is started, while launch(false) below opens
        // SplashActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchWithoutCameraPermissionOpensTutorial() {
        StudyModeActivity activity = launch(false).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // With launch(false) there is no face detector and the activity sends the user to
        // SplashActivity, the screen that asks for the camera.
        assertNull(activity.faceDetector);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void edgeSwipeOpensDrawerAndItemClickClosesIt() {
        StudyModeActivity activity = launch(true).get();
        long now = SystemClock.uptimeMillis();
        // The press at x = 2 sits on the left edge, and the move to x = 150 on the same row y =
        // 200 drags the drawer out; both events share one timestamp.
        activity.drawerLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 200, 0));
        activity.drawerLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 200, 0));
        assertEquals(View.VISIBLE, activity.drawerList.getVisibility());

        // Row 3 closes the drawer and starts SettingsPrefActivity; row 4 starts SplashActivity.
        clickDrawer(activity, 3);
        assertEquals(View.GONE, activity.drawerList.getVisibility());
        assertEquals(SettingsPrefActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickDrawer(activity, 4);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touchPreventionSwallowsTouchesWhileOn() {
        StudyModeActivity activity = launch(true).get();
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // The listener is read from the web view once and reused, so both checks hit the same
        // handler after each toggle.
        View.OnTouchListener listener = shadowOf(activity.webView).getOnTouchListener();

        clickDrawer(activity, 0);
        assertEquals("Disable Accidental Touch Prevention", label(activity, 0));
        assertEquals("Accidental Touch Prevention Activated", ShadowToast.getTextOfLatestToast());
        // While prevention is on the listener returns true, so the web view never gets the touch;
        // once off it returns false and the touch passes through.
        assertTrue(listener.onTouch(activity.webView, touch));

        clickDrawer(activity, 0);
        assertEquals("Enable Accidental Touch Prevention", label(activity, 0));
        assertEquals("Accidental Touch Prevention Deactivated", ShadowToast.getTextOfLatestToast());
        assertFalse(listener.onTouch(activity.webView, touch));
    }

    @Test
    public void allDetectionsOffIgnoresFaces() {
        StudyModeActivity activity = launch(true).get();
        clickDrawer(activity, 1);
        assertEquals("Enable All Detections", label(activity, 1));

        // Five frames with a face are fed in through frames; neither the page nor closedFrames
        // changes, so detection does nothing while it is off.
        frames(activity, 5, new Face(0, 0.1f, 0.1f));
        assertEquals("https://m.youtube.com", url(activity));
        assertEquals(0, activity.closedFrames);

        clickDrawer(activity, 1);
        assertEquals("Disable All Detections", label(activity, 1));
        assertEquals("All Detections Enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studyModeTogglesLabelToastAndVibrator() {
        StudyModeActivity activity = launch(true).get();
        clickDrawer(activity, 2);
        assertEquals("Disable Study Mode", label(activity, 2));
        assertEquals("Study Mode Enabled", ShadowToast.getTextOfLatestToast());
        // The vibrator is non-null once study mode has been turned on.
        assertNotNull(activity.vibrator);

        clickDrawer(activity, 2);
        assertEquals("Activate Study Mode", label(activity, 2));
        assertEquals("Study Mode Disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dontShowAgainHidesHintOnNextResume() {
        ActivityController<StudyModeActivity> controller = launch(true);
        StudyModeActivity activity = controller.get();
        // The button label is given with its leading spaces and line break, as the snackbar shows
        // it.
        findText(activity.drawerHintSnackbar.view, " Don't Show\n   Again").performClick();

        // The choice is kept in the helpPref file under "show" as the string "false", not a
        // boolean.
        assertEquals("false", activity.getSharedPreferences("helpPref", 0).getString("show", null));
        assertFalse(activity.drawerHintSnackbar.view.isAttachedToWindow());
        // A pause and resume followed by idle() checks that the stored choice, not only the
        // dismissal, keeps the hint away.
        controller.pause().resume();
        idle();
        assertFalse(activity.drawerHintSnackbar.view.isAttachedToWindow());
    }

    @Test
    public void backLeavesFullscreenThenGoesBackThenAsksToExit() {
        StudyModeActivity activity = launch(true).get();
        activity.webChromeClient.onShowCustomView(new FrameLayout(activity), null);
        // Back is handled in a fixed order: leave fullscreen video first, then go back in the web
        // history if possible, and only then show the exit dialog.
        activity.onBackPressed();
        assertFalse(activity.webChromeClient.isVideoFullscreen);
        assertNull(ShadowDialog.getLatestDialog());

        // setCanGoBack sets the shadow's answer, so the test picks which branch back takes; goBack
        // runs exactly once.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The store link opens an ACTION_VIEW whose URI has the space encoded as %20, and the
        // dialog closes.
        findText(dialog.getWindow().getDecorView(), "Try IG Downloader").performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("IG%20Downloader"));
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        // A new back press shows the dialog again, and Exit finishes the activity.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullscreenVideoSwapsLayoutsUntilTheVideoEnds() {
        StudyModeActivity activity = launch(true).get();
        FrameLayout video = new FrameLayout(activity);
        boolean[] hidden = {false};
        WebChromeClient.CustomViewCallback callback = () -> hidden[0] = true;
        // Both flags are set while a video is fullscreen; masking with flags looks at just these
        // two bits and ignores the rest of the window flags.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        activity.webChromeClient.onShowCustomView(video, callback);
        assertEquals(View.INVISIBLE, activity.nonVideoLayout.getVisibility());
        assertSame(activity.webChromeClient.videoView, video.getParent());
        // flags & mask equal to mask means both bits are on; at the end a result of 0 means both
        // are off.
        assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
        // Showing the video also loads a URL containing notifyVideoEnd into the web view.
        assertTrue(url(activity).contains("notifyVideoEnd"));
        View loading = activity.webChromeClient.getVideoLoadingProgressView();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // onPrepared with a null player is enough to hide the loading view.
        activity.webChromeClient.onPrepared(null);
        assertEquals(View.GONE, loading.getVisibility());

        ((VideoEnabledWebView.JavascriptInterface) shadowOf(activity.webView)
                .getJavascriptInterface(VideoEnabledWebView.JS_INTERFACE_NAME)).notifyVideoEnd();
        // notifyVideoEnd is called straight on the registered JavaScript interface; after idle()
        // the callback has fired, the normal layout is back, the video is detached and both flags
        // are cleared.
        idle();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, activity.nonVideoLayout.getVisibility());
        assertNull(video.getParent());
        assertEquals(0, activity.getWindow().getAttributes().flags & flags);
    }
}
