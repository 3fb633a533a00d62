/*
 * Dialog button handler that opens the URL from the ig_downloader_url string resource with an
 * ACTION_VIEW intent from the study activity. It ignores which button was pressed.
 */
package app.studyapp.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.live.fire.com.studyapp.R;
import com.live.fire.com.studyapp.StudyModeActivity;

public class IgDownloaderClickListener implements DialogInterface.OnClickListener {
    public final StudyModeActivity activity;

    public IgDownloaderClickListener(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the IG Downloader app's store page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.ig_downloader_url))));
    }
}
