/*
 * Key-value store backed by an access-ordered LinkedHashMap, so iteration runs from least to most
 * recently accessed entry. The capacity and load factor only size the map. Nothing in this class
 * removes entries on its own.
 */
package unnamed

public class LruCache<K: Any, V : Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
  /**
   * Copies entries in the original's iteration order, so relative recency carries over, but
   * capacity and load factor reset to the defaults.
   */
  public constructor(original: LruCache<out K, V>) : this() {
    for (entry in original.entries) {
      put(entry.key, entry.value)
    }
  }

  private val map = LinkedHashMap<K, V>(initialCapacity,
      loadFactor, /* accessOrder = */ true)

  /**
   * In access order a successful lookup moves the key to the end, making it the most recent entry.
   */
  public fun get(key: K): V? {
    return map[key]
  }

  /**
   * A live view of the backing map, not a copy.
   */
  public val entries: Set<Map.Entry<K, V>>
    get() = map.entries

  public fun isEmpty(): Boolean = map.isEmpty()

  public fun put(key: K, value: V): V? {
    return map.put(key, value)
  }

  public fun remove(key: K): V? {
    return map.remove(key)
  }
}
