package com.pelvirex.data.backup;

import unnamed.BackupItemSerializer;
import unnamed.Serializer;

public final class BackupItem$Companion {
    /**
     * Returns the shared INSTANCE, so no serializer is created per call.
     */
    public final Serializer serializer() {
        BackupItemSerializer backupItemSerializer = BackupItemSerializer.INSTANCE;
        return backupItemSerializer;
    }
}
