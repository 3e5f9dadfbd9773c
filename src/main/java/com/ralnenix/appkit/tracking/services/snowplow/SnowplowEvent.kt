/*
 * Defines the two event shapes the Snowplow service sends: a self-describing event with a schema
 * URI plus a free-form data map, and a screen view with a name and optional type. Each is a plain
 * value class with hand-written equality over all of its fields, so events with equal contents are
 * interchangeable as map keys or set members.
 */
package com.ralnenix.appkit.tracking.services.snowplow

import com.ralnenix.appkit.tracking.services.ServiceEvent

public sealed interface SnowplowEvent : ServiceEvent {

  public class SelfDescribing(public val schemaUri: String, public val data: Map<String, Any?>) :
    SnowplowEvent {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelfDescribing) return false

      if (schemaUri != other.schemaUri) return false
      // Map equality compares entries, so two data maps with the same pairs in a different
      // insertion order are still equal.
      if (data != other.data) return false

      return true
    }

    override fun hashCode(): Int {
      var result = schemaUri.hashCode()
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String {
      return "SelfDescribing(schemaUri=$schemaUri, data=$data)"
    }
  }

  public class ScreenView(public val name: String, public val type: String?) : SnowplowEvent {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ScreenView) return false

      if (name != other.name) return false
      if (type != other.type) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      // A null type contributes 0, so ScreenView("home", null) hashes to 31 times the hash of
      // "home".
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ScreenView(name=$name, type=$type)"
    }
  }
}
