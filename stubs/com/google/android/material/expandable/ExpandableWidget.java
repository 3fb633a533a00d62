// Stand-in for Material's ExpandableWidget.
package com.google.android.material.expandable;

public interface ExpandableWidget {
    /** Whether the widget is expanded. */
    boolean a();
}
