/*
 * Implements a zero-argument function whose body is picked by the classId given at construction,
 * so one class serves many call sites. Depending on the id, it builds serializers for routes and
 * sealed types, creates Compose state holders, builds lookup maps for push tracking events, or
 * forwards to lambda methods on configuration and model types. Nothing is cached: each invoke
 * builds or fetches its value again, so a caller that needs one shared instance must keep the
 * result itself.
 */
package com.ralnenix.blossom.search

import androidx.compose.runtime.mutableStateOf
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.productdetail.ProductDetailFeatureConfiguration
import com.ralnenix.blossom.push.PushPermissionDialogFeatureConfig
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.repository.data.suggestions.model.Item
import com.ralnenix.blossom.search.repository.data.suggestions.model.SectionSerializer
import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyListSerializer
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.settings.SettingsFeatureConfiguration
import com.ralnenix.blossom.settings.navigation.OssLicencesRoute
import com.ralnenix.blossom.settings.navigation.SettingsRoute
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.internal.EnumSerializer

// Shared lambda body; classId selects which lambda is run.
public class SearchRouteExternalSyntheticLambda0(val classId: Int) : Function0<Any?> {
    /**
     * The return type is Any?, so each caller has to know which type its classId yields and cast
     * to it.
     */
    override fun invoke(): Any? {
        // Ids 0 to 28 are matched exactly, and every other value, negatives included, falls to the
        // else branch, so a mistyped id quietly returns a StoresModel.Entry value instead of
        // failing here.
        when (classId) {
            // Builds the serializer for SearchRoute under a literal fully qualified serial name
            // with no annotations, so the string has to be kept in step by hand if the class is
            // moved or renamed.
            0 ->  return EnumSerializer("com.ralnenix.blossom.search.SearchRoute", SearchRoute, arrayOf<Annotation>())
            
            // Ids 1 to 4 forward to four separate ProductDetailFeatureConfiguration lambdas and
            // return their results unchanged.
            1 ->  return ProductDetailFeatureConfiguration.lambda1()
            
            2 ->  return ProductDetailFeatureConfiguration.lambda2()
            
            3 ->  return ProductDetailFeatureConfiguration.lambda3()
            
            4 ->  return ProductDetailFeatureConfiguration.lambda4()
            
            // Each call creates a new Compose state holder, here starting false; ids 6 and 7 each
            // create their own separate holder starting true.
            5 ->  return mutableStateOf(false)
            
            6 ->  return mutableStateOf(true)
            
            7 ->  return mutableStateOf(true)
            
            // Keys are lowercased overlay scenarios, so a lookup must lowercase the incoming
            // scenario first; a null scenario becomes a null key, and if two scenarios lowercase
            // to the same key, the later pair wins.
            8 ->  return mapOf(
                        View.Overlay.PushSystemDialogAccount.scenario?.lowercase() to View.Overlay.PushSystemDialogAccount,
                        View.Overlay.PushSystemDialogScreenViews.scenario?.lowercase() to View.Overlay.PushSystemDialogScreenViews,
                        View.Overlay.PushSystemDialogOrderConfirmation.scenario?.lowercase() to View.Overlay.PushSystemDialogOrderConfirmation,
                        View.Overlay.PushSystemDialogPromotionWebBridge.scenario?.lowercase() to View.Overlay.PushSystemDialogPromotionWebBridge
                    )
            
            // Uses the same lowercase keys for confirm interactions, plus a literal screenviews
            // key that resolves to the onboarding confirm event; because it comes last, it
            // overrides any earlier entry whose scenario lowercases to screenviews.
            9 ->  return mapOf(
                        Interaction.PushSystemConfirmAccount.scenario?.lowercase() to Interaction.PushSystemConfirmAccount,
                        Interaction.PushSystemConfirmOnboarding.scenario?.lowercase() to Interaction.PushSystemConfirmOnboarding,
                        Interaction.PushSystemConfirmOrderConfirmation.scenario?.lowercase() to Interaction.PushSystemConfirmOrderConfirmation,
                        Interaction.PushSystemConfirmWebBridge.scenario?.lowercase() to Interaction.PushSystemConfirmWebBridge,
                        "screenviews" to Interaction.PushSystemConfirmOnboarding
                    )
            
            // Mirrors id 9 for close interactions, with screenviews again resolving to the
            // onboarding variant.
            10 ->  return mapOf(
                        Interaction.PushSystemCloseAccount.scenario?.lowercase() to Interaction.PushSystemCloseAccount,
                        Interaction.PushSystemCloseOnboarding.scenario?.lowercase() to Interaction.PushSystemCloseOnboarding,
                        Interaction.PushSystemCloseOrderConfirmation.scenario?.lowercase() to Interaction.PushSystemCloseOrderConfirmation,
                        Interaction.PushSystemCloseWebBridge.scenario?.lowercase() to Interaction.PushSystemCloseWebBridge,
                        "screenviews" to Interaction.PushSystemCloseOnboarding
                    )
            
            // Ids 11 to 14 forward to single lambdas on the push permission, salutation and search
            // configurations.
            11 ->  return PushPermissionDialogFeatureConfig.lambda1()
            
            12 ->  return SalutationFeatureConfiguration.lambda1()
            
            13 ->  return SearchFeatureConfig.lambda1()
            
            14 ->  return SearchFeatureConfig.lambda2()
            
            // Serializes a set of history items; on decode, items that are equal collapse into one
            // entry.
            15 ->  return SetSerializer(SearchHistoryItem.serializer())
            
            // This polymorphic serializer pairs the subclass array and the serializer array by
            // position, so adding a SearchItem subtype means adding both entries at the same
            // index; only the three listed subtypes can be encoded or decoded.
            16 ->  return SealedClassSerializer(
                        "com.ralnenix.blossom.search.ui.SearchItem",
                        SearchItem::class,
                        
                        arrayOf<KClass<out SearchItem>>(
                            SearchItem.Category::class,
                            SearchItem.Keyword::class,
                            SearchItem.Product::class
                        ),
                        
                        arrayOf<KSerializer<out SearchItem>>(
                            SearchItem.Category.serializer(),
                            SearchItem.Keyword.serializer(),
                            SearchItem.Product.serializer()
                        ),
                        
                        arrayOf<Annotation>()
                    )
            
            // Uses the same positional pairing for LabelSource and its Resource, ResourceName and
            // String subtypes.
            17 ->  return SealedClassSerializer(
                        "com.ralnenix.ogkit.base.util.LabelSource",
                        LabelSource::class,
                        
                        arrayOf<KClass<out LabelSource>>(
                            LabelSource.Resource::class,
                            LabelSource.ResourceName::class,
                            LabelSource.String::class
                        ),
                        
                        arrayOf<KSerializer<out LabelSource>>(
                            LabelSource.Resource.serializer(),
                            LabelSource.ResourceName.serializer(),
                            LabelSource.String.serializer()
                        ),
                        
                        arrayOf<Annotation>()
                    )
            
            // Uses the same pairing for ImageSource and its Resource, ResourceName and Url
            // subtypes.
            18 ->  return SealedClassSerializer(
                        "com.ralnenix.blossom.ui.ImageSource",
                        ImageSource::class,
                        
                        arrayOf<KClass<out ImageSource>>(
                            ImageSource.Resource::class,
                            ImageSource.ResourceName::class,
                            ImageSource.Url::class
                        ),
                        
                        arrayOf<KSerializer<out ImageSource>>(
                            ImageSource.Resource.serializer(),
                            ImageSource.ResourceName.serializer(),
                            ImageSource.Url.serializer()
                        ),
                        
                        arrayOf<Annotation>()
                    )
            
            // Set serializer over SectionSerializer, so equal decoded sections are kept only once.
            19 ->  return SetSerializer(SectionSerializer)
            
            // Ids 20 to 23 wrap each suggestion item type's serializer in LossyListSerializer,
            // giving one list serializer per type.
            20 ->  return LossyListSerializer(Item.Category.serializer())
            
            21 ->  return LossyListSerializer(Item.Keyword.serializer())
            
            22 ->  return LossyListSerializer(Item.Product.serializer())
            
            23 ->  return LossyListSerializer(Item.Unknown.serializer())
            
            // Forwards to the SettingsFeatureConfiguration lambda.
            24 ->  return SettingsFeatureConfiguration.lambda1()
            
            // Ids 25 and 26 build route serializers in the same way as id 0, each under its
            // route's qualified name written as a literal.
            25 ->  return EnumSerializer("com.ralnenix.blossom.settings.navigation.OssLicencesRoute", OssLicencesRoute, arrayOf<Annotation>())
            
            26 ->  return EnumSerializer("com.ralnenix.blossom.settings.navigation.SettingsRoute", SettingsRoute, arrayOf<Annotation>())
            
            // Ids 27 and 28 forward to the store finder configuration and StoresModel lambdas; the
            // else branch reaches StoresModel.Entry.
            27 ->  return StoreFinderFeatureConfiguration.lambda1()
            
            28 ->  return StoresModel.lambda1()
            
            else ->  return StoresModel.Entry.lambda1()
        }
    }
}
