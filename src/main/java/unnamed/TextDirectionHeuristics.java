/*
 * Decides whether text should be laid out right to left. Each public constant pairs an optional
 * scanning algorithm with a fallback: the algorithm returns 0 for RTL, 1 for LTR or 2 for
 * undecided, and undecided results or a null algorithm fall back to a fixed answer or, for LOCALE,
 * the default locale. FirstStrong takes the first character with a strong direction, counting
 * embedding and override marks, while AnyStrong scans the whole range.
 */
package unnamed;

import java.nio.CharBuffer;
import java.util.Locale;

public final class TextDirectionHeuristics {
    public static final TextDirectionHeuristic LTR;
    public static final TextDirectionHeuristic RTL;
    public static final TextDirectionHeuristic FIRSTSTRONG_LTR;
    public static final TextDirectionHeuristic FIRSTSTRONG_RTL;
    public static final TextDirectionHeuristic ANYRTL_LTR;
    public static final TextDirectionHeuristic LOCALE;

    private interface TextDirectionAlgorithm {
        /**
         * Returns 0 when the range reads as RTL, 1 when LTR, 2 when it cannot decide.
         */
        int checkRtl(CharSequence text, int start, int count);
    }

    private static class FirstStrong implements TextDirectionAlgorithm {
        static final FirstStrong INSTANCE;

        public int checkRtl(CharSequence text, int start, int count) {
            int result = 2;

            // Stops at the first character whose code is not 2. Example: for "12 a" the digits and
            // the space give 2, and 'a' gives 1, so the result is LTR.
            for(int i = start; i < start + count && result == 2; ++i) {
                result = TextDirectionHeuristics.isRtlTextOrFormat(Character.getDirectionality(text.charAt(i)));
            }

            return result;
        }

        static {
            INSTANCE = new FirstStrong();
        }
    }

    private static class AnyStrong implements TextDirectionAlgorithm {
        static final AnyStrong INSTANCE_RTL;
        private final boolean mLookForRtl;

        /**
         * With mLookForRtl true, the first RTL character returns 0 at once; otherwise any LTR
         * character makes the result 1, and a range with neither gives 2.
         */
        public int checkRtl(CharSequence text, int start, int count) {
            boolean haveUnlookedFor = false;
            int e = start + count;

            for(int i = start; i < e; ++i) {
                // Ignores embedding and override marks, unlike FirstStrong; weak characters such
                // as digits return 2 and do not change the result.
                switch(TextDirectionHeuristics.isRtlText(Character.getDirectionality(text.charAt(i)))) {
                    case 0:
                        if (this.mLookForRtl) {
                            return 0;
                        }

                        haveUnlookedFor = true;
                        break;
                    case 1:
                        if (this.mLookForRtl) {
                            haveUnlookedFor = true;
                        } else {
                            return 1;
                        }
                    case 2:
                }
            }

            return haveUnlookedFor ? (this.mLookForRtl ? 1 : 0) : 2;
        }

        private AnyStrong(boolean lookForRtl) {
            this.mLookForRtl = lookForRtl;
        }

        static {
            INSTANCE_RTL = new AnyStrong(true);
        }
    }

    private abstract static class TextDirectionHeuristicImpl implements TextDirectionHeuristic {
        private final TextDirectionAlgorithm mAlgorithm;

        TextDirectionHeuristicImpl(TextDirectionAlgorithm algorithm) {
            this.mAlgorithm = algorithm;
        }

        public boolean isRtl(char[] array, int start, int count) {
            return this.isRtl(CharBuffer.wrap(array), start, count);
        }

        public boolean isRtl(CharSequence cs, int start, int count) {
            // The bound is written as length minus count, not start plus count, so large values
            // cannot overflow int; for example, length 5 with start 3 and count 2 passes, while
            // count 3 throws.
            if (cs != null && start >= 0 && count >= 0 && cs.length() - count >= start) {
                return this.mAlgorithm == null ? this.defaultIsRtl() : this.doCheck(cs, start, count);
            } else {
                throw new IllegalArgumentException();
            }
        }

        private boolean doCheck(CharSequence text, int start, int count) {
            // Undecided, code 2, falls back to defaultIsRtl, so FIRSTSTRONG_LTR and
            // FIRSTSTRONG_RTL differ only on text with no strong characters.
            switch(this.mAlgorithm.checkRtl(text, start, count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return this.defaultIsRtl();
            }
        }

        protected abstract boolean defaultIsRtl();
    }

    private static class FixedDirectionHeuristic extends TextDirectionHeuristicImpl {
        private final boolean mResult;

        FixedDirectionHeuristic(TextDirectionAlgorithm algorithm, boolean result) {
            super(algorithm);
            this.mResult = result;
        }

        protected boolean defaultIsRtl() {
            return this.mResult;
        }
    }

    private static class LocaleDirectionHeuristic extends TextDirectionHeuristicImpl {
        static final LocaleDirectionHeuristic INSTANCE = new LocaleDirectionHeuristic();

        LocaleDirectionHeuristic() {
            super((TextDirectionAlgorithm)null);
        }

        protected boolean defaultIsRtl() {
            // True when LayoutDirectionUtils reports 1 for the default locale; the text itself is
            // never examined, since the algorithm is null.
            return LayoutDirectionUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    private TextDirectionHeuristics() {
    }

    /**
     * Maps Character.getDirectionality codes: LEFT_TO_RIGHT gives 1, RIGHT_TO_LEFT and
     * RIGHT_TO_LEFT_ARABIC give 0, and any other code gives 2.
     */
    static int isRtlText(int directionality) {
        switch(directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Like isRtlText, but also counts LRE and LRO (14, 15) as LTR and RLE and RLO (16, 17) as RTL.
     */
    static int isRtlTextOrFormat(int directionality) {
        switch(directionality) {
            case 0:
            case 14:
            case 15:
                return 1;
            case 1:
            case 2:
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }

    static {
        // LTR and RTL have no algorithm, so they answer false or true for any valid range without
        // reading characters.
        LTR = new FixedDirectionHeuristic((TextDirectionAlgorithm)null, false);
        RTL = new FixedDirectionHeuristic((TextDirectionAlgorithm)null, true);
        FIRSTSTRONG_LTR = new FixedDirectionHeuristic(FirstStrong.INSTANCE, false);
        FIRSTSTRONG_RTL = new FixedDirectionHeuristic(FirstStrong.INSTANCE, true);
        ANYRTL_LTR = new FixedDirectionHeuristic(AnyStrong.INSTANCE_RTL, false);
        LOCALE = LocaleDirectionHeuristic.INSTANCE;
    }
}
