package com.pelvirex.data.db

/**
 * One collectible (table collectibles), standing in slot [slot] of shelf row [rowId]; [type] is
 * the name of its shelf's ShelfCategory.
 */
data class CollectibleEntity(
    val id: Long,
    val type: String,
    val rowId: Long,
    val slot: Int,
    val title: String,
    val coverPath: String,
    val creator: String?,
    val status: String,
    val rating: Float?,
    val addedDate: Long,
    val thought: String?,
    val tags: List<String>,
    val dominantColor: Long,
    val createdAt: Long,
    val updatedAt: Long,
)
