/*
 * Converts a PaymentParameters object to and from a flat JSON object with thirty-eight nullable
 * members: thirty-seven strings and one boolean. Reading walks the object once, matches each key
 * against a fixed name table, keeps the value in a local variable and builds the object at the
 * end. Writing emits the same keys in the same order. One shared string adapter serves every text
 * field and a boxed boolean adapter serves credAppPresent; both are obtained from Moshi at
 * construction. Neither direction checks for required fields, so any key may be absent or null
 * when reading.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentParametersJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentParameters>() {
  /**
   * selectName matches keys against this name table, and a key's position here is the index that
   * fromJson's when branches test, so instrument_id is 0 and credAppPresent is 37. Inserting or
   * reordering a name without renumbering the branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instrument_id",
      "instrument_type", "device_type", "key", "amount", "productinfo", "firstname", "email",
      "txnid", "furl", "surl", "hash", "pg", "bankcode", "ccnum", "ccname", "ccexpmon", "ccexpyr",
      "ccvv", "store_card", "card_name", "user_credentials", "phone", "query", "requestUrl",
      "udf1", "udf2", "udf3", "udf4", "udf5", "redirect", "mid", "txnToken", "callbackUrl",
      "orderId", "trackingId", "intent", "credAppPresent")

  /**
   * One instance serves all thirty-seven text fields, from instrument_id at index 0 through intent
   * at index 36. It is typed String? so a read can yield null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "instrument_id")

  /**
   * Boolean::class.javaObjectType requests java.lang.Boolean rather than the primitive, so the
   * result type admits null to match the nullable credAppPresent. It is used for index 37 only.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "credAppPresent")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentParameters").append(')')
    }

  /**
   * Every local starts at null and is overwritten only when its key is seen. A missing key
   * therefore leaves its field null, and a key that appears twice keeps the later value.
   */
  override fun fromJson(reader: JsonReader): PaymentParameters {
    var instrument_id: String? = null
    var instrument_type: String? = null
    var device_type: String? = null
    var key: String? = null
    var amount: String? = null
    var productinfo: String? = null
    var firstname: String? = null
    var email: String? = null
    var txnid: String? = null
    var furl: String? = null
    var surl: String? = null
    var hash: String? = null
    var pg: String? = null
    var bankcode: String? = null
    var ccnum: String? = null
    var ccname: String? = null
    var ccexpmon: String? = null
    var ccexpyr: String? = null
    var ccvv: String? = null
    var store_card: String? = null
    var card_name: String? = null
    var user_credentials: String? = null
    var phone: String? = null
    var query: String? = null
    var requestUrl: String? = null
    var udf1: String? = null
    var udf2: String? = null
    var udf3: String? = null
    var udf4: String? = null
    var udf5: String? = null
    var redirect: String? = null
    var mid: String? = null
    var txnToken: String? = null
    var callbackUrl: String? = null
    var orderId: String? = null
    var trackingId: String? = null
    var intent: String? = null
    var credAppPresent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table. Each
      // matched index reads the value with the adapter for that field's type.
      when (reader.selectName(options)) {
        0 -> instrument_id = stringAdapter.fromJson(reader)
        1 -> instrument_type = stringAdapter.fromJson(reader)
        2 -> device_type = stringAdapter.fromJson(reader)
        3 -> key = stringAdapter.fromJson(reader)
        4 -> amount = stringAdapter.fromJson(reader)
        5 -> productinfo = stringAdapter.fromJson(reader)
        6 -> firstname = stringAdapter.fromJson(reader)
        7 -> email = stringAdapter.fromJson(reader)
        8 -> txnid = stringAdapter.fromJson(reader)
        9 -> furl = stringAdapter.fromJson(reader)
        10 -> surl = stringAdapter.fromJson(reader)
        11 -> hash = stringAdapter.fromJson(reader)
        12 -> pg = stringAdapter.fromJson(reader)
        13 -> bankcode = stringAdapter.fromJson(reader)
        14 -> ccnum = stringAdapter.fromJson(reader)
        15 -> ccname = stringAdapter.fromJson(reader)
        16 -> ccexpmon = stringAdapter.fromJson(reader)
        17 -> ccexpyr = stringAdapter.fromJson(reader)
        18 -> ccvv = stringAdapter.fromJson(reader)
        19 -> store_card = stringAdapter.fromJson(reader)
        20 -> card_name = stringAdapter.fromJson(reader)
        21 -> user_credentials = stringAdapter.fromJson(reader)
        22 -> phone = stringAdapter.fromJson(reader)
        23 -> query = stringAdapter.fromJson(reader)
        24 -> requestUrl = stringAdapter.fromJson(reader)
        25 -> udf1 = stringAdapter.fromJson(reader)
        26 -> udf2 = stringAdapter.fromJson(reader)
        27 -> udf3 = stringAdapter.fromJson(reader)
        28 -> udf4 = stringAdapter.fromJson(reader)
        29 -> udf5 = stringAdapter.fromJson(reader)
        30 -> redirect = stringAdapter.fromJson(reader)
        31 -> mid = stringAdapter.fromJson(reader)
        32 -> txnToken = stringAdapter.fromJson(reader)
        33 -> callbackUrl = stringAdapter.fromJson(reader)
        34 -> orderId = stringAdapter.fromJson(reader)
        35 -> trackingId = stringAdapter.fromJson(reader)
        36 -> intent = stringAdapter.fromJson(reader)
        37 -> credAppPresent = booleanAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is discarded together with its whole value, nested objects included, so
          // extra members in the input do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so their order must match the PaymentParameters constructor.
    // All but the last are String?, so swapping two of them would still compile and silently
    // exchange the values.
    return PaymentParameters(
        instrument_id,
        instrument_type,
        device_type,
        key,
        amount,
        productinfo,
        firstname,
        email,
        txnid,
        furl,
        surl,
        hash,
        pg,
        bankcode,
        ccnum,
        ccname,
        ccexpmon,
        ccexpyr,
        ccvv,
        store_card,
        card_name,
        user_credentials,
        phone,
        query,
        requestUrl,
        udf1,
        udf2,
        udf3,
        udf4,
        udf5,
        redirect,
        mid,
        txnToken,
        callbackUrl,
        orderId,
        trackingId,
        intent,
        credAppPresent)
  }

  override fun toJson(writer: JsonWriter, value_: PaymentParameters?) {
    // A null value is refused instead of being written as a JSON null; a caller that must
    // serialize null has to wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written just before its value, in the same order as options, and every property
    // is passed to its adapter even when null. Whether a null member then appears in the output is
    // left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("instrument_id")
    stringAdapter.toJson(writer, value_.instrument_id)
    writer.name("instrument_type")
    stringAdapter.toJson(writer, value_.instrument_type)
    writer.name("device_type")
    stringAdapter.toJson(writer, value_.device_type)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("productinfo")
    stringAdapter.toJson(writer, value_.productinfo)
    writer.name("firstname")
    stringAdapter.toJson(writer, value_.firstname)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("txnid")
    stringAdapter.toJson(writer, value_.txnid)
    writer.name("furl")
    stringAdapter.toJson(writer, value_.furl)
    writer.name("surl")
    stringAdapter.toJson(writer, value_.surl)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("pg")
    stringAdapter.toJson(writer, value_.pg)
    writer.name("bankcode")
    stringAdapter.toJson(writer, value_.bankcode)
    writer.name("ccnum")
    stringAdapter.toJson(writer, value_.ccnum)
    writer.name("ccname")
    stringAdapter.toJson(writer, value_.ccname)
    writer.name("ccexpmon")
    stringAdapter.toJson(writer, value_.ccexpmon)
    writer.name("ccexpyr")
    stringAdapter.toJson(writer, value_.ccexpyr)
    writer.name("ccvv")
    stringAdapter.toJson(writer, value_.ccvv)
    writer.name("store_card")
    stringAdapter.toJson(writer, value_.store_card)
    writer.name("card_name")
    stringAdapter.toJson(writer, value_.card_name)
    writer.name("user_credentials")
    stringAdapter.toJson(writer, value_.user_credentials)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("requestUrl")
    stringAdapter.toJson(writer, value_.requestUrl)
    writer.name("udf1")
    stringAdapter.toJson(writer, value_.udf1)
    writer.name("udf2")
    stringAdapter.toJson(writer, value_.udf2)
    writer.name("udf3")
    stringAdapter.toJson(writer, value_.udf3)
    writer.name("udf4")
    stringAdapter.toJson(writer, value_.udf4)
    writer.name("udf5")
    stringAdapter.toJson(writer, value_.udf5)
    writer.name("redirect")
    stringAdapter.toJson(writer, value_.redirect)
    writer.name("mid")
    stringAdapter.toJson(writer, value_.mid)
    writer.name("txnToken")
    stringAdapter.toJson(writer, value_.txnToken)
    writer.name("callbackUrl")
    stringAdapter.toJson(writer, value_.callbackUrl)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("trackingId")
    stringAdapter.toJson(writer, value_.trackingId)
    writer.name("intent")
    stringAdapter.toJson(writer, value_.intent)
    writer.name("credAppPresent")
    booleanAdapter.toJson(writer, value_.credAppPresent)
    writer.endObject()
  }
}
