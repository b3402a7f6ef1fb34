/*
 * Library-only contract to attach a typed value callback to a property and to resolve a key path
 * at a given depth into a results list.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY})
public interface KeyPathElementDelegate {
  <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback);
  
  void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> results, KeyPath currentPath);
}
