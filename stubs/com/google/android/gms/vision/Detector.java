// Stand-in for Play services' vision Detector. There is no camera: the host hands each frame's
// detected items to receiveFrame, which passes them to the processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public class Detector<T> {
    private Processor<T> processor;

    /** Sets the processor. */
    public void a(Processor<T> processor) {
        this.processor = processor;
    }

    /** Releases the processor. */
    public void b() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    /** One frame's detected items, by id. */
    public void receiveFrame(SparseArray<T> items) {
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }
}
