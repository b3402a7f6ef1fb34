/*
 * Declares a check for whether two SelectableItem values have identical arguments.
 */
package unnamed

interface ArgumentEquality {
    fun identicalArguments(a: SelectableItem, b: SelectableItem): Boolean
}
