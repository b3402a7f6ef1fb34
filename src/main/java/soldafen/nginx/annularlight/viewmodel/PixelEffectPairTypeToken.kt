/*
 * Gson type token for a Pair of two PixelEffectColor values, keeping both generic arguments.
 */
package soldafen.nginx.annularlight.viewmodel

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectPairTypeToken: TypeToken<Pair<PixelEffectColor, PixelEffectColor>>()
