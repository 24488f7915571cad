package com.pelvirex.data.backup

/**
 * A collectible in a backup: [shelf] is its shelf's type, [name] its title, and [coverPath] the
 * path it had, whose file name is looked up under covers/ in the zip.
 */
data class BackupItem(
    val id: Long,
    val shelf: String,
    val rowId: Long,
    val slot: Int,
    val name: String,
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
