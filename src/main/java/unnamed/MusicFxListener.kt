package unnamed

import soldafen.nginx.annularlight.entity.MusicFxMapBean

/** The answer of the music effect settings dialog. */
interface MusicFxListener {
    fun onSure(data: MusicFxMapBean)
    fun onCancel()
}
