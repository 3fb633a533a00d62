package app.studyapp.listeners.wakelock;

import com.live.fire.com.studyapp.Vision.WakelockManager;

import java.util.TimerTask;

public class WakelockReleaseTask extends TimerTask {
    public final WakelockManager wakelockManager;

    public WakelockReleaseTask(WakelockManager wakelockManager) {
        this.wakelockManager = wakelockManager;
    }

    @Override
    public void run() {
        if (wakelockManager.wakeLock.isHeld()) {
            wakelockManager.wakeLock.release();
        }
    }
}
