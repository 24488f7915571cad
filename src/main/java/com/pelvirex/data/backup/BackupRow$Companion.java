/*
 * Returns the shared BackupRowSerializer instance as the kotlinx.serialization serializer for
 * BackupRow.
 */
package com.pelvirex.data.backup;

import kotlinx.serialization.KSerializer;
import unnamed.BackupRowSerializer;

public final class BackupRow$Companion {
    public final KSerializer<BackupRow> serializer() {
        return BackupRowSerializer.INSTANCE;
    }
}
