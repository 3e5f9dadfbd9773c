// Stand-in for Firebase Remote Config (firebase-config is not served here): removes a listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
