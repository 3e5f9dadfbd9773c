package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
public sealed interface Asset {

  /**
   * An image asset.
   *
   * @property url The URL of the image
   * @property altText An optional alternative text to display in case the image can not be displayed.
   */
  @Serializable
  @SerialName("image")
  public data class Image(val url: String, val altText: String? = null) : Media

  /**
   * A Lottie animation asset
   *
   * @property url The URL of the Lottie JSON
   * @property altText An alternative text in case the Lottie can not be displayed.
   */
  @Serializable
  @SerialName("lottie")
  public data class Lottie(val url: String, val altText: String? = null) : Media

  /**
   * A video asset.
   *
   * @property url The URL of the video
   * @property altText An alternative text in case the video can not be displayed.
   */
  @Serializable
  @SerialName("video")
  public data class Video(val url: String, val altText: String? = null) : Media

  /**
   * A simple color asset.
   *
   * @property value The color as String.
   */
  @Serializable
  @SerialName("color")
  public data class Color(val value: String) : Content

  /**
   * A simple text asset.
   *
   * @property value The text to display
   */
  @Serializable
  @SerialName("text")
  public data class Text(val value: String) : Asset

  /**
   * Anything agnostic to be rendered.
   */
  @Serializable
  public sealed interface Content : Asset

  /**
   * Something that contains any media, like icons or photos.
   */
  @Serializable
  public sealed interface Media : Content

  /**
   * Something which changes the rendering behavior of any [Asset] directly.
   */
  @Serializable
  @SerialName("filter")
  public sealed interface Filter : Content {

    /**
     * Blur is a data object, so it carries no parameters and decodes from an object holding only
     * its "type". All Blur values compare equal.
     */
    @Serializable
    @SerialName("blur")
    public data object Blur: Filter
  }
}
