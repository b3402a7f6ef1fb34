/*
 * Describes the CircleProgressBar attribute set as an array of attribute identifiers, plus
 * constants that give each identifier's position in that array.
 */
package com.zenratro.circleprogressbar;

public final class R$styleable {
    /**
     * Each index constant must equal the position of its identifier in the array below, which runs
     * from 0 to 18.
     */
    public static int CircleProgressBar_drawBackgroundOutsideProgress = 0;
    public static int CircleProgressBar_line_count = 1;
    public static int CircleProgressBar_line_width = 2;
    /**
     * For example, index 3 selects 2130969492, the same value as R$attr.message.
     */
    public static int CircleProgressBar_message = 3;
    public static int CircleProgressBar_message_color = 4;
    public static int CircleProgressBar_message_text_size = 5;
    public static int CircleProgressBar_progress_background_color = 6;
    public static int CircleProgressBar_progress_color = 7;
    public static int CircleProgressBar_progress_end_color = 8;
    public static int CircleProgressBar_progress_shader = 9;
    public static int CircleProgressBar_progress_start_color = 10;
    public static int CircleProgressBar_progress_start_degree = 11;
    public static int CircleProgressBar_progress_stroke_cap = 12;
    public static int CircleProgressBar_progress_stroke_width = 13;
    public static int CircleProgressBar_progress_text_color = 14;
    public static int CircleProgressBar_progress_text_size = 15;
    public static int CircleProgressBar_ring_color = 16;
    public static int CircleProgressBar_ring_width = 17;
    public static int CircleProgressBar_style = 18;
    /**
     * Order matters: reordering or inserting entries shifts positions and breaks every index
     * above. Entries are in ascending numeric order; ring_color at index 16 is 2130969692.
     */
    public static int[] CircleProgressBar = {2130968997, 2130969364, 2130969365, 2130969492, 2130969493, 2130969494, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969692, 2130969693, 2130969878};

    private R$styleable() {
    }
}
