package com.ralnenix.appkit.tracking.userproperty

import android.content.Context
import com.ralnenix.appkit.base.lifecycle.ApplicationLifecycleProvider
import com.ralnenix.appkit.base.lifecycle.LifecycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * [UserPropertyContributor] for tracking zoom level property
 */
class FontSizeZoomUserPropertyContributor(
    context: Context,
    applicationLifecycleProvider: ApplicationLifecycleProvider
) : UserPropertyContributor {

    /**
     * [Flow] that emits whenever the onResume has been invoked on [ApplicationLifecycleProvider] and emits
     * the zoom user level property as [UserProperty.FontSizeZoomUserProperty]
     */
    override val userProperty = applicationLifecycleProvider.lifecycle
        .filter { it is LifecycleEvent.AppInForeground }
        .map {
            // The font scale is read from the current configuration at each foreground event, so a
            // scale changed in system settings while the app was backgrounded is reported on
            // return; 1.0 is the default size.
            UserProperty.FontSizeZoomUserProperty(context.resources.configuration.fontScale)
        }


}
