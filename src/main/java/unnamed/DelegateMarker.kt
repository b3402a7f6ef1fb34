package unnamed

/**
 * Marker interface extending [SelectableItem] without adding members of its own.
 */
interface DelegateMarker : SelectableItem
