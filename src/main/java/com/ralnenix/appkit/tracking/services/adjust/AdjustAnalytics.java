/*
 * Declares the Adjust calls to implement: event logging, enabling, third-party sharing and global
 * partner parameters.
 */
package com.ralnenix.appkit.tracking.services.adjust;

public interface AdjustAnalytics {
    void addGlobalPartnerParameter(String str, String str2);

    void clearAllGlobalPartnerParameters();

    void logEvent(AdjustEvent adjustEvent);

    void setEnabled(boolean z);

    void setThirdPartySharingEnabled(boolean z);
}
