// Stand-in for Play services' MultiProcessor: one tracker per item id. An id missing for more than
// MAX_GAP_FRAMES frames in a row, or on release, is done and dropped.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {
    public static final int MAX_GAP_FRAMES = 3;
    /** Creates the tracker of each new id. */
    public Factory<T> a;
    private final Map<Integer, Tracker<T>> trackers = new HashMap<>();
    private final Map<Integer, Integer> missing = new HashMap<>();

    /**
     * The argument is ignored: the factory must be set in the public field before the first frame,
     * or a new id throws NullPointerException.
     */
    public MultiProcessor(Object unused) {
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = a.create(items.valueAt(i));
                trackers.put(id, tracker);
                tracker.onNewItem(id, items.valueAt(i));
            }
            missing.put(id, 0);
            tracker.onUpdate(detections, items.valueAt(i));
        }
        Iterator<Map.Entry<Integer, Tracker<T>>> it = trackers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Tracker<T>> entry = it.next();
            if (items.indexOfKey(entry.getKey()) < 0) {
                entry.getValue().onMissing(detections);
                int gap = missing.merge(entry.getKey(), 1, Integer::sum);
                if (gap > MAX_GAP_FRAMES) {
                    entry.getValue().onDone();
                    missing.remove(entry.getKey());
                    it.remove();
                }
            }
        }
    }

    @Override
    public void release() {
        for (Tracker<T> tracker : trackers.values()) {
            tracker.onDone();
        }
        trackers.clear();
        missing.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }
}
