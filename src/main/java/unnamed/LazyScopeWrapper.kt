/*
 * Wraps a scope supplier so the storage manager builds the scope lazily, on first use. The
 * one-argument constructor passes NO_LOCKS, so no lock guards that first computation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class LazyScopeWrapper(storageManager: StorageManager, getScope: () -> LexicalScope) : LazyScopeOwner() {

    constructor(getScope: () -> LexicalScope) : this(LockBasedStorageManager.NO_LOCKS, getScope)

    // Nested adapters are unwrapped to their actual scope
    private val scope: NotNullLazyValue<LexicalScope> = storageManager.createLazyValue {
        val innerScope = getScope.invoke()
        when (innerScope) {
            is LazyScopeOwner -> innerScope.actualScope

            else -> innerScope
        }
    }

    override fun getScope(): LexicalScope {
        return scope()
    }
}
