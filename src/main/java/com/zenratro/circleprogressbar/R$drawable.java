/*
 * Holds static integer identifiers for two launcher drawables; never instantiated.
 */
package com.zenratro.circleprogressbar;

public final class R$drawable {
    public static int ic_launcher_background = 2131231045;
    public static int ic_launcher_foreground = 2131231046;

    private R$drawable() {
    }
}
