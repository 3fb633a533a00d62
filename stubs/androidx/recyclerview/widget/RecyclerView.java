// Stand-in for AndroidX RecyclerView: only the description used in messages.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Describes this view for messages. */
    public String l() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
