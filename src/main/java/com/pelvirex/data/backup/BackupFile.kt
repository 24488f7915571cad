package com.pelvirex.data.backup

/** The content of backup.json: every shelf row and collectible at [timestamp]. */
data class BackupFile(
    val version: Int,
    val timestamp: Long,
    val rows: List<BackupRow>,
    val items: List<BackupItem>,
)
