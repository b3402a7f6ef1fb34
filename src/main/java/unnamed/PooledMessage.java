/*
 * Recycles message objects through a shared list of up to 10000 spare instances. obtain takes the
 * most recently recycled one or builds a new one, and recycle clears a message and returns it to
 * the list. The next field lets messages link to one another, and obtain resets it to null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PooledMessage {
    private static final List<PooledMessage> POOL = new ArrayList<>();
    PooledMessage next;
    Object payload;
    TargetKey handler;

    private PooledMessage(Object payload, TargetKey handler) {
        this.payload = payload;
        this.handler = handler;
    }

    static PooledMessage obtain(TargetKey handler, Object payload) {
        synchronized (POOL) {
            int size = POOL.size();
            // The pool is last-in, first-out: removing from the end avoids shifting the list.
            if (size > 0) {
                PooledMessage message = POOL.remove(size - 1);
                message.payload = payload;
                message.handler = handler;
                message.next = null;
                return message;
            }
        }
        return new PooledMessage(payload, handler);
    }

    static void recycle(PooledMessage message) {
        message.payload = null;
        message.handler = null;
        message.next = null;
        synchronized (POOL) {
            // Past 10000 spares, the message is dropped. A caller must not use a message after
            // recycling it, since obtain may hand it out again.
            if (POOL.size() < 10000) {
                POOL.add(message);
            }
        }
    }
}
