/*
 * Maps color names to integer identifiers through static fields.
 */
package com.zenratro.circleprogressbar;

public final class R$color {
    public static int black = 2131099693;
    public static int purple_200 = 2131100433;
    public static int purple_500 = 2131100434;
    public static int purple_700 = 2131100435;
    public static int teal_200 = 2131100497;
    public static int teal_700 = 2131100498;
    public static int white = 2131100526;

    /**
     * Private so the class is never instantiated; use the fields directly.
     */
    private R$color() {
    }
}
