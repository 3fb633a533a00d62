/*
 * Restarts face detection when the device turns between portrait and landscape, judged from
 * OrientationEventListener degree readings. The last band seen lives in element 0 of an array
 * shared with the caller, so only a change of band causes a stop followed by a start.
 */
package app.studyapp.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.live.fire.com.studyapp.StudyModeActivity;

public class OrientationChangeListener extends OrientationEventListener {
    public final StudyModeActivity activity;
    public final int[] currentOrientation;

    public OrientationChangeListener(StudyModeActivity activity, Context context, int rate, int[] currentOrientation) {
        super(context, rate);
        this.activity = activity;
        this.currentOrientation = currentOrientation;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // A device lying flat reports ORIENTATION_UNKNOWN, and ignoring that reading keeps the
        // stored band.
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Within 45 degrees of 90 or 270 the device is held in landscape.
        int orientation = (degrees > 45 && degrees < 135) || (degrees > 225 && degrees < 315)
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // Example: 100 degrees is landscape, 30 is portrait, and exactly 135 is portrait because
        // the bounds are strict.
        if (orientation != currentOrientation[0]) {
            currentOrientation[0] = orientation;
            activity.stopDetection();
            activity.startDetection();
        }
    }
}
