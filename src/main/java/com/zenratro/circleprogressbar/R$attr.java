/*
 * Holds named integer identifiers for the progress bar's attributes as static fields.
 */
package com.zenratro.circleprogressbar;

public final class R$attr {
    public static int message = 2130969492;
    public static int message_color = 2130969493;
    public static int message_text_size = 2130969494;
    public static int progress_color = 2130969652;
    public static int ring_color = 2130969692;
    public static int ring_width = 2130969693;

    /**
     * The private constructor stops instantiation, so the values are only read statically.
     */
    private R$attr() {
    }
}
