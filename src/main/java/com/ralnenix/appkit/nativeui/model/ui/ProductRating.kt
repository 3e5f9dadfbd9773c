/*
 * Models a product rating component as a state paired with a serializable Config, plus a Content
 * holder for the rating and the reviews link. Each class writes equals, hashCode and toString by
 * hand so instances compare by their fields; equals and hashCode must cover the same fields, or
 * equal objects could hash differently.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Rating
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public class ProductRating(
    override val state: LoadingComponent.State,
    override val config: Config,
) : ProductDetailComponent {
    /**
     * Checks the reference, then the type, then state and config in order, returning false at the
     * first mismatch.
     */
    public override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ProductRating) false
        else if (state != other.state) false
        else if (config != other.config) false
        else true

    public override fun hashCode(): Int {
        var result = state.hashCode()
        // Folds config into state's hash with factor 31, so field order matters: hashes 1 then 2
        // give 33, while 2 then 1 give 63.
        result = 31 * result + config.hashCode()
        return result
    }

    public override fun toString(): String =
        "ProductRating(" +
                "state=$state, " +
                "config=$config" +
                ")"

    /**
     * kotlinx.serialization uses the serial name ProductRating as the class discriminator when
     * Config is encoded polymorphically; showCount and rounding fall back to true and HALF when
     * absent, while a missing allReviewsUrl makes decoding fail.
     */
    @Serializable
    @SerialName(value = "ProductRating")
    public class Config(
        public val showCount: Boolean = true,
        public val rounding: Rounding = Rounding.HALF,
        public val allReviewsUrl: String,
    ) : ProductDetailComponentConfig {
        public override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is Config) false
            else if (showCount != other.showCount) false
            else if (rounding != other.rounding) false
            else if (allReviewsUrl != other.allReviewsUrl) false
            else true

        public override fun hashCode(): Int {
            var result = showCount.hashCode()
            result = 31 * result + rounding.hashCode()
            result = 31 * result + allReviewsUrl.hashCode()
            return result
        }

        public override fun toString(): String =
            "Config(" +
                    "showCount=$showCount, " +
                    "rounding=$rounding, " +
                    "allReviewsUrl=$allReviewsUrl" +
                    ")"

        /**
         * Constants are encoded by their names, so renaming one breaks configuration that was
         * already stored.
         */
        public enum class Rounding {
            WHOLE,
            HALF,
            NONE
        }
    }

    /**
     * Unlike Config, Content has no serialization annotation and carries its own allReviewsUrl
     * next to the rating.
     */
    public class Content(
        public val rating: Rating,
        public val allReviewsUrl: String,
    ) {
        public override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is Content) false
            else if (rating != other.rating) false
            else if (allReviewsUrl != other.allReviewsUrl) false
            else true

        public override fun hashCode(): Int {
            var result = rating.hashCode()
            result = 31 * result + allReviewsUrl.hashCode()
            return result
        }

        public override fun toString(): String =
            "Content(" +
                    "rating=$rating, " +
                    "allReviewsUrl=$allReviewsUrl" +
                    ")"
    }
}
