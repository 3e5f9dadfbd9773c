/*
 * Holds the immutable result of a GraphQL fragment: an object's rating summary, its reviews,
 * flyout text and id, with each nested object keeping its __typename.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Executable
import kotlinx.datetime.Instant

public data class RatingData(
  public val __typename: String,
  public val rating: Rating,
  public val reviews: List<Review>,
  public val flyouts: Flyouts,
  public val id: String,
) : Executable.Data {
  public data class Rating(
    public val __typename: String,
    public val rating: Double,
    public val count: Int,
  )

  /**
   * createAt and reviewer are nullable, so code reading a review must handle a missing date or
   * reviewer.
   */
  public data class Review(
    public val __typename: String,
    public val title: String,
    public val text: String,
    public val rating: Int,
    public val createAt: Instant?,
    public val reviewer: Reviewer?,
  )

  public data class Reviewer(
    public val __typename: String,
    public val firstName: String,
  )

  /**
   * Unlike the outer reviews list of Review objects, this reviews field is a single optional
   * string.
   */
  public data class Flyouts(
    public val __typename: String,
    public val reviews: String?,
  )
}
