/*
 * Reads and writes RequestExceptionData as JSON, taking the RequestInfo adapter from Moshi and
 * sharing one String adapter for userId and versionName. fromJson clears a mask bit for each
 * defaulted field it reads. It then builds the object through the primary constructor when all of
 * those fields were present, and otherwise through the cached reflective default-arguments
 * constructor. toJson writes all five keys in declaration order and rejects a null value.
 */
package com.app.rewardreef.data.entity.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RequestExceptionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestExceptionData>() {
  /**
   * Indexes 0–4 from selectName map to these keys in this order, which the when branches depend
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestInfo", "stackTrace",
      "userId", "versionName", "sdkVersion")

  private val requestInfoAdapter: JsonAdapter<RequestInfo> =
      moshi.adapter(RequestInfo::class.java, emptySet(), "requestInfo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stackTrace")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sdkVersion")

  @Volatile
  private var constructorRef: Constructor<RequestExceptionData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RequestExceptionData)"

  override fun fromJson(reader: JsonReader): RequestExceptionData {
    // 0 only fills the primitive slot; when sdkVersion is absent its bit stays set, and the
    // constructor substitutes Build.VERSION.SDK_INT instead.
    var sdkVersion: Int = 0
    var requestInfo: RequestInfo? = null
    var stackTrace: String? = null
    var userId: String? = null
    var versionName: String? = null
    // A set bit tells the synthetic constructor to use that parameter's default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> requestInfo = requestInfoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requestInfo", "requestInfo", reader)
        // stackTrace has no default, so no mask bit is cleared; a missing key simply leaves it
        // null.
        1 -> stackTrace = nullableStringAdapter.fromJson(reader)
        2 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
              "versionName", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          sdkVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
              "sdkVersion", reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 4, 8 and 16 cleared is -29, so userId, versionName and sdkVersion were all read
    // and the casts below cannot meet null. If only versionName is missing, mask0 is -21, and the
    // reflective path fills it from appVersionLazy.
    if (mask0 == -29) {
      return RequestExceptionData(
        requestInfo = requestInfo ?: throw Util.missingProperty("requestInfo", "requestInfo",
            reader),
        stackTrace = stackTrace,
        userId = userId as String,
        versionName = versionName as String,
        sdkVersion = sdkVersion
      )
    } else {
      // Types list the five declared parameters, then the Int mask and the default-constructor
      // marker; any mismatch makes getDeclaredConstructor throw.
      val localConstructor: Constructor<RequestExceptionData> = this.constructorRef ?:
          RequestExceptionData::class.java.getDeclaredConstructor(RequestInfo::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          requestInfo ?: throw Util.missingProperty("requestInfo", "requestInfo", reader),
          stackTrace,
          userId,
          versionName,
          sdkVersion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RequestExceptionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestInfo")
    requestInfoAdapter.toJson(writer, value.requestInfo)
    writer.name("stackTrace")
    nullableStringAdapter.toJson(writer, value.stackTrace)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("versionName")
    stringAdapter.toJson(writer, value.versionName)
    writer.name("sdkVersion")
    intAdapter.toJson(writer, value.sdkVersion)
    writer.endObject()
  }
}
