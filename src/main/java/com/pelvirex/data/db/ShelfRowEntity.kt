package com.pelvirex.data.db

/**
 * One row of a shelf (table shelf_rows). [type] is the name of the shelf's ShelfCategory, and
 * [position] orders the rows of one shelf.
 */
data class ShelfRowEntity(
    val id: Long,
    val type: String,
    val title: String,
    val position: Double,
    val createdAt: Long,
)
