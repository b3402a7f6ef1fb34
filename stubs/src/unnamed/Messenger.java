// Stand-in for MVVMHabit's Messenger (library not served by any registry).
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages between screens and view models by token: register(recipient, token, action) runs the
 * action on sendNoMsg(token) or send(message, token); register(recipient, token, type, consumer)
 * hands the consumer every message of that type sent with that token. unregister(recipient)
 * drops everything the recipient registered. One registry for the whole app.
 */
public class Messenger {
    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private static final Messenger instance = new Messenger();

    protected Messenger() {
    }

    public static Messenger getDefault() {
        return instance;
    }

    public void register(Object recipient, BindingAction action) {
        register(recipient, null, action);
    }

    public void register(Object recipient, Object token, BindingAction action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Class<T> type, BindingConsumer<T> consumer) {
        register(recipient, null, type, consumer);
    }

    public <T> void register(Object recipient, Object token, Class<T> type, BindingConsumer<T> consumer) {
        registrations.add(new Registration(recipient, token, box(type), null, consumer));
    }

    public void sendNoMsg(Object token) {
        for (Registration r : snapshot()) {
            if (r.action != null && Objects.equals(r.token, token)) {
                r.action.call();
            }
        }
    }

    public <T> void send(T message) {
        send(message, null);
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : snapshot()) {
            if (!Objects.equals(r.token, token)) {
                continue;
            }
            if (r.consumer != null && (message == null || r.type.isInstance(message))) {
                ((BindingConsumer<Object>) r.consumer).call(message);
            } else if (r.action != null && token != null) {
                r.action.call();
            }
        }
    }

    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        for (Registration r : registrations) {
            Object o = r.recipient.get();
            if (o == null || o == recipient) {
                registrations.remove(r);
            }
        }
    }

    private static List<Registration> snapshot() {
        List<Registration> live = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.recipient.get() != null) {
                live.add(r);
            } else {
                registrations.remove(r);
            }
        }
        return live;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
