/*
 * Holds static integer identifiers for three views; the class is never instantiated.
 */
package com.zenratro.horizontalchooseviewpage;

public final class R$id {
    public static int cl_container = 2131296650;
    public static int iv_icon = 2131297334;
    public static int tv_title = 2131299422;

    private R$id() {
    }
}
