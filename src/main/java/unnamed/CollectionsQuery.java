package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import soldafen.nginx.annularlight.entity.Collection;

/**
 * Loads one page of the shop's collections after the given cursor (null: the first page).
 */
public interface CollectionsQuery {
    Cancelable execute(@Nullable String cursor, int pageSize, @NonNull ResponseCallback<List<Collection>> callback);
}
