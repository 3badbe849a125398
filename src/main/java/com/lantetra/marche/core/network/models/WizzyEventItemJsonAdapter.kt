/*
 * Converts WizzyEventItem to and from JSON with Moshi. fromJson matches each key by index against
 * the option list and routes its value to a String or Int adapter. Unknown keys are skipped, and
 * every field may be absent or null without error. toJson calls writeEventItem, which writes the
 * three keys in a fixed order and refuses a null item.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE, DO NOT MODIFY DIRECTLY
 */
class WizzyEventItemJsonAdapter(moshi: Moshi) : JsonAdapter<WizzyEventItem>() {

	/**
	 * The indices 0 to 2 here match the branches in fromJson, in the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("itemId", "position", "qty")

	private val itemIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "itemId")

	/**
	 * One boxed-Int adapter serves both position and qty, so changing it changes how both fields
	 * are read and written.
	 */
	private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

	override fun toString(): String {
		// Capacity 36 is 21 characters of prefix, plus 14 for the class name, plus 1 for the
		// parenthesis.
		return StringBuilder(36).append("GeneratedJsonAdapter(").append("WizzyEventItem").append(')').toString()
	}

	override fun toJson(writer: JsonWriter, value: WizzyEventItem?) {
		writeEventItem(writer, value)
	}

	override fun fromJson(reader: JsonReader
	): WizzyEventItem? {
		// Locals start as null, so any key that never appears gives a null field.
		reader.beginObject()
		var itemId: String? = null
		var position: Int? = null
		var qty: Int? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					itemId = itemIdAdapter.fromJson(reader)
				}

				1 -> {
					position = intAdapter.fromJson(reader)
				}

				2 -> {
					// Uses the same adapter as position, because both are nullable Int.
					qty = intAdapter.fromJson(reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All three fields are nullable, so an empty JSON object yields an item whose fields are
		// all null.
		return WizzyEventItem(
			itemId = itemId,
			position = position,
			qty = qty
		)
	}

	/**
	 * Throws on a null item, because the adapter is not wrapped to write JSON null.
	 */
	fun writeEventItem(writer: JsonWriter, value: WizzyEventItem?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("itemId")
		itemIdAdapter.toJson(writer, value.itemId)
		writer.name("position")
		intAdapter.toJson(writer, value.position)
		writer.name("qty")
		intAdapter.toJson(writer, value.qty)
		writer.endObject()
	}
}
