/*
 * Prepared listener for the splash video that makes the MediaPlayer loop once it is ready. The
 * SplashActivity argument is not stored.
 */
package app.studyapp.listeners;

import android.media.MediaPlayer;

import com.live.fire.com.studyapp.SplashActivity;

public class SplashLoopPreparedListener implements MediaPlayer.OnPreparedListener {
    public SplashLoopPreparedListener(SplashActivity activity) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
