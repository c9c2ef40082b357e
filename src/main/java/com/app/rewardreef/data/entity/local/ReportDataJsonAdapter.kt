/*
 * Converts ReportData to and from a JSON object keyed action, offerId, offerIds and userId. Field
 * adapters come from the Moshi instance at construction and serve both directions. fromJson
 * accepts keys in any order and records in mask0 which defaulted fields appeared. It then uses the
 * primary constructor when all of them did, and otherwise the Kotlin default-arguments
 * constructor, found by reflection and cached in constructorRef.
 */
package com.app.rewardreef.data.entity.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReportDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportData>() {
  /**
   * Key order fixes the indexes selectName returns (0 action, 1 offerId, 2 offerIds, 3 userId),
   * which the when branches rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "offerId", "offerIds",
      "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "action")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "offerId")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "offerIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<ReportData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReportData)"

  override fun fromJson(reader: JsonReader): ReportData {
    var action: Int? = null
    var offerId: Long? = null
    var offerIds: List<Long>? = null
    var userId: String? = null
    // A set bit tells the synthetic constructor to use that parameter's default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // action has no default, so its mask bit is never cleared; a JSON null throws here, while
        // a missing key throws only after the object ends.
        0 -> action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        1 -> {
          offerId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          offerIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2, 4 and 8 from -1 gives -15, meaning every defaulted field was read, so
    // userId cannot be null for the cast. With only action and offerId present, mask0 is -3, and
    // the reflective path fills offerIds with null and userId with the device id.
    if (mask0 == -15) {
      return ReportData(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        offerId = offerId,
        offerIds = offerIds,
        userId = userId as String
      )
    } else {
      val localConstructor: Constructor<ReportData> = this.constructorRef ?:
          ReportData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaObjectType, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          action ?: throw Util.missingProperty("action", "action", reader),
          offerId,
          offerIds,
          userId,
          mask0,
          null
      )
    }
  }

  /**
   * Nullable fields are still passed to the writer, whose serializeNulls setting decides whether
   * null entries appear.
   */
  override fun toJson(writer: JsonWriter, value: ReportData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    intAdapter.toJson(writer, value.action)
    writer.name("offerId")
    nullableLongAdapter.toJson(writer, value.offerId)
    writer.name("offerIds")
    nullableListOfLongAdapter.toJson(writer, value.offerIds)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
