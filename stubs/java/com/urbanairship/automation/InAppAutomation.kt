// Stand-in for the Airship SDK's InAppAutomation (Airship is not served as a Maven artifact).
package com.urbanairship.automation

class InAppAutomation private constructor() {
    @Volatile
    var isPaused: Boolean = false

    companion object {
        private val instance = InAppAutomation()

        @JvmStatic
        fun shared(): InAppAutomation = instance
    }
}
