package com.ralnenix.blossom.airship

/**
 * An action, provided as a Koin dependency, that is run after [AirshipInitializer] has
 * taken off the Airship SDK.
 */
interface AirshipInitializerAction {
    suspend fun doAfterAirshipTakeOff()
}
