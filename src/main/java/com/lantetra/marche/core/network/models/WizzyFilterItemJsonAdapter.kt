/*
 * Converts WizzyFilterItem to and from JSON with Moshi. fromJson matches each of eight keys by
 * index and sends its value to one of three adapters. One String adapter handles the six text
 * fields, a boxed-Int adapter handles count, and a general Any adapter handles data. No field is
 * required, unknown keys are skipped, and if a key repeats, its last value wins. toJson calls
 * writeFilterItem, which writes all eight keys in the same order as the option list.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE, DO NOT MODIFY DIRECTLY
 */
class WizzyFilterItemJsonAdapter(moshi: Moshi) : JsonAdapter<WizzyFilterItem>() {

	/**
	 * The indices 0 to 7 must stay in step with the branches in fromJson; moving a name here
	 * without moving its branch would store a value in the wrong field.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("label", "key", "type", "order", "position", "field", "count", "data")

	/**
	 * Shared by label, key, type, order, position and field; the label passed here is only used
	 * for messages.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

	/**
	 * javaObjectType gives boxed Integer, so a JSON null for count becomes null instead of
	 * failing.
	 */
	private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

	/**
	 * With Any, Moshi's built-in object adapter reads data into plain maps, lists, strings,
	 * booleans or null, and JSON numbers come back as Double.
	 */
	private val dataAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

	override fun toString(): String {
		// Capacity 37 is 21 characters of prefix, plus 15 for the class name, plus 1 for the
		// parenthesis.
		return StringBuilder(37).append("GeneratedJsonAdapter(").append("WizzyFilterItem").append(')').toString()
	}

	override fun toJson(writer: JsonWriter, value: WizzyFilterItem?) {
		writeFilterItem(writer, value)
	}

	override fun fromJson(reader: JsonReader
	): WizzyFilterItem? {
		reader.beginObject()
		var label: String? = null
		var key: String? = null
		var type: String? = null
		var order: String? = null
		var position: String? = null
		var field: String? = null
		var count: Int? = null
		var data: Any? = null
		// The loop runs until the object has no more names, so keys may come in any order.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					label = stringAdapter.fromJson(reader)
				}

				1 -> {
					key = stringAdapter.fromJson(reader)
				}

				2 -> {
					type = stringAdapter.fromJson(reader)
				}

				3 -> {
					order = stringAdapter.fromJson(reader)
				}

				4 -> {
					position = stringAdapter.fromJson(reader)
				}

				5 -> {
					field = stringAdapter.fromJson(reader)
				}

				6 -> {
					count = countAdapter.fromJson(reader)
				}

				7 -> {
					// Whatever JSON shape data has, an object, array or scalar, is kept as is,
					// with no check on its type.
					data = dataAdapter.fromJson(reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Every field is nullable, so an empty object `{}` produces an item with all eight fields
		// null.
		return WizzyFilterItem(
			label = label,
			key = key,
			type = type,
			order = order,
			position = position,
			field = field,
			count = count,
			data = data
		)
	}

	/**
	 * Throws on a null item; callers that need JSON null must wrap the adapter first.
	 */
	fun writeFilterItem(writer: JsonWriter, value: WizzyFilterItem?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("label")
		stringAdapter.toJson(writer, value.label)
		writer.name("key")
		stringAdapter.toJson(writer, value.key)
		writer.name("type")
		stringAdapter.toJson(writer, value.type)
		writer.name("order")
		stringAdapter.toJson(writer, value.order)
		writer.name("position")
		stringAdapter.toJson(writer, value.position)
		writer.name("field")
		stringAdapter.toJson(writer, value.field)
		writer.name("count")
		countAdapter.toJson(writer, value.count)
		writer.name("data")
		// The same Any adapter writes data back, choosing how to serialize from the value's type
		// when it runs.
		dataAdapter.toJson(writer, value.data)
		writer.endObject()
	}
}
