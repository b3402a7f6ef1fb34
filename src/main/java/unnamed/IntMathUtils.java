/*
 * Integer division and base-2 logarithm with a caller-chosen RoundingMode. divide starts from
 * Java's truncating quotient. When the remainder is nonzero, it either keeps that quotient or
 * moves it one step by signum. log2 works from Integer.numberOfLeadingZeros.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Objects;

public final class IntMathUtils {
    public static int divide(int dividend, int divisor, RoundingMode mode) {
        // A null mode fails here even when the division turns out exact and the mode would never
        // be read.
        Objects.requireNonNull(mode);
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // -1 if the exact result is negative, +1 otherwise
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    MathChecks.checkRoundingUnnecessary(false);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        // Compares the remainder with half the divisor without halving. For 7/2
                        // HALF_EVEN, |r| = 1 and 1 - (2 - 1) = 0 is a tie; quotient 3 is odd, so
                        // the code breaks and returns 4.
                        int cmpRemainderToHalf = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (cmpRemainderToHalf == 0) {
                            if (mode != RoundingMode.HALF_UP
                                    && (quotient & 1 & (mode == RoundingMode.HALF_EVEN ? 1 : 0)) == 0) {
                                return quotient;
                            }
                            break;
                        }
                        if (cmpRemainderToHalf > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            // Example: -7/2 with FLOOR gives quotient -3, remainder -1 and signum -1, so the
            // result is -4.
            quotient += signum;
        }
        return quotient;
    }

    public static int log2(int n, RoundingMode mode) {
        if (n <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                MathChecks.checkRoundingUnnecessary((n - 1 & n) == 0);
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // Using n - 1 rounds up: n = 5 gives 32 - 29 = 3, n = 8 gives 3, and n = 1 gives
                // 0.
                return 32 - Integer.numberOfLeadingZeros(n - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                {
                    int leadingZeros = Integer.numberOfLeadingZeros(n);
                    // -1257966797 is 0xB504F333, the leading bits of sqrt(2)
                    return 31 - leadingZeros + ((-1257966797 >>> leadingZeros) - n >>> 31);
                }
            default:
                throw new AssertionError();
        }
        return 31 - Integer.numberOfLeadingZeros(n);
    }

}
