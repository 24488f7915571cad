package com.pelvirex.data.backup;

import unnamed.BackupFileSerializer;
import unnamed.Serializer;

public final class BackupFile$Companion {
    /**
     * Returns the shared INSTANCE, so no serializer is created per call.
     */
    public final Serializer serializer() {
        BackupFileSerializer backupFileSerializer = BackupFileSerializer.INSTANCE;
        return backupFileSerializer;
    }
}
