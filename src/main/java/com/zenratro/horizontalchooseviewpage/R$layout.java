/*
 * Holds the static integer identifier of one item layout; never instantiated.
 */
package com.zenratro.horizontalchooseviewpage;

public final class R$layout {
    public static int view_pager_item_choose = 2131493530;

    private R$layout() {
    }
}
