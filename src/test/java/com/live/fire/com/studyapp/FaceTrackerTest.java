/*
 * Robolectric tests that drive StudyModeActivity with synthetic Face frames through Host. They
 * read the outcome from the WebView's last loaded URL, the vibrator, toasts, the alert player, the
 * wake lock and the face detector object. Each test launches with camera permission and a front
 * camera. Frames go straight to the activity's detector, and the main looper is idled after each
 * one, so UI work they post is done before the assertions. A last URL still at the start page
 * means no play, pause or skip was issued.
 */
package com.live.fire.com.studyapp;

import static com.live.fire.com.studyapp.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FaceTrackerTest {
    /**
     * OPEN and CLOSED differ only in their second and third values, 0.9 against 0.1. The first
     * value, 0 here, is the one the head-turn test raises to 30.
     */
    static final Face OPEN = new Face(0, 0.9f, 0.9f), CLOSED = new Face(0, 0.1f, 0.1f);

    @Test
    public void eyesOpenPlaysAndEyesClosedPastPauseTimePauses() {
        StudyModeActivity activity = launch(true).get();
        frame(activity, OPEN);
        assertEquals(PLAY, url(activity));

        // With default settings, two closed frames still leave PLAY; the third consecutive closed
        // frame is the one that pauses.
        frames(activity, 2, CLOSED);
        assertEquals(PLAY, url(activity));
        frame(activity, CLOSED);
        assertEquals(PAUSE, url(activity));
    }

    @Test
    public void faceGonePauses() {
        StudyModeActivity activity = launch(true).get();
        frame(activity, OPEN);
        // After one open frame, four frames with no face at all end in a pause.
        for (int i = 0; i < 4; i++) {
            frame(activity);
        }
        assertEquals(PAUSE, url(activity));
    }

    @Test
    public void winksSkipBySkipTime() {
        StudyModeActivity activity = launch(true).get();
        // commit writes synchronously, so the next frame already sees both winks enabled and a
        // skip time of 7.
        activity.settingsPrefs.edit().putBoolean("rightEye", true).putBoolean("leftEye", true)
                .putString("skipTime", "7").commit();

        // A one-sided face must persist: three frames change nothing, not even a play, and the
        // fourth sends the forward skip of 7.
        frames(activity, 3, new Face(0, 0.1f, 0.9f));
        assertEquals("https://m.youtube.com", url(activity));
        frame(activity, new Face(0, 0.1f, 0.9f));
        assertEquals("javascript: document.querySelector('video').currentTime += 7", url(activity));

        // The mirrored face sends the backward skip after four frames, with the same skip time.
        frames(activity, 4, new Face(0, 0.9f, 0.1f));
        assertEquals("javascript: document.querySelector('video').currentTime -= 7", url(activity));
    }

    @Test
    public void studyModeAlertsWhileEyesClosedOrFaceGone() {
        StudyModeActivity activity = launch(true).get();
        // The alert resource is registered with ShadowMediaPlayer as 100 ms long with no
        // preparation delay, so the activity's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName()
                + "/" + R.raw.alert), new ShadowMediaPlayer.MediaInfo(100, 0));
        // Clicking drawer item 2 switches to the mode this test covers before any frames arrive.
        clickDrawer(activity, 2);

        frames(activity, 3, CLOSED);
        assertEquals(PAUSE, url(activity));
        assertTrue(activity.mediaPlayer.isLooping() && activity.mediaPlayer.isPlaying());
        assertTrue(shadowOf(activity.vibrator).isVibrating());

        // From here, invalid-state calls on the player are emulated as on a device instead of
        // being silently ignored. Restarting the alert below is therefore checked against real
        // player state rules.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // Releasing the lock by hand shows that the open-eye frame acquires it again.
        wakeLock.release();
        frame(activity, OPEN);
        assertEquals(PLAY, url(activity));
        assertFalse(shadowOf(activity.vibrator).isVibrating());
        assertTrue(activity.mediaAllowed && wakeLock.isHeld());

        // Four faceless frames after that start the looping alert again.
        for (int i = 0; i < 4; i++) {
            frame(activity);
        }
        assertTrue(activity.mediaPlayer.isLooping() && activity.mediaPlayer.isPlaying());
    }

    @Test
    public void headTurnedInStudyModePausesAndShowsFocusToastEachTime() {
        StudyModeActivity activity = launch(true).get();
        clickDrawer(activity, 2);
        // The two faces differ only in the first value, 0 versus 30; their eye values are equal.
        Face ahead = new Face(0, 0.5f, 0.2f), turned = new Face(30, 0.5f, 0.2f);
        int toasts = ShadowToast.shownToastCount();

        for (int round = 1; round <= 2; round++) {
            frame(activity, ahead);
            frames(activity, 3, turned);
            assertEquals(PAUSE, url(activity));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Since You Are In Study Mode"));
            // Two toasts per round, so after round r the count is the baseline plus 2r: plus 2
            // after round 1 and plus 4 after round 2. The focus toast therefore appears every
            // time, not only the first.
            assertEquals(toasts + round * 2, ShadowToast.shownToastCount());
            assertTrue(shadowOf(activity.vibrator).isVibrating());
            // pauseFrames is back to 0 once the pause has been issued.
            assertEquals(0, activity.pauseFrames);
        }

        // Three turned frames, then one ahead frame, stop the vibration, and a single turned frame
        // after that does not restart it.
        frames(activity, 3, turned);
        frame(activity, ahead);
        frame(activity, turned);
        assertFalse(shadowOf(activity.vibrator).isVibrating());
    }

    @Test
    public void pauseReleasesCameraAndResumeStartsItAgain() {
        ActivityController<StudyModeActivity> controller = launch(true);
        StudyModeActivity activity = controller.get();
        assertNotNull(activity.activePreview.cameraSource);

        // Pausing releases the camera. A frame delivered meanwhile changes nothing, so the URL
        // stays at the start page.
        controller.pause();
        assertNull(activity.activePreview.cameraSource);
        frame(activity, OPEN);
        assertEquals("https://m.youtube.com", url(activity));

        controller.resume();
        // The looper is idled after resume, so any work it posts is done before the next frame
        // plays.
        idle();
        frame(activity, OPEN);
        assertEquals(PLAY, url(activity));
    }

    @Test
    public void turningToLandscapeRestartsDetectionUntilDestroyed() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<StudyModeActivity> controller = launch(true);
        StudyModeActivity activity = controller.get();
        FaceDetector before = activity.faceDetector;

        // Gravity along y reads as portrait, the band already stored, so the detector stays the
        // same. Gravity along x reads as landscape, which stops and restarts detection and
        // replaces the detector object.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 9.8f, 0}).build());
        assertSame(before, activity.faceDetector);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0}).build());
        assertNotSame(before, activity.faceDetector);

        // Destroying the activity must leave no sensor listener registered, including the
        // orientation listener's.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void watchRequestsRestartDetectionOnTheUiThreadAtMostThreeTimes() throws Exception {
        StudyModeActivity activity = launch(true).get();
        for (int i = 1; i <= 4; i++) {
            FaceDetector before = activity.faceDetector;
            // On a device, shouldInterceptRequest runs off the UI thread, so here it is called
            // from a new thread. The detector is unchanged right after join because the restart
            // goes to the main looper, and only idle() runs it.
            Thread request = new Thread(() -> shadowOf(activity.webView).getWebViewClient()
                    .shouldInterceptRequest(activity.webView, "https://m.youtube.com/watch?v=1"));
            request.start();
            request.join();
            assertSame(before, activity.faceDetector);
            idle();
            // Requests 1 to 3 replace the detector and the 4th does not, yet retryCount still
            // reaches 4.
            assertEquals(i < 4, before != activity.faceDetector);
        }
        assertEquals(4, activity.retryCount);
    }

    @Test
    public void wakeLockTakenWhileDetectingAndReleasedAfterStop() throws Exception {
        ActivityController<StudyModeActivity> controller = launch(true);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        controller.pause();
        idle();
        // Idling the looper does not release the lock by itself, so the test polls in real time,
        // up to 70 × 100 ms = 7 s. It fails only if the lock is still held after that.
        for (int i = 0; i < 70 && wakeLock.isHeld(); i++) {
            Thread.sleep(100);
        }
        assertFalse(wakeLock.isHeld());
    }
}
