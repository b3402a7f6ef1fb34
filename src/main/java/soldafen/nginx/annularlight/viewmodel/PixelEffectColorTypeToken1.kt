/*
 * Gson type token that keeps PixelEffectColor's type for JSON parsing.
 */
package soldafen.nginx.annularlight.viewmodel

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorTypeToken1: TypeToken<PixelEffectColor>()
