package unnamed;

/**
 * Keys of the app's preferences.
 */
public final class SpKeys {

    /**
     * 取色灯效的播放状态: "play" or "stop".
     */
    public static final String STATE = "state";

    private SpKeys() {
    }
}
