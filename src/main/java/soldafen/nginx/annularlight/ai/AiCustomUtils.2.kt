package soldafen.nginx.annularlight.ai

import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel
import unnamed.ColorMath2

/**
 * Converts stored HSV, music FX and pixel-effect models into the Ai* data shapes. All converters
 * are private to the companion object.
 */
class AiCustomUtils {

    companion object {

        /**
         * RGB is always copied. Brightness, temperature and GM are set only for CCT colors; other
         * colors keep the AiPixelColor defaults. This never returns null, although the return type
         * allows it.
         */
        private fun getAiPixelColor(pixelEffectColor: PixelEffectColor): AiPixelColor? {
            val aiPixelColor = AiPixelColor()
            aiPixelColor.rgb.red = pixelEffectColor.red
            aiPixelColor.rgb.green = pixelEffectColor.green
            aiPixelColor.rgb.blue = pixelEffectColor.blue
            if (pixelEffectColor.isCCT) {
                aiPixelColor.cctValue.brightness = pixelEffectColor.brightness
                aiPixelColor.cctValue.temperature = pixelEffectColor.cctTemp
                aiPixelColor.cctValue.gmValue = pixelEffectColor.cctGM
            }
            return aiPixelColor
        }

        /**
         * Music settings carry RGB only, so no CCT fields are set.
         */
        private fun getAiPixelColor(pixelEffectColor: MusicSettingRgb): AiPixelColor? {
            val aiPixelColor = AiPixelColor()
            aiPixelColor.rgb.red = pixelEffectColor.red
            aiPixelColor.rgb.green = pixelEffectColor.green
            aiPixelColor.rgb.blue = pixelEffectColor.blue
            return aiPixelColor
        }

        // HSV
        private fun hsvDataBeanToAiHsi(hsvDataBean: HsvDataBean): AiHSIData.ColoredLight {
            // The HSI brightness is taken straight from INT_NUM with no scaling.
            val coloredLight: AiHSIData.ColoredLight = AiHSIData.ColoredLight()
            coloredLight.hsi.brightness = hsvDataBean.INT_NUM
            coloredLight.hsi.hue = hsvDataBean.HUE_NUM
            coloredLight.hsi.saturation = hsvDataBean.SAT_NUM
            return coloredLight
        }

        private fun hsvDataBeanToAiRgb(hsvDataBean: HsvDataBean): AiRGBData.ColoredLight {
            val coloredLight: AiRGBData.ColoredLight = AiRGBData.ColoredLight()
            try {
                // With no hex string, RGB is computed from hue, saturation and intensity.
                // Otherwise the stored hex wins, even if it disagrees with the HSV fields.
                if (hsvDataBean.RGB_HEX.isEmpty()) {
                    coloredLight.rgb.red =
                        unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM)
                            .get(0)
                    coloredLight.rgb.green =
                        unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM)
                            .get(1)
                    coloredLight.rgb.blue =
                        unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM)
                            .get(2)
                } else {
                    coloredLight.rgb.red = ColorMath2.ColorConverter.hexToRgb(hsvDataBean.RGB_HEX).get(0)
                    coloredLight.rgb.green = ColorMath2.ColorConverter.hexToRgb(hsvDataBean.RGB_HEX).get(1)
                    coloredLight.rgb.blue = ColorMath2.ColorConverter.hexToRgb(hsvDataBean.RGB_HEX).get(2)
                }

                // Brightness always comes from INT_NUM, whichever source gave the RGB channels.
                coloredLight.rgb.brightness = hsvDataBean.INT_NUM
            } catch (e: Exception) {
                coloredLight.rgb.red =
                    unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM).get(0)
                coloredLight.rgb.green =
                    unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM).get(1)
                coloredLight.rgb.blue =
                    unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM).get(2)
                coloredLight.rgb.brightness = hsvDataBean.INT_NUM
            }
            return coloredLight
        }

        // Music Fx
        private fun musicFxJsonToAiMusicFxJson(musicFxJson: MusicFxJson): AiAudioReactiveLighting.AiMusicFxJson {
            val aiMusicFxJson: AiAudioReactiveLighting.AiMusicFxJson = AiAudioReactiveLighting.AiMusicFxJson()
            // Frequencies are scaled by 10, so a stored 25 becomes 250.
            aiMusicFxJson.minFrequency = musicFxJson.minFrequency * 10
            aiMusicFxJson.maxFrequency = musicFxJson.maxFrequency * 10
            aiMusicFxJson.selectCCT = musicFxJson.selectCCT
            aiMusicFxJson.selectSinglePoint = musicFxJson.selectSinglePoint
            // beatPerMinute is an index into mBpmArray, not a tempo. A negative index or one past
            // the end gives a fixed 600 rather than throwing.
            if (musicFxJson.beatPerMinute >= 0 && musicFxJson.beatPerMinute < MusicFXControlViewModel.mBpmArray.size) {
                aiMusicFxJson.beatPerMinute = MusicFXControlViewModel.mBpmArray[musicFxJson.beatPerMinute]
            } else {
                aiMusicFxJson.beatPerMinute = 600
            }
            aiMusicFxJson.minHue = musicFxJson.minHue
            aiMusicFxJson.maxHue = musicFxJson.maxHue
            aiMusicFxJson.rangeSaturation = musicFxJson.rangeSaturation
            // CCT values are scaled by 100, so a stored 56 becomes 5600.
            aiMusicFxJson.minCCT = musicFxJson.minCCT * 100
            aiMusicFxJson.maxCCT = musicFxJson.maxCCT * 100
            // A stored -1 maps to 0 instead of -51. Any other value is shifted down by 50, so a
            // stored 75 is sent as 25 and a stored 0 as -50.
            aiMusicFxJson.rangeGM = if (musicFxJson.rangeGM == -1) 0 else musicFxJson.rangeGM - 50
            aiMusicFxJson.singleHue = musicFxJson.singleHue
            aiMusicFxJson.singleCCT = musicFxJson.singleCCT * 100
            // Same shift as rangeGM: -1 becomes 0, otherwise the value minus 50 (for example, 60
            // gives 10).
            aiMusicFxJson.singleGM = if (musicFxJson.singleGM != -1) musicFxJson.singleGM - 50 else 0
            aiMusicFxJson.sensitivity = musicFxJson.sensitivity
            return aiMusicFxJson
        }

        // PixelEffect
        private fun pixelEffectJsonToAiPixel1(pixelEffectJson: PixelEffectJson): AiPixel1Data.PixelEffects {
            // A missing model is replaced by a default Pixel1Model, so the result is built from
            // its defaults instead of failing. The other pixel converters do the same.
            val pixel1Model = pixelEffectJson.pixel1Model ?: Pixel1Model()


            val aiPixel1Data: AiPixel1Data.PixelEffects = AiPixel1Data.PixelEffects()
            aiPixel1Data.colorReplacement.brightness = pixel1Model.brightness
            // Each converter tags its output with a fixed mode id, "0x01" through "0x07", one per
            // pixel effect.
            aiPixel1Data.colorReplacement.modeId = "0x01"
            aiPixel1Data.colorReplacement.colorCount = pixel1Model.colorNumber
            aiPixel1Data.colorReplacement.speed = pixel1Model.speed
            aiPixel1Data.colorReplacement.direction = pixel1Model.direction
            aiPixel1Data.colorReplacement.status = pixel1Model.runningStatus
            val colorList = pixel1Model.colorList
            val aiPixelColorList: MutableList<AiPixelColor?> = ArrayList()
            for (color in colorList) {
                val pixelColor = getAiPixelColor(color)
                aiPixelColorList.add(pixelColor)
            }
            aiPixel1Data.colorReplacement.colors = aiPixelColorList
            return aiPixel1Data
        }


        private fun pixelEffectJsonToAiPixel2(pixelEffectJson: PixelEffectJson): AiPixel2Data.PixelEffects {
            val pixel2Model = pixelEffectJson.pixel2Model ?: Pixel2Model()

            val aiPixel2Data: AiPixel2Data.PixelEffects = AiPixel2Data.PixelEffects()
            aiPixel2Data.colorAlternate.modeId = "0x02"
            aiPixel2Data.colorAlternate.brightness = pixel2Model.brightness
            aiPixel2Data.colorAlternate.speed = pixel2Model.speed
            aiPixel2Data.colorAlternate.direction = pixel2Model.direction
            aiPixel2Data.colorAlternate.transition = pixel2Model.transition
            aiPixel2Data.colorAlternate.status = pixel2Model.runningStatus
            val colorList = pixel2Model.colorList
            val aiPixelColorList: MutableList<AiPixelColor?> = ArrayList()
            for (color in colorList) {
                val pixelColor = getAiPixelColor(color)
                aiPixelColorList.add(pixelColor)
            }
            aiPixel2Data.colorAlternate.colors = aiPixelColorList
            return aiPixel2Data
        }

        private fun pixelEffectJsonToAiPixel3(pixelEffectJson: PixelEffectJson): AiPixel3Data.PixelEffects {
            val pixel3Model = pixelEffectJson.pixel3Model ?: Pixel3Model()

            val aiPixel3DataPixelEffects: AiPixel3Data.PixelEffects = AiPixel3Data.PixelEffects()
            aiPixel3DataPixelEffects.singleColorMoving.modeId = "0x03"
            aiPixel3DataPixelEffects.singleColorMoving.colorBrightness = pixel3Model.colorBrightness
            aiPixel3DataPixelEffects.singleColorMoving.backgroundBrightness =
                pixel3Model.backgroundBrightness
            aiPixel3DataPixelEffects.singleColorMoving.way = pixel3Model.way
            aiPixel3DataPixelEffects.singleColorMoving.direction = pixel3Model.direction
            aiPixel3DataPixelEffects.singleColorMoving.speed = pixel3Model.speed
            aiPixel3DataPixelEffects.singleColorMoving.movement = pixel3Model.movement
            aiPixel3DataPixelEffects.singleColorMoving.status = pixel3Model.runningStatus
            val mutableList: MutableList<AiPixelColor?> = ArrayList()
            // Only the first left color is used. An empty leftColorList throws here, and this
            // method does not catch it.
            mutableList.add(getAiPixelColor(pixel3Model.leftColorList.get(0)))
            val child = getAiPixelColor(pixel3Model.backgroundColor)
            // The same background color object is added six times, so changing one of these
            // entries changes all six. The list is always eight entries: one left color, six
            // background, one right.
            for (i in 0..5) {
                mutableList.add(child)
            }
            if (!pixel3Model.rightColorList.isNullOrEmpty()) {
                mutableList.add(getAiPixelColor(pixel3Model.rightColorList!!.get(0)))
            } else {
                // Without a right color, the last entry of the single-color default list is used.
                // An empty default list throws here.
                mutableList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.last()
                    )
                )
            }
            aiPixel3DataPixelEffects.singleColorMoving.colors = mutableList
            return aiPixel3DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel4(pixelEffectJson: PixelEffectJson): AiPixel4Data.PixelEffects {
            val pixel4Model = pixelEffectJson.pixel4Model ?: Pixel4Model()

            val aiPixel4DataPixelEffects: AiPixel4Data.PixelEffects = AiPixel4Data.PixelEffects()
            aiPixel4DataPixelEffects.twoColorMoving.modeId = "0x04"
            aiPixel4DataPixelEffects.twoColorMoving.colorBrightness =
                pixel4Model.colorBrightness
            aiPixel4DataPixelEffects.twoColorMoving.backgroundBrightness =
                pixel4Model.backgroundBrightness
            aiPixel4DataPixelEffects.twoColorMoving.way = pixel4Model.way
            aiPixel4DataPixelEffects.twoColorMoving.direction = pixel4Model.direction
            aiPixel4DataPixelEffects.twoColorMoving.speed = pixel4Model.speed
            aiPixel4DataPixelEffects.twoColorMoving.movement = pixel4Model.movement
            aiPixel4DataPixelEffects.twoColorMoving.status = pixel4Model.runningStatus
            val arrayList: MutableList<AiPixelColor?> = ArrayList()
            // All left colors come first, then four background entries, then the right colors.
            // Each background entry is a separate object. With two left and two right colors the
            // list has 2 + 4 + 2 = 8 entries.
            for (item in pixel4Model.leftColorList) {
                arrayList.add(getAiPixelColor(item))
            }
            for (i in 0..3) {
                arrayList.add(getAiPixelColor(pixel4Model.backgroundColor))
            }
            if (!pixel4Model.rightColorList.isNullOrEmpty()) {
                for (item in pixel4Model.rightColorList!!) {
                    arrayList.add(getAiPixelColor(item))
                }
            } else {
                // With no right colors, entries 6 and 7 of the default list stand in. That list
                // must hold at least eight items or get() throws.
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(6)
                    )
                )
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(7)
                    )
                )
            }
            aiPixel4DataPixelEffects.twoColorMoving.colors = arrayList
            return aiPixel4DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel5(pixelEffectJson: PixelEffectJson): AiPixel5Data.PixelEffects {
            val pixel5Model = pixelEffectJson.pixel5Model ?: Pixel5Model()

            val aiPixel5DataPixelEffects: AiPixel5Data.PixelEffects = AiPixel5Data.PixelEffects()
            aiPixel5DataPixelEffects.threeColorMoving.modeId = "0x05"
            aiPixel5DataPixelEffects.threeColorMoving.colorBrightness =
                pixel5Model.colorBrightness
            aiPixel5DataPixelEffects.threeColorMoving.backgroundBrightness =
                pixel5Model.backgroundBrightness
            aiPixel5DataPixelEffects.threeColorMoving.way = pixel5Model.way
            aiPixel5DataPixelEffects.threeColorMoving.direction = pixel5Model.direction
            aiPixel5DataPixelEffects.threeColorMoving.speed = pixel5Model.speed
            aiPixel5DataPixelEffects.threeColorMoving.movement = pixel5Model.movement
            aiPixel5DataPixelEffects.threeColorMoving.status = pixel5Model.runningStatus
            val arrayList: MutableList<AiPixelColor?> = ArrayList()
            for (item in pixel5Model.leftColorList) {
                arrayList.add(getAiPixelColor(item))
            }
            // Here only two background entries sit between the left and right colors. With three
            // colors on each side the list has 3 + 2 + 3 = 8 entries.
            for (i in 0..1) {
                arrayList.add(getAiPixelColor(pixel5Model.backgroundColor))
            }
            if (!pixel5Model.rightColorList.isNullOrEmpty()) {
                for (item in pixel5Model.rightColorList!!) {
                    arrayList.add(getAiPixelColor(item))
                }
            } else {
                // The fallback right colors are default entries 5, 6 and 7, so the default list
                // needs at least eight items.
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(5)
                    )
                )
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(6)
                    )
                )
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(7)
                    )
                )
            }
            aiPixel5DataPixelEffects.threeColorMoving.colors = arrayList
            return aiPixel5DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel6(pixelEffectJson: PixelEffectJson): AiPixel6Data.PixelEffects {
            val pixel6Model = pixelEffectJson.pixel6Model ?: Pixel6Model()

            val aiPixel6DataPixelEffects: AiPixel6Data.PixelEffects = AiPixel6Data.PixelEffects()
            aiPixel6DataPixelEffects.colorful.modeId = "0x06"
            aiPixel6DataPixelEffects.colorful.brightness = pixel6Model.brightness
            aiPixel6DataPixelEffects.colorful.speed = pixel6Model.speed
            aiPixel6DataPixelEffects.colorful.direction = pixel6Model.direction
            aiPixel6DataPixelEffects.colorful.status = pixel6Model.runningStatus
            val arrayList: MutableList<AiPixelColor?> = ArrayList()
            for (item in pixel6Model.colorList) {
                arrayList.add(getAiPixelColor(item))
            }
            aiPixel6DataPixelEffects.colorful.colors = arrayList
            return aiPixel6DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel7(pixelEffectJson: PixelEffectJson): AiPixel7Data.PixelEffects {
            val pixel7Model = pixelEffectJson.pixel7Model ?: Pixel7Model()
            val model = pixel7Model

            val aiPixel7DataPixelEffects: AiPixel7Data.PixelEffects = AiPixel7Data.PixelEffects()
            aiPixel7DataPixelEffects.fire.modeId = "0x07"
            try {
                // brightnessRange is expected as "start-end", so "30-80" gives [30, 80]. Parts
                // after the second are ignored: "10-20-30" gives [10, 20]. A missing dash,
                // non-numeric text or a leading minus sign all throw, and the catch then uses
                // 50..100.
                val list = model.brightnessRange.split("-")
                val start = list[0].toInt()
                val end = list[1].toInt()
                aiPixel7DataPixelEffects.fire.fireBrightness[0] = start
                aiPixel7DataPixelEffects.fire.fireBrightness[1] = end
            } catch (e: Exception) {
                aiPixel7DataPixelEffects.fire.fireBrightness[0] = 50
                aiPixel7DataPixelEffects.fire.fireBrightness[1] = 100
            }
            aiPixel7DataPixelEffects.fire.backgroundBrightness = model.backgroundBrightness
            aiPixel7DataPixelEffects.fire.speed = model.speed

            aiPixel7DataPixelEffects.fire.orientation = model.orientation
            aiPixel7DataPixelEffects.fire.status = model.runningStatus
            // Fire and background colors go through the same conversion, so their CCT fields are
            // set only when isCCT is true.
            aiPixel7DataPixelEffects.fire.fireColor = getAiPixelColor(model.fireColor)
            aiPixel7DataPixelEffects.fire.backgroundColor = getAiPixelColor(model.backgroundColor)
            return aiPixel7DataPixelEffects
        }
    }
}
