package com.ralnenix.ogkit.base.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.ralnenix.ogkit.base.BaseApplication

/**
 * A scope on the application's supervisor job (registered as [BaseApplication.APPLICATION_JOB]),
 * so work started in it lives as long as the process and one failing child cancels no other.
 */
fun Scope.getCoroutineScope(): CoroutineScope =
    CoroutineScope(get<Job>(named(BaseApplication.APPLICATION_JOB)) + Dispatchers.Default)

fun KoinComponent.getCoroutineScope(): CoroutineScope =
    CoroutineScope(get<Job>(named(BaseApplication.APPLICATION_JOB)) + Dispatchers.Default)
