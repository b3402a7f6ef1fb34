/*
 * A second Gson type token for PixelEffectColor, with the same type as the first.
 */
package soldafen.nginx.annularlight.viewmodel

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorTypeToken2: TypeToken<PixelEffectColor>()
