/*
 * main runs the launch test through JUnit, so Robolectric hosts the activity in an ordinary JVM.
 * launch builds StudyModeActivity, lets its delayed work run, prints what it finds on screen and
 * in pending intents, then renders the window to a PNG.
 */
package com.live.fire.com.studyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: launches the launcher activity as a device would,
 * prints what the screen shows and writes target/study-screen.png. Run: mvn -q test-compile exec:exec@run
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) throws Exception {
        // A one-element array carries the result out because the lambda may only capture
        // effectively final locals.
        Result[] result = new Result[1];
        Thread thread = new Thread(() -> result[0] = JUnitCore.runClasses(Start.class));
        // The test runs on its own thread and main waits with join, so result[0] is set before it
        // is read.
        thread.setDaemon(true);
        thread.start();
        thread.join();
        result[0].getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 on success and 1 on any failure; System.exit also ends the JVM even
        // if non-daemon threads are still alive.
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StudyModeActivity activity = Robolectric.buildActivity(StudyModeActivity.class).setup().get();
        // Advances the main looper by 300 ms so work posted with a delay up to that time has run
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        System.out.println("Title: " + activity.toolbar.getTitle());
        for (DataModel item : activity.drawerItems) {
            System.out.println("Drawer item: " + item.name);
        }
        System.out.println("Web view URL: " + shadowOf(activity.webView).getLastLoadedUrl());
        // Children 0 and 1 of the snackbar view are printed, the second in brackets; both are cast
        // to TextView, so another view type there throws.
        if (activity.drawerHintSnackbar.view.isAttachedToWindow()) {
            System.out.println("Snackbar: " + ((TextView) activity.drawerHintSnackbar.view.getChildAt(0)).getText()
                    + " [" + ((TextView) activity.drawerHintSnackbar.view.getChildAt(1)).getText() + "]");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Started: " + next.getComponent().getShortClassName());
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view must already have a size: createBitmap throws IllegalArgumentException
        // for a width or height of 0, and NATIVE graphics mode lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/study-screen.png");
        // The target folder must exist, or FileOutputStream throws; the quality of 100 is ignored
        // because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
