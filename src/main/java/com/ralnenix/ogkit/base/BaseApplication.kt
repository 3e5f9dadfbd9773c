/*
 * A base Application that publishes its package name statically and owns a SupervisorJob,
 * cancelled on terminate.
 */
package com.ralnenix.ogkit.base

import android.app.Application

import kotlinx.coroutines.SupervisorJob

open class BaseApplication : Application() {

    /**
     * A failing child job won't cancel its siblings.
     */
    internal val supervisorJob = SupervisorJob()

    final override fun onCreate() {
        super.onCreate()
        // Reading packageName before this line throws UninitializedPropertyAccessException.
        BaseApplication.packageName = this.packageName
    }

    override fun onTerminate() {
        super.onTerminate()
        supervisorJob.cancel()
    }

    companion object {
        // 应用包名，在 onCreate 中设置
        lateinit var packageName: String
        const val APPLICATION_JOB = "application_job"
    }
}
