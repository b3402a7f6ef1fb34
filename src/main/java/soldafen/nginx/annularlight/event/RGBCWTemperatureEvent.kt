/*
 * Carries an integer temperature with a mutable mac string; data-class equality compares both.
 */
package soldafen.nginx.annularlight.event

data class RGBCWTemperatureEvent(val temperature: Int, var mac : String)
