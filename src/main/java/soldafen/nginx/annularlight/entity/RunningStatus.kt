/*
 * Maps four playback states to the Int codes 0 to 3 held in status.
 */
package soldafen.nginx.annularlight.entity

enum class RunningStatus(val status: Int) {

    STOP(0),
    PLAY(1),
    PAUSE(2),
    CONTINUE(3)

}
