/*
 * Static helper that hands a result directly to an OutcomeReceiver's onResult.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverUtilsKt {
    public static void deliverResult(OutcomeReceiver outcomeReceiver, Object result) {
        outcomeReceiver.onResult(result);
    }
}
