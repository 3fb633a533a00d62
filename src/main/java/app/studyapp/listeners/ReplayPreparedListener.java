/*
 * Sets looping on the MediaPlayer once it is prepared. The constructor argument is ignored.
 */
package app.studyapp.listeners;

import android.media.MediaPlayer;

public class ReplayPreparedListener implements MediaPlayer.OnPreparedListener {
    public ReplayPreparedListener(SplashStopClickListener listener) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
