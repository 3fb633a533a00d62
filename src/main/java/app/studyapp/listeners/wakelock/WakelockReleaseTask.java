/*
 * TimerTask that releases the manager's wake lock if it is still held, then cancels its own timer
 * so the timer's thread ends after this one run.
 */
package app.studyapp.listeners.wakelock;

import com.live.fire.com.studyapp.Vision.WakelockManager;

import java.util.Timer;
import java.util.TimerTask;

public class WakelockReleaseTask extends TimerTask {
    public final WakelockManager wakelockManager;
    public final Timer timer;

    public WakelockReleaseTask(WakelockManager wakelockManager, Timer timer) {
        this.wakelockManager = wakelockManager;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Checking isHeld first leaves alone a lock that was already released elsewhere.
        if (wakelockManager.wakeLock.isHeld()) {
            wakelockManager.wakeLock.release();
        }
        timer.cancel();
    }
}
