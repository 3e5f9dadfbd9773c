/*
 * A base Activity that wraps its context in the stored tenant locale before it is attached, and
 * draws edge to edge.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat

import org.koin.android.ext.android.getKoinScope

import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.tenant.getTenant

open class BaseActivity(): AppCompatActivity() {

    /**
     * This is final so subclasses can't skip the locale wrapping. Koin must already be started,
     * because the tenant is looked up here.
     */
    final override fun attachBaseContext(newBase: Context) {
        // 需要在此处恢复保存的语言配置
        val tenant = getKoinScope().get<TenantRepository>().getTenant()
        val localeContextWrapper = LocaleContextWrapper(newBase).apply {
            setLocale(tenant.getLocale())
        }
        // 调用父类的 attachBaseContext 方法以应用更改
        super.attachBaseContext(localeContextWrapper)
    }

    final override fun getDelegate(): AppCompatDelegate {
        // The resolved provider is discarded; it is only resolved before the delegate is returned.
        getKoinScope().get<DefaultAppCompatDelegateProvider>()
        return super.getDelegate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so layouts must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
