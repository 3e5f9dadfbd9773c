/*
 * Builds the selection tree for the RatingData fragment: an aggregate rating with a count, a list
 * of reviews with an optional reviewer first name, a flyouts object and the id. Each nested list
 * is assigned before the field that carries it is built, and __root collects the top level.
 * Several names appear at two levels with different types, so the level decides which one is
 * meant.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.ralnenix.appkit.nativeui.lascana.type.DateTime
import com.ralnenix.appkit.nativeui.lascana.type.Flyout
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLFloat
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLInt
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.ProductRating
import com.ralnenix.appkit.nativeui.lascana.type.Review
import com.ralnenix.appkit.nativeui.lascana.type.Reviewer

object RatingDataSelections {
  val __rating: List<CompiledField>

  val __reviewer: List<CompiledField>

  val __reviews: List<CompiledField>

  val __flyouts: List<CompiledField>

  val __root: List<CompiledField>

  init {
    val __typename = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    // Here rating is a Float inside ProductRating, while the review-level rating below is an Int.
    val rating = CompiledField.Builder(name = "rating", type = GraphQLFloat.type.notNull()).build()

    val count = CompiledField.Builder(name = "count", type = GraphQLInt.type.notNull()).build()

    __rating = listOf(
      __typename,
      rating,
      count
    )

    val __typename3 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val firstName = CompiledField.Builder(name = "firstName", type = GraphQLString.type.notNull()).build()

    __reviewer = listOf(
      __typename3,
      firstName
    )

    val __typename5 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val title = CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()

    val text = CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build()

    val rating3 = CompiledField.Builder(name = "rating", type = GraphQLInt.type.notNull()).build()

    // createAt and reviewer have no notNull(), so a review may lack a date or a reviewer, while
    // title, text and rating are required.
    val createAt = CompiledField.Builder(name = "createAt", type = DateTime.type).build()

    val reviewer = CompiledField.Builder(name = "reviewer", type = Reviewer.type).selections(__reviewer).build()

    __reviews = listOf(
      __typename5,
      title,
      text,
      rating3,
      createAt,
      reviewer
    )

    val __typename7 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    // Under flyouts, reviews is a nullable string, not the review list selected at the root level.
    val reviews = CompiledField.Builder(name = "reviews", type = GraphQLString.type).build()

    __flyouts = listOf(
      __typename7,
      reviews
    )

    val __typename9 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val rating5 = CompiledField.Builder(name = "rating", type = ProductRating.type.notNull()).selections(__rating).build()

    // The root reviews field is a required list of required Review objects, so an empty list is
    // allowed but a null list or a null entry is not.
    val reviews3 = CompiledField.Builder(name = "reviews", type = CompiledListType(Review.type.notNull()).notNull()).selections(__reviews).build()

    val flyouts = CompiledField.Builder(name = "flyouts", type = Flyout.type.notNull()).selections(__flyouts).build()

    val id = CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()

    __root = listOf(
      __typename9,
      rating5,
      reviews3,
      flyouts,
      id
    )
  }
}
