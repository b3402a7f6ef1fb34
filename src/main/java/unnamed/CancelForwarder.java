/*
 * Relays each onCanceled call to notifyCanceled on the object that sy5.getListener returns for the
 * stored owner.
 */
package unnamed;

final class CancelForwarder implements CancelListener {
    final sy5 owner;

    CancelForwarder(sy5 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCanceled() {
        sy5.getListener(this.owner).notifyCanceled();
    }
}
