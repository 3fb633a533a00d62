/*
 * Plays a web video page whose playback is steered by front-camera face detection. A hidden 1x1
 * camera preview feeds a face detector, and per-face trackers count updates with eyes closed or
 * head turned; past a threshold they pause or resume the page's video and, in study mode, start a
 * looping alert sound with vibration. onCreate builds the drawer entries and toolbar, then
 * setupViews wires the drawer, web view, chrome client and camera. Detection starts from
 * setupViews and from every onResume, and stopAlerts, run from onPause, stops it along with any
 * playing alert. Drawer toggles set the touchPrevention, allDetectionsOff and studyMode flags that
 * the tracker reads on every update, and the counters and alert player are fields shared by the
 * tracker, the drawer handler and the lifecycle methods.
 */
package com.live.fire.com.studyapp;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.snackbar.Snackbar;
import com.live.fire.com.studyapp.Vision.CameraSourcePreview;
import com.live.fire.com.studyapp.Vision.ScreenListener;
import com.live.fire.com.studyapp.Vision.WakelockManager;
import com.yarolegovich.lovelydialog.LovelyDialogCompat;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.studyapp.listeners.PauseVideoRunnable;
import app.studyapp.listeners.ShowFocusToastRunnable;
import app.studyapp.listeners.PlayVideoRunnable;
import app.studyapp.listeners.PauseVideoDelayRunnable;
import app.studyapp.listeners.PauseVideoLaterRunnable;
import app.studyapp.listeners.FinishClickListener;
import app.studyapp.listeners.IgDownloaderClickListener;
import app.studyapp.listeners.CameraPermissionRunnable;
import app.studyapp.listeners.HelpDismissClickListener;
import app.studyapp.listeners.StudyModeChromeClient;
import app.studyapp.listeners.NoOpClickListener;
import app.studyapp.listeners.StudyTouchListener;
import app.studyapp.listeners.FullscreenToggleListener;
import app.studyapp.listeners.OrientationChangeListener;
import app.studyapp.listeners.RefreshDetectionRunnable;
import app.studyapp.listeners.StopDetectionRunnable;
import app.studyapp.listeners.RightEyeClosedRunnable;
import app.studyapp.listeners.LeftEyeClosedRunnable;

import de.mateware.snacky.Snacky;

import java.util.Objects;

public class StudyModeActivity extends AppCompatActivity implements ScreenListener {

    /* Config */
    public int retryCount = 1;
    /**
     * Per-eye counters. Each rises by one on a qualifying update; at 4 a runnable is posted and at
     * 5 the counter returns to 0. Both are cleared whenever the both-eyes-open branch runs.
     */
    public int leftEyeClosed = 0, rightEyeClosed = 0;
    /**
     * Counts both-closed updates since the last both-open update. It is compared with the
     * pauseTime preference times 8.
     */
    public int closedFrames = 0;
    /**
     * Counts head-turned updates in portrait study mode. It is reset as soon as an update falls
     * back inside the angle range.
     */
    public int pauseFrames = 0;
    /**
     * Set once the head-turn threshold starts vibration, so that the paths that end a streak know
     * a vibration is running and cancel it.
     */
    public boolean faceOpen = false;
    /**
     * Passed to vibrate with repeat index 0: no delay, 100 ms on, 1000 ms off, then back to the
     * start until cancel is called.
     */
    public long[] vibratePattern = {0, 100, 1000};
    /**
     * True while a head-turned streak is running. While it stays true, the eyes-open path will not
     * re-allow the sound alert.
     */
    public boolean alertActive = false;

    //Navigation Drawer
    public boolean touchPrevention = false;
    /**
     * Drawer item 1. While true, onUpdate and onDone skip all of their work.
     */
    public boolean allDetectionsOff = false;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public DataModel[] drawerItems;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public CharSequence screenTitle;
    public Toast toastMessage = null;
    public Vibrator vibrator;

    public VideoEnabledWebView webView;
    public VideoEnabledWebChromeClient webChromeClient;
    public View nonVideoLayout;
    /**
     * mediaAllowed gates the closed-eye alert. It is cleared when the alert starts and set again
     * by an eyes-open update in study mode with no head alert active, so each closed streak starts
     * the sound at most once. studyMode is drawer item 2.
     */
    public boolean mediaAllowed = true, studyMode = false;
    /**
     * At most one alert player is held. Every create first releases the previous one, and
     * stopAlerts clears the field after releasing a playing player.
     */
    public MediaPlayer mediaPlayer;
    public OrientationEventListener orientationEventListener;


    /* CameraSource Configuration */
    public CameraSourcePreview cameraPreview;
    /**
     * The preview the camera source is attached to. It is assigned in setupViews only after the
     * detector reports operational.
     */
    public CameraSourcePreview activePreview;
    /**
     * Rebuilt by every setupDetector call; the previous instance goes through a() before it is
     * replaced.
     */
    public CameraSource cameraSource;
    public FaceDetector faceDetector;

    /**
     * Set to this activity in setupViews. The camera code reports its numeric state codes through
     * it.
     */
    public ScreenListener screenListener;
    public WakelockManager wakelockManager;

    /**
     * settingsPrefs supplies rightEye, leftEye, pauseTime, mediaKey and adsKey. helpPrefs supplies
     * the key "show" for the drawer hint.
     */
    public SharedPreferences settingsPrefs, helpPrefs;

    /**
     * When true, passing the head-turn threshold also shows the focus toast. It is set true when
     * the head returns inside the range.
     */
    public boolean pauseActive;
    public Snackbar snackbar, drawerHintSnackbar;

    public NoInternetDialog noInternetDialog;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study_mode);
        screenTitle =  getTitle();

        getResources().getStringArray(R.array.navigation_drawer_items_array);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        // setupToolbar must run before setupViews, because setupDrawerToggle hands this toolbar to
        // the drawer toggle.
        setupToolbar();

        MobileAds.a(this, null, null);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");

        // The array index is the position the drawer click handler switches on, so the order must
        // match cases 0 to 4. The labels shown here describe the first action each item performs.
        drawerItems = new DataModel[5];
        drawerItems[0] = new DataModel(R.drawable.ic_touch_24dp, "Enable Accidental Touch Prevention");
        drawerItems[1] = new DataModel(R.drawable.ic_pause_black_24dp, "Disable All Detections");
        drawerItems[2] = new DataModel(R.drawable.ic_book_black_24dp, "Activate Study Mode");
        drawerItems[3] = new DataModel(R.drawable.ic_settings_black_24dp, "Open Settings");
        drawerItems[4] = new DataModel(R.drawable.ic_info_outline_black_24dp, "How to Use ?");

        n().d(false);
        n().f(true);

        setupViews();

        // The Handler is created on the main thread, so the runnable runs there 300 ms later,
        // after this method has returned.
        new Handler().postDelayed(new CameraPermissionRunnable(this), 300);

    }

    @Override
    public void onBackPressed() {

        // Back goes to the chrome client first. Only when it does not handle it does the web view
        // step back through its history, and once the history is empty a dialog with an Exit
        // button (FinishClickListener) appears.
        if (!webChromeClient.onBackPressed()) {

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                        .e(R.color.white)
                        .g(R.color.purple2)
                        .c(R.drawable.ig)
                        .b("Do you use Instagram ?")
                        .a("We have launched a all in one IG Downloader (Posts/Stories/Reels/IGTV/Memories)")
                        .b("Try IG Downloader", new LovelyDialogCompat.a_2(new IgDownloaderClickListener(StudyModeActivity.this)))
                        .a("Exit", new FinishClickListener(StudyModeActivity.this))
                        .d();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        noInternetDialog.k();
        // The listener exists only if setupViews reached the operational-detector branch, hence
        // the null check.
        if (orientationEventListener != null) orientationEventListener.disable();
        // onPause has already run stopAlerts, which releases a playing player, so here the fields
        // are only dropped.
        mediaPlayer = null;
        vibrator = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle sees the item first; a true result means it consumed the item.
        if (drawerToggle.a(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops detection and any playing alert, so the camera source is released while the
        // activity is not in front.
        stopAlerts();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, when setupViews has already created the toggle.
        drawerToggle.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the stop in onPause. On first launch setupViews has usually started detection
        // already, so startup sets the detector up more than once.
        startDetection();
        // The hint is used while the stored value is "true", which is also the default when the
        // key is absent.
        if (Objects.equals(helpPrefs.getString("show", "true"), "true")) {
            drawerHintSnackbar.m();
        }
    }

    @Override
    public void onStateChanged(int i) {

    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }

    @Override
    public void onMessage(String s) {

    }

    public void setupViews() {

        AdRequest adRequest = new AdRequest.Builder().a();
        // An ad request is made once at startup; the drawer click handler issues a new one after
        // each click.
        interstitialAd.a(adRequest);

        DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(
                this, R.layout.list_view_item_row, drawerItems);

        drawerList.setAdapter(adapter);

        drawerList.setOnItemClickListener(new DrawerItemClickListener());


        // Looked up again so that setupDrawerToggle, which needs both this layout and the toolbar,
        // can build the toggle.
        drawerLayout = findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        drawerLayout.setDrawerListener(drawerToggle);

        webView = findViewById(R.id.webView);

        noInternetDialog = new NoInternetDialog(this, 0, 0, 0, 0, 0, 0.0F, null, null, 0, 0, 0, 0, false, null);
        noInternetDialog.a((ConnectionCallback) null);

        snackbar = new Snacky.Builder(null).a(this).a();

        // The package name plus "_preferences" is the file Android's default shared preferences
        // use. Values saved through the default preferences, such as by a preference screen, are
        // read here.
        settingsPrefs = getSharedPreferences(
                getPackageName() + "_preferences", Context.MODE_PRIVATE);

        helpPrefs = getSharedPreferences("helpPref", Context.MODE_PRIVATE);


        drawerHintSnackbar = new Snacky.Builder(null).a(this)
                .b("Slide From Left To Open Navigation Drawer")
                .a(" Don't Show\n   Again")
                .a(10000)
                .a(new HelpDismissClickListener(this))
                .a();


        // This activity is the ScreenListener that the camera methods below report state codes to.
        screenListener = this;
        wakelockManager = new WakelockManager(this);

        nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);

        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        // The chrome client receives both layouts, the loading view and the web view.
        // onBackPressed and the fullscreen listener both go through this client.
        webChromeClient = new StudyModeChromeClient(this, nonVideoLayout, videoLayout, loadingView, webView);

        webView.setOnClickListener(new NoOpClickListener(this));

        webView.setOnTouchListener(new StudyTouchListener(this));

        webChromeClient.setOnToggledFullscreen(new FullscreenToggleListener(this));

        n().i();

        webView.setWebChromeClient(webChromeClient);
        // The client is set before loadUrl so that the first page load already passes through
        // StudyWebViewClient.
        webView.setWebViewClient(new StudyWebViewClient());
        webView.loadUrl("https://m.youtube.com");

        // These MATCH_PARENT params are replaced by the 1x1 params passed to addView below.
        CameraSourcePreview cameraSourcePreview = new CameraSourcePreview(this);
        cameraSourcePreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));

        // Attach the preview as a 1x1 view so the camera runs without being visible
        ViewGroup root = (ViewGroup) getWindow().getDecorView().getRootView();
        // The type of the decor view's first child decides which LayoutParams class is used; in
        // the RelativeLayout case the preview is pinned to the bottom-left corner. Any other root
        // type throws and stops setup.
        View firstChild = root.getChildAt(0);
        if (firstChild instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, 1);
            ((LinearLayout)firstChild).addView(cameraSourcePreview, params);
        } else if (firstChild instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            ((RelativeLayout)firstChild).addView(cameraSourcePreview, params);
        } else if (firstChild instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1);
            ((FrameLayout)firstChild).addView(cameraSourcePreview, params);
        } else {
            throw new RuntimeException("Root view of the activity/fragment cannot be frame layout");
        }

        /* CameraSource Configuration */
        this.cameraPreview = cameraSourcePreview;
        //Ensure we have permission to start CameraSource, then start it up
        {
            // Permission, then front camera, then detector readiness. Each failure reports a code
            // and leaves cameraSource unset, so startCameraSource has nothing to attach.
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                screenListener.onStateChanged(1); // camera permission missing
            } else if (!hasFrontCamera()) {
                screenListener.onStateChanged(2); // no front camera
            } else {
                // A face detector is created to detect faces
                faceDetector = new FaceDetector.Builder(this)
                        .a(false)
                        .b(1)
                        .a(1)
                        .a();

                // With this factory, MultiProcessor creates one FaceTracker for each face the
                // detector follows.
                MultiProcessor<Face> processor = new MultiProcessor<>(null);
                processor.a = new StudyModeActivity.FaceTrackerFactory();
                faceDetector.a(processor);

                if (!faceDetector.a()) {
                    screenListener.onStateChanged(0); // detector not operational
                } else {
                    cameraSource = new CameraSource.Builder(this, faceDetector)
                            .a(640, 480)
                            .a(CameraSource.CAMERA_FACING_FRONT).a(10.0f)
                            .a();

                    int[] currentOrientation = {getResources().getConfiguration().orientation};
                    orientationEventListener = new OrientationChangeListener(
                            StudyModeActivity.this, StudyModeActivity.this, SensorManager.SENSOR_DELAY_NORMAL,
                            currentOrientation);
                    // Enabled only when the device can sense orientation; onDestroy disables it.
                    if (orientationEventListener.canDetectOrientation()) {
                        orientationEventListener.enable();
                    }

                    if (cameraPreview != null) {
                        activePreview = cameraPreview;
                    } else {
                        throw new RuntimeException("Cannot start without camera source preview.");
                    }

                    // Any earlier detection or alert is cleared first. startDetection then
                    // rebuilds the detector and camera source, replacing the ones built just
                    // above.
                    stopAlerts();
                    startDetection();
                }
            }
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is kept in screenTitle before being handed on.
        screenTitle = title;
        n().a(screenTitle);
    }

    public void setupDrawerToggle() {

        // The same string resource serves as both the open and the close description.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.casualMode, R.string.casualMode);
        drawerToggle.b();

    }

    public void setupToolbar() {

        toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        // On the call from onCreate studyMode is still false, so the title is "Casual Mode". The
        // study mode drawer toggle does not call this method again.
        if (studyMode) {
            toolbar.setTitle("Study Mode");
        } else {
            toolbar.setTitle("Casual Mode");
        }

        n().e(true);

    }

    /* Creates a new detector and CameraSource, then starts it on the active preview */
    public void startCameraSource() {

        // A second rebuild when called from startDetection, which has already run setupDetector;
        // this newer detector and camera source replace the earlier ones.
        setupDetector();

        // check that the device has play services available.
        int code = GoogleApiAvailability.c.c(
                getApplicationContext());
        // On any result other than SUCCESS an error dialog with request code 4525 is shown, and
        // the method returns before the camera is attached.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.c.a(this, code, 4525);
            dlg.show();

            screenListener.onStateChanged(4); // play services unavailable
            return;
        }

        // The camera source is null when a permission, camera or detector check failed; attaching
        // is then skipped.
        if (cameraSource != null) {
            try {
                // If attaching throws, this activity finishes and a fresh instance is started. The
                // failed camera source goes through a() and is cleared, and code 0 is reported.
                activePreview.setCameraSource(cameraSource);
            } catch (Exception e) {
                this.finish();
                startActivity(new Intent(this, StudyModeActivity.class));
                Log.e(StudyModeActivity.class.getSimpleName(), "Unable to start camera source.", e);
                cameraSource.a();
                cameraSource = null;
                screenListener.onStateChanged(0);
            }
        }

        screenListener.onScreenOn();
    }

    /* Manual restart of detection, or onResume */
    public final void startDetection() {
        // RefreshDetectionRunnable is posted to the web view's thread. The vibrator is fetched
        // only in study mode, because the alert paths use it only then.
        webView.post(new RefreshDetectionRunnable(this));
        if (studyMode)
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // setupDetector builds the detector and source, and startCameraSource builds them again
        // before attaching.
        setupDetector();
        startCameraSource();

    }

    /* Stops face detection and releases the camera source */
    public void stopDetection() {

        // Both null checks matter because this can run before detection was ever set up, for
        // example from onPause when the camera permission is missing.
        if (faceDetector != null) {
            faceDetector.b();
        }

        if (activePreview != null) {
            activePreview.releaseCameraSource();
        }
        screenListener.onScreenOff();
    }

    public void stopAlerts() {

        // Detection stops first, so trackers stop producing updates that could restart the alert
        // during teardown.
        stopDetection();

        // The catch covers a null player. That happens before study mode is first enabled and
        // after each release, which clears the field.
        try {
            // Only a playing player is stopped and released; an idle player stays in the field.
            // The vibrator is cancelled only in that same case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                vibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // StopDetectionRunnable is posted to the web view's thread after the camera and the player
        // are dealt with.
        webView.post(new StopDetectionRunnable(this));
    }

    /* Setup CameraSource */
    public final void setupDetector() {

        //Ensure we have permission to start CameraSource, then start it up
        {
            // Same three checks as in setupViews. On success, both the detector and the camera
            // source are rebuilt.
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                screenListener.onStateChanged(1); // camera permission missing
            } else if (!hasFrontCamera()) {
                screenListener.onStateChanged(2); // no front camera
            } else {
                // A face detector is created to detect faces. The one it replaces is released.
                if (faceDetector != null) faceDetector.b();
                faceDetector = new FaceDetector.Builder(this)
                        .a(false)
                        .b(1)
                        .a(1)
                        .a();

                MultiProcessor<Face> processor = new MultiProcessor<>(null);
                processor.a = new StudyModeActivity.FaceTrackerFactory();
                faceDetector.a(processor);

                if (!faceDetector.a()) {
                    screenListener.onStateChanged(0); // detector not operational
                } else {
                    // The previous camera source goes through a() before a new one bound to the
                    // new detector is built.
                    if (cameraSource != null) cameraSource.a();
                    cameraSource = new CameraSource.Builder(this, faceDetector)
                            .a(640, 480)
                            .a(CameraSource.CAMERA_FACING_FRONT).a(30.0f)
                            .a();
                }
            }
        }

    }

        public final boolean hasFrontCamera() {
            // Both conditions are required: at least one camera, and the front-camera feature.
            return Camera.getNumberOfCameras() > 0 && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        }

        /**
         * Static accessors that take the activity explicitly, for helper classes that hold only a
         * reference to it.
         */
        public static VideoEnabledWebView getWebView(StudyModeActivity activity) {
            return activity.webView;
        }

        public static void setPauseActive(StudyModeActivity activity, boolean pauseActive) {
            activity.pauseActive = pauseActive;
        }

        public static void setPauseFrames(StudyModeActivity activity, int pauseFrames) {
            activity.pauseFrames = pauseFrames;
        }

        public static boolean isTouchPrevention(StudyModeActivity activity) {
            return activity.touchPrevention;
        }

        /**
         * Handles drawer taps. Items 0 to 2 each flip a flag and relabel their own entry, and
         * items 3 and 4 open other screens.
         */
        private class DrawerItemClickListener implements ListView
                .OnItemClickListener {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                drawerLayout.b();
                // adsKey defaults to false, so the ad step runs on every click unless that
                // preference is set. A new ad is requested whether or not one was ready.
                if (!settingsPrefs.getBoolean("adsKey", false)) {
                    if (interstitialAd.b()) {
                        interstitialAd.c();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    AdRequest adRequest = new AdRequest.Builder().a();
                    interstitialAd.a(adRequest);
                }
                switch (position) {
                    case 0:
                        // The branch reads the old flag value, and the flag is flipped only after
                        // the new label is set. A fresh adapter is installed so that the list
                        // shows the replaced entry.
                        if (!touchPrevention) {
                            drawerItems[position] = new DataModel(R.drawable.ic_touch_24dp, "Disable Accidental Touch Prevention");
                            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(StudyModeActivity.this,
                                    R.layout.list_view_item_row, drawerItems);
                            drawerList.setAdapter(adapter);
                            Toast.makeText(StudyModeActivity.this, "Accidental Touch Prevention Activated", Toast.LENGTH_SHORT).show();

                        } else {
                            drawerItems[position] = new DataModel(R.drawable.ic_touch_24dp, "Enable Accidental Touch Prevention");
                            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(StudyModeActivity.this,
                                    R.layout.list_view_item_row, drawerItems);
                            drawerList.setAdapter(adapter);
                            Toast.makeText(StudyModeActivity.this, "Accidental Touch Prevention Deactivated", Toast.LENGTH_SHORT).show();

                        }
                        touchPrevention = !touchPrevention;
                        break;

                    case 1:
                        // Same pattern as case 0. FaceTracker reads this flag at the start of
                        // onUpdate and onDone.
                        if (!allDetectionsOff) {
                            drawerItems[position] = new DataModel(R.drawable.ic_play_arrow_black_24dp, "Enable All Detections");
                            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(StudyModeActivity.this,
                                    R.layout.list_view_item_row, drawerItems);
                            drawerList.setAdapter(adapter);
                            Toast.makeText(StudyModeActivity.this, "All Detections are Disabled", Toast.LENGTH_SHORT).show();
                        } else {
                            drawerItems[position] = new DataModel(R.drawable.ic_pause_black_24dp, "Disable All Detections");
                            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(StudyModeActivity.this,
                                    R.layout.list_view_item_row, drawerItems);
                            drawerList.setAdapter(adapter);
                            Toast.makeText(StudyModeActivity.this, "All Detections Enabled", Toast.LENGTH_SHORT).show();
                        }
                        allDetectionsOff = !allDetectionsOff;
                        break;

                    case 2:
                        // Flipped first, so the branch below sees the new state. Each enable
                        // creates a new alert player and releases the one before.
                        studyMode = !studyMode;

                        if (studyMode) {
                            drawerItems[position] = new DataModel(R.drawable.ic_book_black_24dp, "Disable Study Mode");
                            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(StudyModeActivity.this,
                                    R.layout.list_view_item_row, drawerItems);
                            drawerList.setAdapter(adapter);

                            if (mediaPlayer != null) mediaPlayer.release();
                            mediaPlayer = MediaPlayer.create(StudyModeActivity.this, R.raw.alert);
                            // The vibrator is fetched here because the eyes-open path sets it to
                            // null outside study mode.
                            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                            Toast.makeText(StudyModeActivity.this, "Study Mode Enabled", Toast.LENGTH_SHORT).show();
                        } else {
                            drawerItems[position] = new DataModel(R.drawable.ic_book_black_24dp, "Activate Study Mode");
                            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(StudyModeActivity.this,
                                    R.layout.list_view_item_row, drawerItems);
                            drawerList.setAdapter(adapter);

                            Toast.makeText(StudyModeActivity.this, "Study Mode Disabled", Toast.LENGTH_SHORT).show();

                        }
                        break;

                    case 3:
                        startActivity(new Intent(StudyModeActivity.this, SettingsPrefActivity.class));
                        break;

                    case 4:
                        // The "How to Use ?" item opens SplashActivity.
                        startActivity(new Intent(StudyModeActivity.this,SplashActivity.class));
                        break;

                    default:
                        break;
                }


            }
        }

        /**
         * Receives the detector's per-face results. It counts per-eye, both-eye and head-angle
         * streaks in the activity's shared fields, posts video control to the web view, and starts
         * or stops the alert.
         */
        public class FaceTracker extends Tracker<Face> {
            /**
             * Gives the runnables that receive this tracker a way to reach the enclosing activity.
             */
            public final StudyModeActivity activity = StudyModeActivity.this;

            @Override
            public void onNewItem(int id, Face item) {
                Log.d(FaceTracker.class.getSimpleName(), "onNewItem" + id);
            }

            @Override
            public void onUpdate(Detector.Detections<Face> detections, final Face item) {

                Log.d(FaceTracker.class.getSimpleName(), "onUpdate" + item.c());
                // Any exception, such as NumberFormatException from a non-numeric pauseTime or a
                // call on a null vibrator, is logged by the outer catch and ends this update's
                // processing.
                try {
                    if (!allDetectionsOff) {

                        // Checked only when the rightEye preference is true (default false). The
                        // runnable is posted on the 4th qualifying update, and the counter resets
                        // on the 5th, so the next post comes on the 9th. Other updates do not
                        // reset it unless both values pass 0.3.
                        if (settingsPrefs.getBoolean("rightEye", false)) {
                            if (item.c() < 0.15 && item.d() > 0.15) {
                                rightEyeClosed++;
                                if (rightEyeClosed == 4)
                                    webView.post(new RightEyeClosedRunnable(FaceTracker.this));
                                if (rightEyeClosed >= 5) {
                                    rightEyeClosed = 0;
                                }
                            }
                        }


                        // Mirror of the right-eye check, with c() and d() swapped, under the
                        // leftEye preference.
                        if (settingsPrefs.getBoolean("leftEye", false)) {
                            if (item.c() > 0.15 && item.d() < 0.15) {
                                leftEyeClosed++;
                                if (leftEyeClosed == 4)
                                    webView.post(new LeftEyeClosedRunnable(FaceTracker.this));
                                if (leftEyeClosed >= 5) {
                                    leftEyeClosed = 0;
                                }
                            }
                        }

                        // The head check runs only in study mode with the screen in portrait.
                        if (!allDetectionsOff && studyMode
                                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // A turn counts when a() is outside -14 to 14. With the default
                            // pauseTime of "0.3" the threshold is 2.4, so the 3rd consecutive
                            // turned update triggers; with "1" it would be the 9th.
                            if (item.a() < -14 || item.a() > 14) {
                                pauseFrames++;
                                alertActive = true;

                                if (alertActive && pauseFrames > ((Double.parseDouble(settingsPrefs.getString("pauseTime", "0.3")) * 8))) {
                                    faceOpen = true;
                                    // The repeat index 0 keeps the vibration looping until one of
                                    // the cancel calls below.
                                    vibrator.vibrate(vibratePattern, 0);
                                    webView.post(new PauseVideoRunnable(FaceTracker.this));
                                    if (pauseActive)
                                        runOnUiThread(new ShowFocusToastRunnable(FaceTracker.this));
                                }
                            } else if (item.a() > -14 || item.a() < 14) {
                                // Returning within range ends the streak: the counter is zeroed
                                // and a vibration started by the streak is cancelled.
                                pauseActive = true;
                                pauseFrames = 0;
                                if (faceOpen && alertActive)
                                    vibrator.cancel();
                                alertActive = false;
                                faceOpen = false;
                            }
                        }


                        // Both eyes open
                        if (item.c() > 0.3 && item.d() > 0.3) {

                            // Both values above 0.3 resume the video and tear down the alert
                            // state.
                            webView.post(new PlayVideoRunnable(FaceTracker.this));

                            // When the player is already null, the exception is caught here. The
                            // vibrator cancel in this block is skipped, but the rest of the branch
                            // still runs.
                            try {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                vibrator.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (faceOpen) {
                                vibrator.cancel();
                            }

                            snackbar.b();
                            // Resetting the counters means the next closed streak is counted from
                            // zero.
                            closedFrames = 0;
                            rightEyeClosed = 0;
                            leftEyeClosed = 0;
                            if (studyMode) {
                                // The sound is allowed again only when no head-turn alert is
                                // running.
                                if (!alertActive)
                                    mediaAllowed = true;
                                if (!alertActive)
                                    vibrator.cancel();
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                }
                            } else {
                                // Outside study mode the vibrator is dropped; startDetection and
                                // the study mode toggle fetch it again.
                                vibrator = null;
                            }
                            wakelockManager.acquireWakeLock();

                            Log.d("LOGEYE", "onUpdate AANkhe KHULI HAi\n\n\n\n" + item.c());

                            // Both eyes closed
                        } else if (item.c() < 0.3 && item.d() < 0.3) {
                            // Same threshold as the head check: with the default of 0.3, the 3rd
                            // consecutive closed update passes it. The counter keeps rising, so
                            // every later closed update posts the pause again.
                            closedFrames += 1;

                            if (closedFrames > ((Double.parseDouble(settingsPrefs.getString("pauseTime", "0.3")) * 8))) {

                                wakelockManager.acquireWakeLock();

                                webView.post(new PauseVideoDelayRunnable(FaceTracker.this));
                                // mediaKey defaults to true. Because mediaAllowed is cleared after
                                // the start, the sound begins once per closed streak rather than
                                // on every update.
                                if (!allDetectionsOff && settingsPrefs.getBoolean("mediaKey", true) && studyMode && mediaAllowed) {
                                    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                    if (mediaPlayer != null) mediaPlayer.release();
                                    mediaPlayer = MediaPlayer.create(StudyModeActivity.this, R.raw.alert);

                                    // Looping sound and repeating vibration go on until the
                                    // eyes-open path or stopAlerts stops them.
                                    mediaPlayer.setLooping(true);
                                    mediaPlayer.start();
                                    vibrator.vibrate(vibratePattern, 0);
                                    mediaAllowed = false;
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.d("SometG", "onUpdate: " + e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onMissing(Detector.Detections<Face> detectionResults) {
            }

            @Override
            public void onDone() {
                // onDone is the Tracker callback for a face that is no longer being followed. If
                // detection is on, the video is paused later and, in study mode with mediaKey set,
                // a looping alert starts.
                try {
                    if (!allDetectionsOff) {
                        screenListener.onScreenOn();
                        wakelockManager.acquireWakeLock();
                        webView.post(new PauseVideoLaterRunnable(FaceTracker.this));
                        if (settingsPrefs.getBoolean("mediaKey", true) && studyMode) {
                            // A new player is created only if none is playing; an idle one is
                            // released first.
                            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                if (mediaPlayer != null) mediaPlayer.release();
                                mediaPlayer = MediaPlayer.create(StudyModeActivity.this, R.raw.alert);
                                mediaPlayer.setLooping(true);
                                mediaPlayer.start();
                            }
                        }
                        // If the vibrator is null, this throws and the exception is only printed.
                        vibrator.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        /**
         * MultiProcessor calls create once per newly detected face. Each tracker it returns writes
         * the same activity fields.
         */
        private class FaceTrackerFactory implements MultiProcessor.Factory<Face> {

            @Override
            public Tracker<Face> create(Face face) {
                return new StudyModeActivity.FaceTracker();
            }
        }

        /**
         * Keeps navigation inside this WebView and watches requests for "watch?" URLs to restart
         * detection. Both shouldInterceptRequest overloads share retryCount.
         */
        private class StudyWebViewClient extends WebViewClient {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d("TAG", "shouldOverrideUrlLoading: " + request.getUrl());

                    // retryCount starts at 1 and must be below 4, so it goes 2, 3, 4: at most
                    // three restarts per activity instance across both overloads. Interception
                    // runs off the UI thread, hence runOnUiThread.
                    if (request.getUrl().toString().contains("watch?") && retryCount < 4) {
                        retryCount++;
                        runOnUiThread(StudyModeActivity.this::startDetection);
                    }
                }

                // The super result is returned, so the request itself is not changed here.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded in this same view, and returning true tells WebView the
                // navigation has been handled.
                view.loadUrl(url);
                Log.d("TAG", "shouldOverrideUrlLoading: " + url);
                return true;
            }

            @Nullable
            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                // Older-API overload with the same "watch?" check and the same shared retry limit
                // as the overload above.
                if (url.contains("watch?") && retryCount < 4) {

                    retryCount++;
                    Log.d("TAG", "shouldInterceptRequest: itsworking");
                    runOnUiThread(StudyModeActivity.this::startDetection);

                }

                return super.shouldInterceptRequest(view, url);
            }

        }
}
