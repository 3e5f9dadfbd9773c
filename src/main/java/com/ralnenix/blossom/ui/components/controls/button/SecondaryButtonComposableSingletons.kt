/*
 * Holds the catalog's secondary-button composable lambdas as one shared object each, so every
 * reader of a field gets the same instance rather than a fresh lambda. Each field wraps its block
 * with composableLambdaInstance under its own Int key and passes false for tracking. The field
 * name repeats that key, with an underscore standing for a minus sign. Four-argument slots hold
 * spec-taking content such as SecondaryButtonXSSpecContent. Three-argument slots hold
 * receiver-only previews such as SecondaryButtonXSPreview.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.internal.composableLambdaInstance

internal object SecondaryButtonComposableSingletons {
   internal val `lambda$_264527820`: Function4<*, *, *, *, *> =
      composableLambdaInstance(-264527820, false, `ComposableSingletons$SecondaryButtonKt$6`.INSTANCE)

   internal val `lambda$1774531344`: Function4<*, *, *, *, *> =
      composableLambdaInstance(1774531344, false, SecondaryButtonXSSpecContent)

   internal val `lambda$_1728106009`: Function4<*, *, *, *, *> =
      composableLambdaInstance(-1728106009, false, `ComposableSingletons$SecondaryButtonKt$2`.INSTANCE)

   internal val `lambda$992825591`: Function4<*, *, *, *, *> =
      composableLambdaInstance(992825591, false, SecondaryButtonFullwidthMSpecContent)

   internal val `lambda$_2096905123`: Function4<*, *, *, *, *> =
      composableLambdaInstance(-2096905123, false, `ComposableSingletons$SecondaryButtonKt$5`.INSTANCE)

   /**
    * The three-argument slots from here on are private, while the four-argument slots above are
    * internal.
    */
   private val `lambda$1713780770`: Function3<*, *, *, *> =
      composableLambdaInstance(1713780770, false, SecondaryButtonXSPreview)

   private val `lambda$_199618042`: Function3<*, *, *, *> =
      composableLambdaInstance(-199618042, false, `ComposableSingletons$SecondaryButtonKt$3`.INSTANCE)

   private val `lambda$_1440912896`: Function3<*, *, *, *> =
      composableLambdaInstance(-1440912896, false, `ComposableSingletons$SecondaryButtonKt$1`.INSTANCE)

   private val `lambda$_39287324`: Function3<*, *, *, *> =
      composableLambdaInstance(-39287324, false, SecondaryButtonMPreview)

   private val `lambda$_851497401`: Function3<*, *, *, *> =
      composableLambdaInstance(-851497401, false, SecondaryButtonFullwidthPreview)

   private val `lambda$_205450453`: Function3<*, *, *, *> =
      composableLambdaInstance(-205450453, false, `ComposableSingletons$SecondaryButtonKt$4`.INSTANCE)
}
