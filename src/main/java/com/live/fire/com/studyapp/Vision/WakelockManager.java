package com.live.fire.com.studyapp.Vision;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import app.studyapp.listeners.wakelock.WakelockReleaseTask;

import java.util.Timer;

public class WakelockManager {

    public PowerManager.WakeLock wakeLock;

    public WakelockManager(@NonNull Activity activity){
        PowerManager powerManager =
                (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, ":FaceTacker Wakelock");
    }

    public void acquireWakeLock(){
        // Checking isHeld avoids a second acquire on the same lock. The 60000 ms timeout limits
        // how long the screen is held bright.
        if(!wakeLock.isHeld()) wakeLock.acquire(60000);
    }

    public void scheduleWakeLockRelease(){
        // Each call starts its own Timer, and the release task runs once after 5000 ms, then
        // cancels that Timer so its thread ends.
        Timer timer = new Timer();
        timer.schedule(new WakelockReleaseTask(this, timer), 5000);
    }

}
