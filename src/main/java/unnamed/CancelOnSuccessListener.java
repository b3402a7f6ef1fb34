/*
 * Adapts a cancel listener to the success-listener interface, so any success result fires
 * onCanceled on the wrapped callback.
 */
package unnamed;

final class CancelOnSuccessListener implements SuccessListener {
    final CancelListener callback;

    CancelOnSuccessListener(CancelTokenImpl cancelTokenImpl, CancelListener cancelListener) {
        this.callback = cancelListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onCanceled();
    }
}
