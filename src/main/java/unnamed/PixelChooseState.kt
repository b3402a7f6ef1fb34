package unnamed

/**
 * Where the current pixel effect type was picked: true once it came from the folding chooser
 * dialog rather than the effect pager.
 */
object PixelChooseState {
    @JvmStatic
    var isChooseFromDialog = false
}
