/*
 * Declares one suspending collect call that hands values of T to a FlowCollector.
 */
package unnamed

interface CollectableFlow<T> {

    suspend fun collect(collector: FlowCollector<T>)
}
