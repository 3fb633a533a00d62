// Stand-in for AndroidX AppCompat's action bar: wraps the framework action bar.
package androidx.appcompat.app;

/**
 * Concrete here and forwards each call to a framework action bar, while AppCompat's ActionBar is
 * abstract.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void d(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void e(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void f(boolean homeButtonEnabled) {
        bar.setHomeButtonEnabled(homeButtonEnabled);
    }

    public void i() {
        bar.hide();
    }
}
