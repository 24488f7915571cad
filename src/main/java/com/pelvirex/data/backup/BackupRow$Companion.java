package com.pelvirex.data.backup;

import unnamed.Serializer;
import unnamed.BackupRowSerializer;

public final class BackupRow$Companion {
    /**
     * Returns the shared INSTANCE, so no serializer is created per call.
     */
    public final Serializer serializer() {
        BackupRowSerializer backupRowSerializer = BackupRowSerializer.INSTANCE;
        return backupRowSerializer;
    }
}
