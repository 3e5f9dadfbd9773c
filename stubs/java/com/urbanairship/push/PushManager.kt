// Stand-in for the Airship SDK's PushManager (Airship is not served as a Maven artifact): holds the
// user-notifications switch.
package com.urbanairship.push

class PushManager {
    @Volatile
    var userNotificationsEnabled: Boolean = false
}
