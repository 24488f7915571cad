package com.pelvirex.data.backup

/** A shelf row in a backup: [shelf] is its shelf's type, [name] its title. */
data class BackupRow(
    val id: Long,
    val shelf: String,
    val name: String,
    val position: Double,
    val createdAt: Long,
)
