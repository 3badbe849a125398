/*
 * Reads and writes CredOrderStatusResponse as a JSON object whose snake_case keys match the
 * property names. One String adapter serves all four text fields, while amount and user use their
 * own adapters, all fetched from Moshi once at construction. fromJson collects values into locals,
 * then checks that amount and user were present and non-null before building the object. toJson
 * writes all six keys in declaration order.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class CredOrderStatusResponse (
 *   val tracking_id: String?,
 *   val reference_id: String?,
 *   val state: String?,
 *   val amount: Amount,
 *   val user: User,
 *   val provider_ref_id: String?
 * )
 * ```
 */
class CredOrderStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CredOrderStatusResponse>() {
    /**
     * These positions are the indices selectName returns, and they must stay aligned with the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tracking_id",
            "reference_id",
            "state",
            "amount",
            "user",
            "provider_ref_id",
        )

    /**
     * Shared by tracking_id, reference_id, state and provider_ref_id, so an absent or null key
     * leaves that property null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tracking_id")

    private val amountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java, emptySet(), "amount")

    private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(CredOrderStatusResponse)"

    override fun fromJson(reader: JsonReader): CredOrderStatusResponse {
        var trackingId: String? = null
        var referenceId: String? = null
        var state: String? = null
        var amount: Amount? = null
        var user: User? = null
        var providerRefId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value, so extra fields do
            // not stop parsing.
            when (reader.selectName(options)) {
                0 -> trackingId = stringAdapter.fromJson(reader)
                1 -> referenceId = stringAdapter.fromJson(reader)
                2 -> state = stringAdapter.fromJson(reader)
                // An explicit JSON null for amount or user fails right here with the reader's
                // path, whereas a missing key is caught only after the loop.
                3 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "amount",
                    reader,
                )
                4 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                5 -> providerRefId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing amount or user throws. For example, an object holding only a user fails on
        // amount, even though every string field may be absent.
        return CredOrderStatusResponse(
            tracking_id = trackingId,
            reference_id = referenceId,
            state = state,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            provider_ref_id = providerRefId,
        )
    }

    /**
     * The response itself must be non-null. The required amount and user pass through adapters
     * typed as nullable but always receive non-null values.
     */
    override fun toJson(writer: JsonWriter, value: CredOrderStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking_id")
        stringAdapter.toJson(writer, value.tracking_id)
        writer.name("reference_id")
        stringAdapter.toJson(writer, value.reference_id)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("provider_ref_id")
        stringAdapter.toJson(writer, value.provider_ref_id)
        writer.endObject()
    }
}
