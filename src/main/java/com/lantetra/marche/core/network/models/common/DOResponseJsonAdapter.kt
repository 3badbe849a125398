/*
 * Builds DOResponse<T> from a JSON object and writes it back. The payload is handled by an adapter
 * for the single type argument it is given, and errors and meta by adapters for List<Error> and
 * MataData. success is the only required field: fromJson fails on an explicit null or on its
 * absence, while data, errors and meta stay null when missing.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class DOResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<DOResponse<T>>() {
  init {
    // Moshi passes the type arguments of the requested DOResponse type, so DOResponse<Foo> arrives
    // as one entry, Foo, from which dataAdapter is built.
    if (types.size != 1) {
        throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type" +
            " variables [T], but received ${types.size}")
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "errors",
      "meta")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val errorsAdapter: JsonAdapter<List<Error>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Error::class.java), emptySet(), "errors")

  private val metaAdapter: JsonAdapter<MataData?> = moshi.adapter(MataData::class.java, emptySet(),
      "meta")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DOResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DOResponse<T> {
    var success: Boolean? = null
    var data: T? = null
    var errors: List<Error>? = null
    var meta: MataData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once through unexpectedNull, naming the key.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
        }
        2 -> {
          errors = errorsAdapter.fromJson(reader)
        }
        3 -> {
          meta = metaAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DOResponse<T>(
      isSuccess = success ?: throw Util.missingProperty("success", "success", reader),
      data = data,
      errors = errors,
      meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value: DOResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
