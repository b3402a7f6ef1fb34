/*
 * Holds the static integer identifier of one theme; never instantiated.
 */
package com.zenratro.circleprogressbar;

public final class R$style {
    public static int Theme_ComponentDemo = 2131886632;

    private R$style() {
    }
}
