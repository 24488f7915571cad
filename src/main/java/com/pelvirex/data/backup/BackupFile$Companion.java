/*
 * Returns the shared BackupFileSerializer instance as the kotlinx.serialization serializer for
 * BackupFile.
 */
package com.pelvirex.data.backup;

import kotlinx.serialization.KSerializer;
import unnamed.BackupFileSerializer;

public final class BackupFile$Companion {
    public final KSerializer<BackupFile> serializer() {
        return BackupFileSerializer.INSTANCE;
    }
}
