/*
 * Carries one mutable direction flag; true means forward, false means the opposite.
 */
package soldafen.nginx.annularlight.event

data class SettingDirectionEvent(var forward: Boolean)
