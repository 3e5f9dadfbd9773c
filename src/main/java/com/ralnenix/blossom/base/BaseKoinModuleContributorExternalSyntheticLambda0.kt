/*
 * Runs one of many small behaviours chosen by the integer given at construction, so a single
 * function type can serve many call sites. Branches 0, 6 and 19 take a Koin Module and fill it
 * with definitions: user-agent, header and URL-scheme handling, the assortment feature, and the
 * bra fitting guide. In those branches singletons may be queued for eager creation, and several
 * types are also bound to shared interfaces. The other branches either set Compose semantics or
 * focus properties on their argument and return Unit, or ignore the argument and return a grid
 * span or a fixed UI state. The argument must have the type the branch casts to, since each cast
 * is only checked when that branch runs.
 */
package com.ralnenix.blossom.base

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore

import app.AppModuleContributorExternalSyntheticOutline0

import com.ralnenix.blossom.account.ui.TenantSelectionScreenKtExternalSyntheticLambda0
import com.ralnenix.blossom.assortment.AssortmentNavGraphContributor
import com.ralnenix.blossom.assortment.AssortmentUrlHandler
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentNavigationHeaderContributor
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.assortment.api.AssortmentRemoteDataSource
import com.ralnenix.blossom.assortment.api.FilterAllBannerPostProcessor
import com.ralnenix.blossom.assortment.api.FilterUnresolvedBannerPostProcessor
import com.ralnenix.blossom.assortment.api.RemoteAssortmentContributor
import com.ralnenix.blossom.assortment.data.ApiAssortmentEntryToUiEntryConverter
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.BottomConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.TopConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.assortment.ui.AssortmentViewModel
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.base.network.DefaultBlossomUserAgentContributor
import com.ralnenix.blossom.base.network.DefaultHeadersInterceptorContributor
import com.ralnenix.blossom.base.network.UserAgentInfixProvider
import com.ralnenix.blossom.base.network.WebViewDefaultUserAgentProvider
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.brafittingguide.BraFittingGuideNavGraphContributor
import com.ralnenix.blossom.brafittingguide.HandleOpenBraFittingGuide
import com.ralnenix.blossom.brafittingguide.api.BraFittingGuideRequestInterceptor
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfigUpdate
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.blossom.deals.DealsKoinModuleContributorExternalSyntheticLambda1
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.network.UserAgentProvider

import io.ktor.util.bind

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import ua.caldarel.lazygrid.GridItemSpan

/**
 * Shared function object whose behaviour is selected by [classId]: Koin module
 * declarations, semantics and focus configuration, state reducers and grid spans.
 */
class BaseKoinModuleContributorExternalSyntheticLambda0(@JvmField val classId: Int) : Function1<Any?, Any?> {

    /**
     * Dispatches on classId with a single when. Branches that change their argument return Unit,
     * while branches 8 to 12, 15 to 17, 21 and 22 return a value built without reading it. An
     * argument of the wrong type for the chosen branch fails with ClassCastException at the cast.
     */
    override fun invoke(obj: Any?): Any? {
        // One Unit reference is shared by every mutating branch so they all return the same value.
        val unit = Unit
        return when (classId) {
            0 -> {
                // Every definition in this branch lives in the root scope and starts with an empty
                // list of secondary types. Extra interfaces are only attached afterwards through
                // bind.
                val module = obj as Module
                val lambda1 = BaseKoinModuleContributorExternalSyntheticLambda1(0, 0.toByte())
                // Factory kind makes Koin build a new instance on each resolution, so these
                // providers share no state between callers.
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                // Read once and reused for every definition below, so all of them land in the same
                // root scope.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val definition = BeanDefinition(rootScopeQualifier, WebViewDefaultUserAgentProvider::class, null, lambda1, kind, list)
                // Registers the definition under its own class only. As a factory it is never
                // queued for eager creation.
                module.indexPrimaryType(FactoryInstanceFactory(definition))
                val lambda2 = BaseKoinModuleContributorExternalSyntheticLambda1(15, 0.toByte())
                val definition1 = BeanDefinition(rootScopeQualifier, UserAgentInfixProvider::class, null, lambda2, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition1))
                val lambda3 = BaseKoinModuleContributorExternalSyntheticLambda1(16, 0.toByte())
                val definition2 = BeanDefinition(rootScopeQualifier, UserAgentProvider::class, null, lambda3, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition2))
                val lambda4 = BaseKoinModuleContributorExternalSyntheticLambda1(17, 0.toByte())
                val definition3 = BeanDefinition(rootScopeQualifier, NetworkHeaderProvider::class, null, lambda4, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition3))
                val lambda5 = BaseKoinModuleContributorExternalSyntheticLambda1(18, 0.toByte())
                // The helper's result is the instance factory, which is then wrapped in
                // KoinDefinition so a second type can be bound to it.
                val factory1 = AppModuleContributorExternalSyntheticOutline0.registerFactory(
                    BeanDefinition(rootScopeQualifier, DefaultBlossomUserAgentContributor::class, null, lambda5, kind, list), module)
                // After this bind the contributor resolves both as its own class and as
                // BlossomUserAgentProvider.Contributor. A getAll on that interface collects it
                // together with any other definition bound the same way.
                KoinDefinition(module, factory1).bind(BlossomUserAgentProvider.Contributor::class)
                val lambda6 = BaseKoinModuleContributorExternalSyntheticLambda1(19, 0.toByte())
                // Singleton kind keeps one shared instance per Koin container for each of the
                // following definitions.
                val kind1 = Kind.Singleton
                val factory2 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, HandleSmsUrlScheme::class, null, lambda6, kind1, list), module)
                // The flag is read once and applies to every singleton in this branch. When it is
                // set, each singleton is added to eagerInstances so Koin creates it when the
                // container starts rather than on first lookup.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                // HandleSmsUrlScheme and HandleTelUrlScheme are both bound to UrlHandler. A getAll
                // on UrlHandler therefore yields both, plus the UrlHandler bindings from branches
                // 6 and 19 when those modules are loaded as well.
                KoinDefinition(module, factory2).bind(UrlHandler::class)
                val lambda7 = BaseKoinModuleContributorExternalSyntheticLambda1(20, 0.toByte())
                val factory3 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, HandleTelUrlScheme::class, null, lambda7, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory3)
                }
                KoinDefinition(module, factory3).bind(UrlHandler::class)
                val lambda8 = BaseKoinModuleContributorExternalSyntheticLambda1(21, 0.toByte())
                val factory4 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, DefaultHeadersInterceptorContributor::class, null, lambda8, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory4)
                }
                // The bind places this singleton among the NetworkInterceptorContributor
                // definitions, next to the ones added in branches 6 and 19.
                KoinDefinition(module, factory4).bind(NetworkInterceptorContributor::class)
                val lambda9 = BaseKoinModuleContributorExternalSyntheticLambda1(22, 0.toByte())
                val factory5 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, TokenSafe::class, null, lambda9, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory5)
                }
                val lambda10 = BaseKoinModuleContributorExternalSyntheticLambda1(14, 0.toByte())
                val factory6 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, MotionOptionsLocalDataSource::class, null, lambda10, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory6)
                }
                unit
            }
            1 -> {
                val configuration = obj as SemanticsConfiguration
                // Marks the node as a traversal group, so accessibility services finish its
                // descendants before moving on to the node's siblings.
                configuration.isTraversalGroup = true
                unit
            }
            2 -> {
                val configuration = obj as SemanticsConfiguration
                // Replaces any content description with the empty string. Branches 3 and 4 run
                // exactly the same statement.
                configuration.contentDescription = ""
                unit
            }
            3 -> {
                val configuration = obj as SemanticsConfiguration
                configuration.contentDescription = ""
                unit
            }
            4 -> {
                val configuration = obj as SemanticsConfiguration
                configuration.contentDescription = ""
                unit
            }
            5 -> {
                (obj as SemanticsConfiguration).heading()
                unit
            }
            6 -> {
                val module = obj as Module
                val lambda1 = BaseKoinModuleContributorExternalSyntheticLambda1(4, 0.toByte())
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // AssortmentPostProcessor is a factory here, while the processors bound to
                // AssortmentPostProcessor.Processor further down are singletons.
                val definition = BeanDefinition(rootScopeQualifier, AssortmentPostProcessor::class, null, lambda1, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition))
                val lambda2 = BaseKoinModuleContributorExternalSyntheticLambda1(10, 0.toByte())
                val definition1 = BeanDefinition(rootScopeQualifier, ApiAssortmentEntryToUiEntryConverter::class, null, lambda2, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition1))
                // Both DataStore singletons use the raw DataStore class as their primary type.
                // These string qualifiers are all that keeps their keys apart, so a lookup must
                // pass the matching qualifier to get the right store.
                val qualifier = StringQualifier("assortment_last_selected_item")
                val lambda3 = BaseKoinModuleContributorExternalSyntheticLambda1(11, 0.toByte())
                val kind1 = Kind.Singleton
                val factory1 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, DataStore::class, qualifier, lambda3, kind1, list), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory1)
                }
                val qualifier1 = StringQualifier("assortment_entry_storage")
                val lambda4 = BaseKoinModuleContributorExternalSyntheticLambda1(12, 0.toByte())
                val factory2 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, DataStore::class, qualifier1, lambda4, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                // Definition functions for the next three entries come from
                // TenantSelectionScreenKtExternalSyntheticLambda0, constructed with ids 27 to 29.
                // The rest of this branch uses BaseKoinModuleContributorExternalSyntheticLambda1.
                val lambda5 = TenantSelectionScreenKtExternalSyntheticLambda0(27, 0.toByte())
                val factory3 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, AssortmentRemoteDataSource::class, null, lambda5, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory3)
                }
                val lambda6 = TenantSelectionScreenKtExternalSyntheticLambda0(28, 0.toByte())
                val factory4 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, AssortmentNavigationHeaderContributor::class, null, lambda6, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory4)
                }
                // Binding the navigation header contributor to NetworkInterceptorContributor puts
                // it in the same interceptor set as DefaultHeadersInterceptorContributor from
                // branch 0.
                KoinDefinition(module, factory4).bind(NetworkInterceptorContributor::class)
                val lambda7 = TenantSelectionScreenKtExternalSyntheticLambda0(29, 0.toByte())
                val factory5 = AppModuleContributorExternalSyntheticOutline0.registerFactory(
                    BeanDefinition(rootScopeQualifier, AssortmentNavGraphContributor::class, null, lambda7, kind, list), module)
                // As a factory bound to NavGraphContributor, each getAll on that interface builds
                // a new AssortmentNavGraphContributor.
                KoinDefinition(module, factory5).bind(NavGraphContributor::class)
                val lambda8 = BaseKoinModuleContributorExternalSyntheticLambda1(1, 0.toByte())
                // The view model is a factory, so each resolution produces a separate
                // AssortmentViewModel instance.
                val definition2 = BeanDefinition(rootScopeQualifier, AssortmentViewModel::class, null, lambda8, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition2))
                val lambda9 = BaseKoinModuleContributorExternalSyntheticLambda1(2, 0.toByte())
                val factory6 = AppModuleContributorExternalSyntheticOutline0.registerFactory(
                    BeanDefinition(rootScopeQualifier, AssortmentUrlHandler::class, null, lambda9, kind, list), module)
                // AssortmentUrlHandler joins the UrlHandler set as a factory, unlike the singleton
                // handlers bound in branches 0 and 19.
                KoinDefinition(module, factory6).bind(UrlHandler::class)
                val lambda10 = BaseKoinModuleContributorExternalSyntheticLambda1(3, 0.toByte())
                val factory7 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, RemoteAssortmentContributor::class, null, lambda10, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory7)
                }
                // Three singletons (remote, top configuration and bottom configuration) are bound
                // to AssortmentContributor, so a getAll on that interface returns all three.
                KoinDefinition(module, factory7).bind(AssortmentContributor::class)
                val lambda11 = BaseKoinModuleContributorExternalSyntheticLambda1(5, 0.toByte())
                val factory8 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, TopConfigurationAssortmentContributor::class, null, lambda11, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory8)
                }
                KoinDefinition(module, factory8).bind(AssortmentContributor::class)
                val lambda12 = BaseKoinModuleContributorExternalSyntheticLambda1(6, 0.toByte())
                val factory9 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, BottomConfigurationAssortmentContributor::class, null, lambda12, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory9)
                }
                KoinDefinition(module, factory9).bind(AssortmentContributor::class)
                val lambda13 = BaseKoinModuleContributorExternalSyntheticLambda1(7, 0.toByte())
                val factory10 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, AssortmentRepository::class, null, lambda13, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory10)
                }
                val lambda14 = BaseKoinModuleContributorExternalSyntheticLambda1(8, 0.toByte())
                val factory11 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, FilterAllBannerPostProcessor::class, null, lambda14, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory11)
                }
                // Both banner filters are bound to AssortmentPostProcessor.Processor and can be
                // collected together through that interface.
                KoinDefinition(module, factory11).bind(AssortmentPostProcessor.Processor::class)
                val lambda15 = BaseKoinModuleContributorExternalSyntheticLambda1(9, 0.toByte())
                val factory12 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, FilterUnresolvedBannerPostProcessor::class, null, lambda15, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory12)
                }
                KoinDefinition(module, factory12).bind(AssortmentPostProcessor.Processor::class)
                unit
            }
            7 -> {
                (obj as SemanticsConfiguration).isTraversalGroup = true
                unit
            }
            // Ignores its argument and returns the Error state object. Branch 9 does the same with
            // Loading.
            8 -> AssortmentContract.AssortmentUiState.Error
            9 -> AssortmentContract.AssortmentUiState.Loading
            // Ignores its argument and returns GridItemSpan(2). Branches 11, 12, 15, 16 and 17
            // return an equal span.
            10 -> GridItemSpan(2)
            11 -> GridItemSpan(2)
            12 -> GridItemSpan(2)
            13 -> {
                (obj as SemanticsConfiguration).hideFromAccessibility()
                unit
            }
            14 -> {
                (obj as FocusProperties).canFocus = false
                unit
            }
            15 -> GridItemSpan(2)
            16 -> GridItemSpan(2)
            17 -> GridItemSpan(2)
            18 -> {
                (obj as SemanticsConfiguration).heading()
                unit
            }
            19 -> {
                val module = obj as Module
                val lambda1 = BaseKoinModuleContributorExternalSyntheticLambda1(23, 0.toByte())
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // The fitting guide view model is a factory, just like the assortment view model
                // in branch 6.
                val definition = BeanDefinition(rootScopeQualifier, BraFittingGuideViewModel::class, null, lambda1, kind, list)
                module.indexPrimaryType(FactoryInstanceFactory(definition))
                val lambda2 = BaseKoinModuleContributorExternalSyntheticLambda1(24, 0.toByte())
                val kind1 = Kind.Singleton
                val factory1 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, HandleOpenBraFittingGuide::class, null, lambda2, kind1, list), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory1)
                }
                // HandleOpenBraFittingGuide is a singleton that also resolves as UrlHandler,
                // joining the handlers from branches 0 and 6.
                KoinDefinition(module, factory1).bind(UrlHandler::class)
                val lambda3 = BaseKoinModuleContributorExternalSyntheticLambda1(25, 0.toByte())
                val factory2 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, BfgHolderLocalDataSource::class, null, lambda3, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                val lambda4 = BaseKoinModuleContributorExternalSyntheticLambda1(26, 0.toByte())
                val factory3 = AppModuleContributorExternalSyntheticOutline0.registerFactory(
                    BeanDefinition(rootScopeQualifier, BraFittingGuideConfigUpdate::class, null, lambda4, kind, list), module)
                // BraFittingGuideConfigUpdate is a factory bound to PostCreate, so every getAll on
                // PostCreate builds a fresh instance of it.
                KoinDefinition(module, factory3).bind(PostCreate::class)
                val lambda5 = BaseKoinModuleContributorExternalSyntheticLambda1(27, 0.toByte())
                val factory4 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, BraFittingGuideRepository::class, null, lambda5, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory4)
                }
                val lambda6 = BaseKoinModuleContributorExternalSyntheticLambda1(28, 0.toByte())
                val factory5 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, BraFittingGuideNetworkDataSource::class, null, lambda6, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory5)
                }
                val lambda7 = BaseKoinModuleContributorExternalSyntheticLambda1(29, 0.toByte())
                val factory6 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, BraFittingGuideRequestInterceptor::class, null, lambda7, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory6)
                }
                // The request interceptor is added to the NetworkInterceptorContributor set that
                // branches 0 and 6 also fill.
                KoinDefinition(module, factory6).bind(NetworkInterceptorContributor::class)
                // The definition function for the navigation graph contributor comes from
                // DealsKoinModuleContributorExternalSyntheticLambda1 with id 1.
                val lambda8 = DealsKoinModuleContributorExternalSyntheticLambda1(1)
                val factory7 = AppModuleContributorExternalSyntheticOutline0.registerSingle(
                    BeanDefinition(rootScopeQualifier, BraFittingGuideNavGraphContributor::class, null, lambda8, kind1, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factory7)
                }
                // Unlike the assortment graph contributor, this NavGraphContributor is a
                // singleton, so getAll returns the same instance each time.
                KoinDefinition(module, factory7).bind(NavGraphContributor::class)
                unit
            }
            20 -> {
                (obj as SemanticsConfiguration).isTraversalGroup = true
                unit
            }
            // Ignores its argument and returns the Loading state. Branch 22 returns the same
            // object.
            21 -> BraFittingGuideContract.State.Loading
            22 -> BraFittingGuideContract.State.Loading
            23 -> {
                (obj as SemanticsConfiguration).hideFromAccessibility()
                unit
            }
            24 -> {
                (obj as SemanticsConfiguration).hideFromAccessibility()
                unit
            }
            25 -> {
                val configuration = obj as SemanticsConfiguration
                configuration.contentDescription = ""
                // Clears the description and also hides the node, so neither the text nor the node
                // is exposed to accessibility services.
                configuration.hideFromAccessibility()
                unit
            }
            26 -> {
                val configuration = obj as SemanticsConfiguration
                configuration.isTraversalGroup = true
                // Within the parent's traversal group, siblings are visited in ascending
                // traversalIndex, and the default is 0. A value of -1.0 therefore puts this node
                // before siblings left at 0. Setting isTraversalGroup on the same node also makes
                // it a group for its own children.
                configuration.traversalIndex = -1.0f
                unit
            }
            27 -> {
                (obj as SemanticsConfiguration).heading()
                unit
            }
            // Returns Unit without reading or casting its argument, so this branch accepts any
            // value, including null.
            28 -> unit
            else -> {
                (obj as SemanticsConfiguration).paneTitle = ""
                unit
            }
        }
    }
}
