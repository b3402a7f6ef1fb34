package unnamed;

/**
 * Exposes one readable and writable on/off flag for emoji compatibility support.
 */
public interface EmojiCompatConfig {
    boolean isEmojiCompatEnabled();

    void setEmojiCompatEnabled(boolean enabled);
}
