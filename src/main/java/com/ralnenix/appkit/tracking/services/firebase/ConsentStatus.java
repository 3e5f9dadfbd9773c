package com.ralnenix.appkit.tracking.services.firebase;

/**
 * Consent value with exactly two singleton forms, GRANTED and DENIED.
 */
public interface ConsentStatus {
}
