/*
 * A sealed update result whose required-update case carries a FutureIntent.
 */
package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.util.FutureIntent

sealed class AppUpdate {

    data class RequiredUpdate(
        val futureIntent: FutureIntent,
    ) : AppUpdate()
}
