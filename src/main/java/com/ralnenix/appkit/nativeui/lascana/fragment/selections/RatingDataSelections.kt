package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import app.secrets._notNull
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

  /**
   * Several field names appear at more than one level with different types, so the numbered local
   * names keep them apart.
   */
  init {
    val __typename = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    // rating on ProductRating is a non-null float, while the per-review rating further down is a
    // non-null Int.
    val rating = CompiledField(
      name = "rating",
      type = GraphQLFloat.type._notNull()
    )

    val count = CompiledField(
      name = "count",
      type = GraphQLInt.type._notNull()
    )

    __rating = listOf(
      __typename,
      rating,
      count
    )

    val __typename3 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val firstName = CompiledField(
      name = "firstName",
      type = GraphQLString.type._notNull()
    )

    __reviewer = listOf(
      __typename3,
      firstName
    )

    val __typename5 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val title = CompiledField(
      name = "title",
      type = GraphQLString.type._notNull()
    )

    val text = CompiledField(
      name = "text",
      type = GraphQLString.type._notNull()
    )

    val rating3 = CompiledField(
      name = "rating",
      type = GraphQLInt.type._notNull()
    )

    // createAt and reviewer are the only nullable fields in a review, so a review may lack a date
    // or an author.
    val createAt = CompiledField(
      name = "createAt",
      type = DateTime.type
    )

    val reviewer = CompiledField(
      name = "reviewer",
      type = Reviewer.type,
      selections = __reviewer
    )

    __reviews = listOf(
      __typename5,
      title,
      text,
      rating3,
      createAt,
      reviewer
    )

    val __typename7 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    // Inside flyouts, reviews is a nullable string, unlike the non-null list of Review objects
    // with the same name at the root.
    val reviews = CompiledField(
      name = "reviews",
      type = GraphQLString.type
    )

    __flyouts = listOf(
      __typename7,
      reviews
    )

    val __typename9 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val rating5 = CompiledField(
      name = "rating",
      type = ProductRating.type._notNull(),
      selections = __rating
    )

    // The root reviews list and its elements are non-null, so an empty list is the only way to
    // express no reviews.
    val reviews3 = CompiledField(
      name = "reviews",
      type = CompiledListType(Review.type._notNull())._notNull(),
      selections = __reviews
    )

    // flyouts is required even though its reviews value may be null.
    val flyouts = CompiledField(
      name = "flyouts",
      type = Flyout.type._notNull(),
      selections = __flyouts
    )

    val id = CompiledField(
      name = "id",
      type = GraphQLID.type._notNull()
    )

    __root = listOf(
      __typename9,
      rating5,
      reviews3,
      flyouts,
      id
    )
  }
}
