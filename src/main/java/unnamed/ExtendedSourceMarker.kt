/*
 * Marker interface: a SourceElement subtype that adds no members of its own.
 */
package unnamed

interface ExtendedSourceMarker : SourceElement
