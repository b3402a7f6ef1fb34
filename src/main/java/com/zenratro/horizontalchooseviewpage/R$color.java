/*
 * Holds the static integer identifier of one selector color; never instantiated.
 */
package com.zenratro.horizontalchooseviewpage;

public final class R$color {
    public static int selector_pixel_text_color = 2131100479;

    private R$color() {
    }
}
