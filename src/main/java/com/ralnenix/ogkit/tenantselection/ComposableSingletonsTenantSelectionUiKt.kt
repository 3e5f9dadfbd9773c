/*
 * Holds the dialog and check-icon lambdas, each wrapped once as a shared composable lambda object.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal val lambda1276980629: ComposableLambdaImpl =
    ComposableLambdaImpl(TenantSelectionDialogLambda, 1276980629, false)

internal val _lambda_2019969413: ComposableLambdaImpl =
    ComposableLambdaImpl(TenantSelectionAnimatedIcon, -2019969413, false)
