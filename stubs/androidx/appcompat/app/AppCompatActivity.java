// Stand-in for AndroidX AppCompat's activity: only the members this app calls, on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
        // A title set on the bar stands: the window title no longer replaces the toolbar's.
        getActionBar().setTitle(getTitle());
    }

    /** The action bar, or null when the window has none. */
    public ActionBar n() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
