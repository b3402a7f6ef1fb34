/*
 * Marker interface extending TypeConstructorBase with no members of its own.
 */
package unnamed

interface ModuleMarker : TypeConstructorBase
