package com.ralnenix.appkit.tracking.userproperty

import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.lifecycle.LifecycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * [UserPropertyContributor] for tracking motion sensitivity property
 */
class MotionSensitivityUserPropertyContributor(
    applicationLifecycleProvider: ApplicationLifecycleProvider,
    animationScaleProvider: OGAnimationScaleProvider
) : UserPropertyContributor {

    /**
     * [Flow] that emits whether sensitivity is active from [OGAnimationScaleProvider] whenever the onResume has been invoked
     * on [ApplicationLifecycleProvider] and is mapped to a [UserProperty.MotionSensitivityUserProperty]
     */
    override val userProperty = applicationLifecycleProvider.lifecycle
        .filter { it is LifecycleEvent.AppInForeground }
        .map {
            // animations switched off means reduced motion is active
            UserProperty.MotionSensitivityUserProperty(animationScaleProvider.animationScale == 0f)
        }

}
