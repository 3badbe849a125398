package com.lantetra.marche.core.database.schemas

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product opened from search results, with the id of the search response that listed it.
 */
@Entity(tableName = "product_view_from_search")
data class ProductViewFromSearch(
    @PrimaryKey
    @ColumnInfo(name = "sku")
    val sku: String,
    @ColumnInfo(name = "search_response_id")
    val searchResponseId: String
)
