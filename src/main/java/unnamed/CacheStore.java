/*
 * Declares a store keyed by URL that reads a record, opens an editor for one, removes one entry or
 * deletes everything, each able to throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

interface CacheStore {

  @Nullable ResponseParts cacheRecord(@NonNull String url) throws IOException;

  @Nullable CacheRecordEditor cacheRecordEditor(@NonNull String url) throws IOException;

  void remove(@NonNull String url) throws IOException;

  void delete() throws IOException;
}
