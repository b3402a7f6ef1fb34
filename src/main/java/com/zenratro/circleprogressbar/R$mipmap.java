/*
 * Holds static integer identifiers for two launcher mipmaps; never instantiated.
 */
package com.zenratro.circleprogressbar;

public final class R$mipmap {
    public static int ic_launcher = 2131624235;
    public static int ic_launcher_round = 2131624236;

    private R$mipmap() {
    }
}
