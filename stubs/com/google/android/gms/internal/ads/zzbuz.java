// Stand-in for a Mobile Ads SDK task: a value to run on an executor, with an optional name.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzbuz {
    public final Object value;
    public final Executor executor;
    public String name;

    public zzbuz(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
