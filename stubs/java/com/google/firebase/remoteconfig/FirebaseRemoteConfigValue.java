// Stand-in for Firebase Remote Config (firebase-config is not served here): a value as text.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
