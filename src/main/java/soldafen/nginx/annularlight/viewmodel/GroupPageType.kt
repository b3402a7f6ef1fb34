/*
 * Three constants naming group page kinds, with no fields or methods.
 */
package soldafen.nginx.annularlight.viewmodel

enum class GroupPageType {
    GL, RING_LIGHT, MIXED
}
