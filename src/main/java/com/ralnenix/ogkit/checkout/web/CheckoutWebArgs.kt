/*
 * Carries the checkout web screen's URL and optional referrer as navigation arguments, stored in a
 * Bundle under one fixed key that toBundle writes and fromBundle reads.
 */
package com.ralnenix.ogkit.checkout.web

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralnenix.ogkit.navigation.Navigation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CheckoutWebArgs(
    val url: String,
    val referrerUrl: String? = null,
) : NavArgs, Parcelable, Navigation.JetpackNavigation.Route {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutWebArgs {
            // Throws when the key is absent or holds no CheckoutWebArgs, so the bundle must come
            // from toBundle.
            return BundleCompat.getParcelable(bundle, "checkoutFragmentArgs", CheckoutWebArgs::class.java)
                ?: throw IllegalStateException("NavArgs are not present")
        }
    }

    fun toBundle(): Bundle {
        return bundleOf("checkoutFragmentArgs" to this)
    }
}
