/*
 * Binds the DataModel array to navigation drawer rows inflated from the given layout. That layout
 * must hold an ImageView with id imageViewIcon and a TextView with id textViewName.
 */
package com.live.fire.com.studyapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows each DataModel in the navigation drawer as its icon and label.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {
    public final int layoutResourceId;

    public DrawerItemCustomAdapter(Context context, int layoutResourceId, DataModel[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new row is inflated without attaching it, because
        // the list adds it to parent itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        // Both views are rewritten on every call, so a recycled row never keeps an earlier item's
        // icon or label.
        DataModel item = getItem(position);
        ((ImageView) row.findViewById(R.id.imageViewIcon)).setImageResource(item.icon);
        ((TextView) row.findViewById(R.id.textViewName)).setText(item.name);
        return row;
    }
}
