/*
 * Holds the static integer identifier for app_name; never instantiated.
 */
package com.zenratro.circleprogressbar;

public final class R$string {
    public static int app_name = 2131820644;

    private R$string() {
    }
}
