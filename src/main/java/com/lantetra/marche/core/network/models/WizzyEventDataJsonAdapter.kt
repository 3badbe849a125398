/*
 * Converts WizzyEventData to and from JSON through Moshi, pulling one adapter per value type from
 * the Moshi instance it is given. fromJson reads the object's keys in any order and matches each
 * one by index against a fixed name list. It fills local variables and builds the data class only
 * after the closing brace. toJson hands off to writeEventData, which writes the six keys in a
 * fixed order. Only name is required: a JSON null or a missing key for it throws.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE, DO NOT MODIFY DIRECTLY
 */
class WizzyEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<WizzyEventData>() {

	/**
	 * The position of each name here is the branch number that selectName returns in fromJson, so
	 * reordering this list would send values into the wrong variables.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("name", "searchResponseId", "items", "value", "qty", "id")

	private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

	/**
	 * Shared by both searchResponseId and id; the label passed in is only the property name Moshi
	 * uses in its messages.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchResponseId")

	/**
	 * Asking for the parameterized List type lets Moshi choose the element adapter for
	 * WizzyEventItem.
	 */
	private val itemsAdapter: JsonAdapter<List<WizzyEventItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WizzyEventItem::class.java), emptySet(), "items")

	/**
	 * javaObjectType asks for boxed Float so the adapter can return null; the primitive class
	 * could not.
	 */
	private val valueAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "value")

	private val qtyAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")

	override fun toString(): String {
		// The capacity 36 is exactly the result's length: 21 characters of prefix, plus 14 for the
		// class name, plus 1 for the parenthesis.
		return StringBuilder(36).append("GeneratedJsonAdapter(").append("WizzyEventData").append(')').toString()
	}

	override fun toJson(writer: JsonWriter, value: WizzyEventData?) {
		writeEventData(writer, value)
	}

	override fun fromJson(reader: JsonReader
	): WizzyEventData? {
		// Every local starts as null, so a key absent from the JSON leaves its field null.
		reader.beginObject()
		var name: String? = null
		var searchResponseId: String? = null
		var items: List<WizzyEventItem>? = null
		var value: Float? = null
		var qty: Int? = null
		var id: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					name = nameAdapter.fromJson(reader)
					// A JSON null fails here, at once; a missing key fails only after the whole
					// object is read.
					if (name == null) {
						throw Util.unexpectedNull("name", "name", reader)
					}
				}

				1 -> {
					searchResponseId = stringAdapter.fromJson(reader)
				}

				2 -> {
					items = itemsAdapter.fromJson(reader)
				}

				3 -> {
					value = valueAdapter.fromJson(reader)
				}

				4 -> {
					qty = qtyAdapter.fromJson(reader)
				}

				5 -> {
					id = stringAdapter.fromJson(reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well keeps the reader on the next name, so the loop
					// can go on.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If a key appears twice, the later value wins, because each branch overwrites its
		// variable.
		return WizzyEventData(
			name = name ?: throw Util.missingProperty("name", "name", reader),
			searchResponseId = searchResponseId,
			items = items,
			value = value,
			qty = qty,
			id = id
		)
	}

	/**
	 * Used by toJson; a null value is rejected instead of being written as JSON null.
	 */
	fun writeEventData(writer: JsonWriter, value: WizzyEventData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		nameAdapter.toJson(writer, value.name)
		writer.name("searchResponseId")
		stringAdapter.toJson(writer, value.searchResponseId)
		writer.name("items")
		itemsAdapter.toJson(writer, value.items)
		writer.name("value")
		valueAdapter.toJson(writer, value.value)
		writer.name("qty")
		qtyAdapter.toJson(writer, value.qty)
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.endObject()
	}
}
