package com.ralnenix.ogkit.printing;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import com.ralnenix.ogkit.base.ActivityListener;

/**
 * Holds the context and activity listener that printing work depends on.
 */
public final class Printing {
    public final Context context;
    public final ActivityListener activityListener;

    public Printing(Context context, ActivityListener activityListener) {
        this.context = context;
        this.activityListener = activityListener;
    }

    /** Whether the device offers the system print service. */
    public final boolean isPrintingSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PRINTING);
    }

    /**
     * Hands the document to the print service of the current activity; without a current activity
     * nothing is printed.
     */
    public final void print(String documentName, PrintDocumentAdapter adapter) {
        Activity activity = activityListener.getCurrentActivity() != null ? activityListener.getCurrentActivity().get() : null;
        if (activity == null) {
            return;
        }
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        printManager.print(documentName, adapter, null);
    }
}
