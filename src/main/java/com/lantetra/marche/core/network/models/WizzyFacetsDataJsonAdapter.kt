/*
 * Converts WizzyFacetsData to and from JSON with Moshi. The swatch object goes through whatever
 * adapter Moshi gives for FacetsSwatch, and the value goes through a String adapter. fromJson
 * accepts both keys in any order, skips unknown keys, and leaves any missing field null. toJson
 * calls writeFacetsData, which writes swatch and then value.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE, DO NOT MODIFY DIRECTLY
 */
class WizzyFacetsDataJsonAdapter(moshi: Moshi) : JsonAdapter<WizzyFacetsData>() {

	/**
	 * Index 0 is swatch and index 1 is value; fromJson branches on these numbers.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("swatch", "value")

	/**
	 * The adapter for FacetsSwatch is looked up once, when this adapter is built, and reused for
	 * every object.
	 */
	private val swatchAdapter: JsonAdapter<FacetsSwatch?> = moshi.adapter(FacetsSwatch::class.java, emptySet(), "swatch")

	private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

	override fun toString(): String {
		// Capacity 37 is 21 characters of prefix, plus 15 for the class name, plus 1 for the
		// parenthesis.
		return StringBuilder(37).append("GeneratedJsonAdapter(").append("WizzyFacetsData").append(')').toString()
	}

	override fun toJson(writer: JsonWriter, value: WizzyFacetsData?) {
		writeFacetsData(writer, value)
	}

	override fun fromJson(reader: JsonReader
	): WizzyFacetsData? {
		reader.beginObject()
		var swatch: FacetsSwatch? = null
		var value: String? = null
		// If a key repeats, its last value is kept, because each branch overwrites its variable.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					swatch = swatchAdapter.fromJson(reader)
				}

				1 -> {
					value = valueAdapter.fromJson(reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping both the name and its value keeps the reader in step for the next
					// key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The object is built only after endObject, so a malformed or truncated object throws
		// before any data is returned.
		return WizzyFacetsData(
			swatch = swatch,
			value = value
		)
	}

	/**
	 * A null argument throws instead of being written as JSON null.
	 */
	fun writeFacetsData(writer: JsonWriter, value: WizzyFacetsData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("swatch")
		swatchAdapter.toJson(writer, value.swatch)
		writer.name("value")
		valueAdapter.toJson(writer, value.value)
		writer.endObject()
	}
}
