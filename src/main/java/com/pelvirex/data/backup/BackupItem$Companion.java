/*
 * Returns the shared BackupItemSerializer instance as the kotlinx.serialization serializer for
 * BackupItem.
 */
package com.pelvirex.data.backup;

import kotlinx.serialization.KSerializer;
import unnamed.BackupItemSerializer;

public final class BackupItem$Companion {
    public final KSerializer<BackupItem> serializer() {
        return BackupItemSerializer.INSTANCE;
    }
}
