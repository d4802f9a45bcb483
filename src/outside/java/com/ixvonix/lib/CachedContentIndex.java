/*
 * Keeps an in-memory index from cache keys to CachedContent, with a second map from integer ids
 * back to keys, and persists both through a primary storage. Calls must follow this order:
 * construct, then load(uid) to fill both maps, then getOrCreateCachedContent and removeIfEmpty to
 * change them, then commitChanges to write the changes and settle the id bookkeeping. A legacy
 * storage, if any, is read at most once, to migrate its data into the primary storage, and is
 * deleted during load.
 */
package com.ixvonix.lib;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CachedContentIndex {
    public final HashMap cachedContentByKey;
    /**
     * Ids are sorted, since SparseArray keeps keys in ascending order. A removed id whose removal
     * has not yet been committed stays here with a null key, so it cannot be handed out again
     * until commitChanges.
     */
    public final SparseArray keysById;
    public ContentIndexStorage legacyStorage;
    public final ContentIndexStorage primaryStorage;
    public final SparseBooleanArray pendingRemovals = new SparseBooleanArray();
    /**
     * Ids created since the last commit. These can be dropped outright on removal, because storage
     * has not yet recorded them as committed.
     */
    public final SparseBooleanArray newIds = new SparseBooleanArray();

    public CachedContentIndex(DatabaseProvider databaseProvider, File file, byte[] bArr, boolean z, boolean z2) {
        boolean z3 = true;
        // At least one of the database provider and the file is required; with neither, checkState
        // throws IllegalStateException.
        if (databaseProvider == null && file == null) {
            z3 = false;
        }
        Assertions.checkState(z3);
        this.cachedContentByKey = new HashMap();
        this.keysById = new SparseArray();
        FileIndexStorage fileIndexStorage = null;
        DatabaseIndexStorage databaseIndexStorage;
        if (databaseProvider != null) {
            databaseIndexStorage = new DatabaseIndexStorage(databaseProvider);
        } else {
            databaseIndexStorage = null;
        }
        if (file != null) {
            fileIndexStorage = new FileIndexStorage(new File(file, "cached_content_index.exi"), bArr, z);
        }
        // Database only, or both with z2 false: the database is primary and the file, if any, is
        // legacy. File only, or both with z2 true: the file is primary and the database, if any,
        // is legacy.
        if (databaseIndexStorage != null && (fileIndexStorage == null || !z2)) {
            this.primaryStorage = databaseIndexStorage;
            this.legacyStorage = fileIndexStorage;
        } else {
            this.primaryStorage = (ContentIndexStorage) Util.castNonNull(fileIndexStorage);
            this.legacyStorage = databaseIndexStorage;
        }
    }

    public static DefaultContentMetadata readMetadata(DataInputStream dataInputStream) throws IOException {
        int min;
        int readInt = dataInputStream.readInt();
        HashMap hashMap = new HashMap();
        for (int i = 0; i < readInt; i++) {
            String readUTF = dataInputStream.readUTF();
            int readInt2 = dataInputStream.readInt();
            if (readInt2 >= 0) {
                byte[] bArr = Util.EMPTY_BYTE_ARRAY;
                int i2 = 0;
                // Reads each value in chunks of at most 10485760 bytes, growing the array one
                // chunk at a time, so a corrupt size field fails at end of stream instead of
                // allocating the full size up front. For example, 26214400 bytes are read as
                // 10485760, 10485760 and 5242880. A size of 0 yields the empty array.
                int min2 = Math.min(readInt2, 10485760);
                while (i2 != readInt2) {
                    int i3 = i2 + min2;
                    bArr = Arrays.copyOf(bArr, i3);
                    dataInputStream.readFully(bArr, i2, min2);
                    min = Math.min(readInt2 - i3, 10485760);
                    i2 = i3;
                    min2 = min;
                }
                hashMap.put(readUTF, bArr);
            } else {
                // A negative size means the stream is not in the format that writeMetadata
                // produces.
                throw new IOException(StringFormatter.concat(readInt2, "Invalid value size: "));
            }
        }
        return new DefaultContentMetadata(hashMap);
    }

    public static void writeMetadata(DefaultContentMetadata defaultContentMetadata, DataOutputStream dataOutputStream) throws IOException {
        // Writes the layout that readMetadata reads: an entry count, then for each entry its UTF
        // key, the value length and the raw bytes.
        Set<Map.Entry<String, byte[]>> entrySet = defaultContentMetadata.entrySet();
        dataOutputStream.writeInt(entrySet.size());
        for (Map.Entry<String, byte[]> entry : entrySet) {
            dataOutputStream.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            dataOutputStream.writeInt(value.length);
            dataOutputStream.write(value);
        }
    }

    public final CachedContent getCachedContent(String str) {
        return (CachedContent) this.cachedContentByKey.get(str);
    }

    public final CachedContent getOrCreateCachedContent(String str) {
        HashMap hashMap = this.cachedContentByKey;
        CachedContent cachedContent = (CachedContent) hashMap.get(str);
        if (cachedContent == null) {
            SparseArray sparseArray = this.keysById;
            int size = sparseArray.size();
            int i = 0;
            // The next id is one past the largest id in use, or 0 when the index is empty. With
            // Integer.MAX_VALUE in use, that sum wraps to a negative number.
            int i2 = size == 0 ? 0 : sparseArray.keyAt(size - 1) + 1;
            if (i2 < 0) {
                // Ids overflowed: take the lowest unused one.
                for (; i < size && i == sparseArray.keyAt(i); i++) {
                }
                i2 = i;
            }
            CachedContent cachedContent2 = new CachedContent(i2, str, DefaultContentMetadata.EMPTY);
            hashMap.put(str, cachedContent2);
            sparseArray.put(i2, str);
            this.newIds.put(i2, true);
            // New content starts with empty metadata. The storage is told about it immediately,
            // but only commitChanges writes it out.
            this.primaryStorage.onUpdate(cachedContent2);
            return cachedContent2;
        }
        return cachedContent;
    }

    public final void load(long uid) throws IOException {
        ContentIndexStorage contentIndexStorage = this.primaryStorage;
        contentIndexStorage.initialize(uid);
        ContentIndexStorage contentIndexStorage2 = this.legacyStorage;
        if (contentIndexStorage2 != null) {
            contentIndexStorage2.initialize(uid);
        }
        ContentIndexStorage legacy;
        // Migrates only when the primary storage has no data and the legacy one does, copying
        // everything from legacy into primary in one full store. If storeFully throws, the method
        // exits before the legacy storage is deleted.
        if (!contentIndexStorage.exists() && (legacy = this.legacyStorage) != null && legacy.exists()) {
            this.legacyStorage.load(this.cachedContentByKey, this.keysById);
            contentIndexStorage.storeFully(this.cachedContentByKey);
        } else {
            contentIndexStorage.load(this.cachedContentByKey, this.keysById);
        }
        ContentIndexStorage contentIndexStorage3 = this.legacyStorage;
        if (contentIndexStorage3 != null) {
            // Runs after both the migration path and the normal path, so a later load never reads
            // legacy storage again.
            contentIndexStorage3.delete();
            this.legacyStorage = null;
        }
    }

    public final void removeIfEmpty(String str) {
        HashMap hashMap = this.cachedContentByKey;
        CachedContent cachedContent = (CachedContent) hashMap.get(str);
        // Content that still has cached spans or locked ranges is kept; an unknown key does
        // nothing.
        if (cachedContent == null || !cachedContent.cachedSpans.isEmpty() || !cachedContent.lockedRanges.isEmpty()) {
            return;
        }
        hashMap.remove(str);
        SparseBooleanArray sparseBooleanArray = this.newIds;
        int i = cachedContent.id;
        boolean z = sparseBooleanArray.get(i);
        this.primaryStorage.onRemove(cachedContent, z);
        SparseArray sparseArray = this.keysById;
        // An id created since the last commit is freed at once. A committed id stays reserved with
        // a null key until commitChanges, which keeps getOrCreateCachedContent from reusing it
        // before storage drops it.
        if (z) {
            sparseArray.remove(i);
            sparseBooleanArray.delete(i);
            return;
        }
        sparseArray.put(i, null);
        this.pendingRemovals.put(i, true);
    }

    public final void commitChanges() throws IOException {
        // Ids are freed and the flags cleared only after the store succeeds; if it throws, the
        // pending removals and new ids stay as they were for the next commit.
        this.primaryStorage.storeIncremental(this.cachedContentByKey);
        SparseBooleanArray sparseBooleanArray = this.pendingRemovals;
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            this.keysById.remove(sparseBooleanArray.keyAt(i));
        }
        sparseBooleanArray.clear();
        this.newIds.clear();
    }
}
