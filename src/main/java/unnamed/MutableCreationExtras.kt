/*
 * Writable CreationExtras that starts with a copy of another instance's entries and adds typed set
 * access.
 */
package unnamed

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    // 初始化数据
    init {
        map.putAll(initialExtras.map)
    }

    // 获取
    override fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    // 设置
    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
