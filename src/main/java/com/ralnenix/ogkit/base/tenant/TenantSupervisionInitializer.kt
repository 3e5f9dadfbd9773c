package com.ralnenix.ogkit.base.tenant

import android.content.Context
import android.widget.Toast
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class TenantSupervisionInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        // Collects for the scope's whole lifetime, so every tenant change is observed. This
        // includes the initial value.
        getCoroutineScope().launch {
            get<TenantRepository>()
                .tenantFlow
                .collect {
                    // Shows the tenant name as a toast only in debug builds.
                    if(config.debug.isDebug()) {
                        val appContext = get<Context>()
                        appContext.toastOnMainThread(appContext.getString(it.nameRes), Toast.LENGTH_SHORT)
                    }
                }
        }
    }

    /**
     * Koin must be started first, because create() resolves dependencies through get().
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
