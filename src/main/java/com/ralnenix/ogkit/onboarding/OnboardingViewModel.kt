/*
 * Drives the onboarding screen, starting in Loading and moving to an Onboarding state built from
 * the feature configuration combined with the current tenant. UI events come in through onEvent.
 * Login, register and shop clicks build a Uri, mark onboarding as handled and emit a LaunchIntent
 * effect. Locale and close events change the tenant-selection flags in place. Every tenant change
 * after the first emits RecreateView. A later Recreated event re-announces the welcome title and
 * rebuilds the state. Each handled event is reported to the TrackingDealer through
 * OnboardingTrackingEvent.
 */
package com.ralnenix.ogkit.onboarding

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.ui.theme.OGAssets
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet

@Suppress("LongParameterList", "TooManyFunctions")
internal class OnboardingViewModel(
    private val tenantRepository: TenantRepository,
    private val tenantsProvider: DefaultUserFacingTenantsProvider,
    private val onboardingRepository: OnboardingRepository,
    private val splashConfig: BlossomSplashConfig,
    private val trackingDealer: TrackingDealer,
    private val systemLocaleTenantMapping: SystemLocaleTenantMapping,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    onboardingFeatureConfig: Flow<OnboardingFeatureConfig>,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) : BaseViewModel<OnboardingContract.State, OnboardingContract.Effect>(
    OnboardingContract.State.Loading
) {

    /**
     * Nothing in this class assigns it. When it is non-null, ToShopClick launches with it in place
     * of the configured shop path.
     */
    var deeplink: Uri? = null

    /**
     * Shared eagerly with a default config so that onEvent and handledOnboardingClick can read
     * featureConfig.value at once. Until the upstream flow emits, the defaults of
     * OnboardingFeatureConfig() apply.
     */
    private val featureConfig: StateFlow<OnboardingFeatureConfig> =
        onboardingFeatureConfig.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OnboardingFeatureConfig()
        )

    init {
        viewModelScope.launch {
            // The same welcome-title key is announced again after the tenant selection closes and
            // on Recreated.
            accessibilityAnnouncer.announceForAccessibility(l10n.resolve("onboarding.welcomeTitleAccessibility"))
            // Each config and tenant pair is mapped through onboardingState, with the current
            // state as receiver, so the selection flags survive later emissions.
            updateStateFromData(featureConfig.combine(tenantRepository.tenantFlow) { config, tenant -> config to tenant }) { (config, tenant) ->
                onboardingState(config, tenant, this)
            }
            launchTenantListener()
        }
    }

    // skips the tenant present on creation and forwards every later change
    private suspend fun launchTenantListener() {
        var newCount = 0
        tenantRepository.tenantFlow.collect {
            // The post-increment compares the old value. The first emission sees 0 and is dropped,
            // while the second sees 1 and passes.
            if (newCount++ == 0) return@collect
            // A new tenant brings its own language, so the view is recreated for it.
            triggerEffect(OnboardingContract.Effect.RecreateView)
        }
    }

    /**
     * The onboarding state for [config] and the current [tenant]: the locale chip shows the
     * tenant's name and flag and is offered when there is more than one tenant to choose from;
     * whether the tenant selection is open is kept from [current].
     */
    private fun onboardingState(
        config: OnboardingFeatureConfig,
        tenant: Tenant,
        current: OnboardingContract.State,
    ): OnboardingContract.State {
        // This is null while the state is still Loading. The first build then takes the startup
        // flag from config and starts with the selection closed, and later builds keep both flags
        // even if config changes.
        val previous = current as? OnboardingContract.State.Onboarding
        return OnboardingContract.State.Onboarding(
            localeText = tenant.displayName,
            localeIcon = OGAssets.Illustrations.Flags(OGAssets.Illustrations.Flags.default)[tenant.getLocale()],
            showTenantSelectionOnStartup = previous?.showTenantSelectionOnStartup ?: config.showTenantSelectionOnStartup,
            showTenantSelection = previous?.showTenantSelection ?: false,
            showLoginButton = config.showLoginButton,
            showRegisterButton = config.showRegisterButton,
            showLocaleIndicator = tenantsProvider.tenantsProvider.tenants.size > 1,
        )
    }

    /**
     * The repository write runs in its own coroutine, and the intent effect is emitted without
     * waiting for it.
     */
    fun handledOnboardingClick(deeplink: Uri?) {
        viewModelScope.launch {
            onboardingRepository.onOnboardingHandled()
        }
        val nextActivity = splashConfig.nextActivity
        val appendDeeplinkQuery = featureConfig.value.appendQueryParameterToDeeplinks
        // encodedQuery sets the whole query to the configured string, so any query the deeplink
        // already had is replaced. For example, query a=1 with config b=2 ends as b=2 only. A null
        // config rebuilds the deeplink unchanged, and a null deeplink stays null.
        val deeplinkWithQueryParameter = deeplink?.buildUpon()?.apply {
            appendDeeplinkQuery?.let {
                encodedQuery(it)
            }
        }?.build()
        // When no deeplink was given, data is null and only the next activity from the splash
        // config is launched.
        val futureIntent = FutureIntent(
            cls = nextActivity,
            data = deeplinkWithQueryParameter
        )
        triggerEffect(OnboardingContract.Effect.LaunchIntent(futureIntent))
        // The click branches of onEvent track their own event after this call, so one click
        // reports onboarding_complete first and then the click event.
        track(OnboardingTrackingEvent.OnboardingComplete)
    }

    fun onEvent(event: OnboardingContract.Event) {
        // Both configs are read once per event, so every branch works from the same snapshot.
        val onboardingConfig = featureConfig.value
        val baseUrlConfig = baseUrl.value
        return when (event) {
            OnboardingContract.Event.LoginClick -> {
                val url = baseUrlConfig.web.absoluteUri(
                    onboardingConfig.login
                )
                handledOnboardingClick(url)
                track(OnboardingTrackingEvent.LoginClick)
            }

            OnboardingContract.Event.RegisterClick -> {
                val url = baseUrlConfig.web.absoluteUri(
                    onboardingConfig.registration
                )
                handledOnboardingClick(url)
                track(OnboardingTrackingEvent.RegisterClick)
            }

            OnboardingContract.Event.ToShopClick -> {
                // The stored deeplink wins over the configured shop path, and the configured
                // toShop value is used only when deeplink is null.
                val url = deeplink ?: baseUrlConfig.web.absoluteUri(
                    onboardingConfig.toShop
                )
                handledOnboardingClick(url)
                track(OnboardingTrackingEvent.ToShopClick)
            }

            OnboardingContract.Event.LocaleClick -> {
                // A state that is not Onboarding, such as Loading, is left as it is, but the click
                // is still tracked.
                _state.updateAndGet {
                    (it as? OnboardingContract.State.Onboarding)?.copy(showTenantSelection = true) ?: it
                }
                track(OnboardingTrackingEvent.ChangeCountryClick)
            }

            OnboardingContract.Event.CloseTenantSelection -> {
                // Clearing the startup flag as well keeps the selection closed, because
                // onboardingState carries both flags over on later rebuilds.
                _state.updateAndGet {
                    (it as? OnboardingContract.State.Onboarding)
                        ?.copy(showTenantSelection = false, showTenantSelectionOnStartup = false) ?: it
                }
                accessibilityAnnouncer.announceForAccessibility(
                    l10n.resolve("onboarding.welcomeTitleAccessibility")
                )
                // Ends the branch with Unit so that every branch of the returned when has type
                // Unit.
                Unit
            }

            OnboardingContract.Event.Recreated -> {
                accessibilityAnnouncer.announceForAccessibility(
                    l10n.resolve("onboarding.welcomeTitleAccessibility")
                )
                // Refreshes the state for the current configuration and tenant but keeps whether
                // the tenant selection is open. A state that is not Onboarding is returned
                // unchanged.
                updateStateFromData(featureConfig.combine(tenantRepository.tenantFlow) { config, tenant -> config to tenant }) { (config, tenant) ->
                    if (this is OnboardingContract.State.Onboarding) onboardingState(config, tenant, this) else this
                }
                Unit
            }
        }
    }

    /**
     * Sends the constant's generic event, which carries its name and no parameters.
     */
    fun track(event: OnboardingTrackingEvent) {
        trackingDealer.trackEvent(event.event)
    }

    /**
     * Each constant holds the name sent to tracking. Every read of event builds a new
     * GenericTrackingEvent with an empty parameter map.
     */
    enum class OnboardingTrackingEvent(
        private val eventName: String,
    ) {
        LoginClick(
            "onboarding_login",
        ),
        RegisterClick(
            "onboarding_sign_up"
        ),
        ToShopClick(
            "onboarding_to_shop",
        ),
        ChangeCountryClick(
            "onboarding_change_country",
        ),
        OnboardingComplete(
            "onboarding_complete",
        );

        /**
         * Event names are the reported keys.
         */
        internal val event: TrackingEvent
            get() =
                GenericTrackingEvent(
                    name = eventName,
                    params = emptyMap(),
                )
    }
}
