/*
 * Drives the settings screen under Robolectric and checks how its preferences react: the eye
 * checkboxes gate the skip-time and warning entries, the skip-time dialog saves its picker value
 * only on OK, the pause-time listener accepts or refuses text, the remove-ads entry depends on the
 * billing state, and feedback opens a mail intent. Most preferences are reached through static
 * fields of SettingsPrefActivity brought in by the static import, so they point at whatever the
 * last created activity set up. The rest are looked up by key in the fragment, and every test
 * starts from the activity built in openSettings.
 */
package com.live.fire.com.studyapp;

import static com.live.fire.com.studyapp.Host.idle;
import static com.live.fire.com.studyapp.SettingsPrefActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrefActivityTest {
    SettingsPrefActivity activity;
    SharedPreferences preferences;

    @Before
    public void openSettings() {
        // setupActivity takes the activity through create, start and resume and makes it visible,
        // so the preference fragment is attached before any lookup; preferences is the default
        // store that the checkboxes and the skip-time entry write to in these tests.
        activity = Robolectric.setupActivity(SettingsPrefActivity.class);
        idle();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Assumes the fragment in android.R.id.content is a MainPreferenceFragment: another fragment
     * type there throws ClassCastException and an empty container a NullPointerException. A key
     * the fragment does not define gives null.
     */
    Preference preference(String key) {
        return ((SettingsPrefActivity.MainPreferenceFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference(key);
    }

    @Test
    public void winkBoxesGateWarningAndSkipTime() {
        // Each performClick(null) flips one checkbox. Trace: right on gives skip time enabled and
        // the warning disabled; with both on the warning is enabled with its "Enabling Both" text;
        // clicking both again turns them off, which disables skip time and blanks the summary.
        assertFalse(skipTimePreference.isEnabled());
        rightEyePreference.performClick(null);
        assertTrue(preferences.getBoolean("rightEye", false));
        assertTrue(skipTimePreference.isEnabled());
        assertFalse(warningTextPreference.isEnabled());

        leftEyePreference.performClick(null);
        assertTrue(warningTextPreference.isEnabled());
        assertTrue(warningTextPreference.getSummary().toString().startsWith("Enabling Both"));

        rightEyePreference.performClick(null);
        leftEyePreference.performClick(null);
        assertFalse(skipTimePreference.isEnabled());
        assertEquals("", warningTextPreference.getSummary().toString());
    }

    @Test
    public void skipTimeOkStoresPickerValueAndCancelKeepsIt() {
        // Skip time is enabled only while an eye box is on, as the previous test shows, so the
        // right eye is clicked first.
        rightEyePreference.performClick(null);
        skipTimePreference.performClick(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the NumberPicker; it opens at 5 before anything is saved and
        // tops out at 10.
        NumberPicker picker = (NumberPicker) shadowOf(dialog).getView();
        assertEquals(5, picker.getValue());
        assertEquals(10, picker.getMaxValue());
        picker.setValue(8);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The value is saved as the string "8", not an int, so reading it with getInt would throw
        // ClassCastException.
        assertEquals("8", preferences.getString("skipTime", null));

        skipTimePreference.performClick(null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reopening shows the saved 8; Cancel after moving the picker to 2 leaves "8" stored.
        assertEquals(8, ((NumberPicker) shadowOf(dialog).getView()).getValue());
        ((NumberPicker) shadowOf(dialog).getView()).setValue(2);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("8", preferences.getString("skipTime", null));
    }

    @Test
    public void pauseTimeRefusesTrailingDotAndWarnsWhenHigh() {
        Preference pauseTime = preference("pauseTime");
        // The listener is called directly, and its return value is what decides whether the
        // preference would save the new text: false keeps the old value.
        Preference.OnPreferenceChangeListener listener = pauseTime.getOnPreferenceChangeListener();

        // A trailing dot as in "3." is refused with a toast, and "abc" is refused too; "5" passes
        // but gets a too-high warning summary, while "0.5" passes with a summary ending in the
        // current value.
        assertFalse(listener.onPreferenceChange(pauseTime, "3."));
        assertEquals("Invalid Pause Time Given\nNo Changes Made", ShadowToast.getTextOfLatestToast());
        assertTrue(listener.onPreferenceChange(pauseTime, "5"));
        assertEquals("Warning: Current = 5 sec Which is Too High To Notice Pauses", pauseTime.getSummary().toString());
        assertTrue(listener.onPreferenceChange(pauseTime, "0.5"));
        assertTrue(pauseTime.getSummary().toString().endsWith("Current = 0.5 sec"));
        assertFalse(listener.onPreferenceChange(pauseTime, "abc"));
    }

    @Test
    public void removeAdsStartsPurchaseUntilBought() {
        // Before a purchase the click opens a dialog and the ads checkbox stays unchecked; once
        // billingProcessor marks "remove_ad" bought, the same click shows an already-purchased
        // toast and stores adsKey as true instead.
        preference("removeAd").performClick(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(adsPreference.isChecked());

        billingProcessor.markPurchased("remove_ad");
        preference("removeAd").performClick(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You Have Already Purchased Remove-Ad"));
        assertTrue(preferences.getBoolean("adsKey", false));
    }

    @Test
    public void feedbackStartsMailIntent() {
        preference("feedback").performClick(null);
        // getNextStartedActivity returns the intent the click started; the mailto address comes
        // from the feedback_email string resource, so the test follows any change to it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), intent.getDataString());
        assertNotNull(intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
