/*
 * Casts any object to OutcomeReceiver; a non-receiver throws ClassCastException.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceivers {
    public static OutcomeReceiver toOutcomeReceiver(Object receiver) {
        return (OutcomeReceiver) receiver;
    }
}
