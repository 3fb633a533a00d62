// Stand-in for the in-app billing library, a store service: nothing is bought through it. A
// purchase only shows that billing is unavailable; markPurchased is for tests alone.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    private final Set<String> purchased = new HashSet<>();

    public BillingProcessor(Context context) {
    }

    /** Whether the product is bought. */
    public boolean c(String productId) {
        return purchased.contains(productId);
    }

    /** Starts a purchase of the product. */
    public void a(Activity activity, String productId) {
        new AlertDialog.Builder(activity).setTitle(productId)
                .setMessage("Billing is unavailable: nothing was bought.").show();
    }

    /** For tests only: marks the product as bought. */
    public void markPurchased(String productId) {
        purchased.add(productId);
    }
}
