/*
 * A Gson type token that keeps the generic type ArrayList<PixelEffectColor?>, so JSON lists can be
 * deserialized into that element type.
 */
package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorListType : TypeToken<ArrayList<PixelEffectColor?>?>()
