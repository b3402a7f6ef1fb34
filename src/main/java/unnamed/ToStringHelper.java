/*
 * Builds strings of the form name{key=value, key=value}. Entries sit in a singly linked list whose
 * head is an empty sentinel, and tail always points at the last node. Each add method links a node
 * after tail and returns this for chaining, and toString walks the list from head.next in
 * insertion order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ToStringHelper {
    private final String name;
    private final ListNode head;
    /**
     * Starts equal to head, so the first add links directly after the sentinel.
     */
    private ListNode tail;

    ToStringHelper(final String s, final ToStringSettings toStringSettings) {
        this.head = new ListNode();
        this.tail = this.head;
        // A null name throws NullPointerException here, before the helper can be used.
        Objects.requireNonNull(this.name = s);
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        String separator = "";
        ListNode next = this.head.next;
        // Walks from the first real node. An empty list yields just name{}.
        while (next != null) {
            Object nodeValue = next.value;
            sb.append(separator);
            final ListNode nextNode = next.next;
            String s;
            // A node without a key prints its value alone, with no "key=" prefix.
            if ((s = next.key) != null) {
                sb.append(s);
                sb.append('=');
            }
            final ListNode listNode = nextNode;
            final Object valueToShow = nodeValue;
            final StringBuilder builder = sb;
            // Wraps an array in a one-element Object[] so deepToString handles primitive and
            // nested arrays, then cuts off the outer brackets. Example: int[]{1, 2} gives "[[1,
            // 2]]", which is appended as "[1, 2]".
            if (valueToShow != null && valueToShow.getClass().isArray()) {
                s = Arrays.deepToString(new Object[]{valueToShow});
                builder.append(s, 1, s.length() - 1);
            }
            else {
                // A null value is appended as "null".
                builder.append(valueToShow);
            }
            // Set after the first entry, so the output has no leading comma.
            separator = ", ";
            next = listNode;
        }
        sb.append('}');
        return sb.toString();
    }

    public final ToStringHelper addErrorCode(final String name, final int errorCode) {
        // The entry is always keyed "errorCode"; the given name is not used.
        this.addHolder2("errorCode", String.valueOf(errorCode));
        return this;
    }

    public final ToStringHelper addEntry(final String name, @CheckForNull final Object value) {
        this.addHolder(name, value);
        return this;
    }

    private ListNode addHolder() {
        final ListNode node = new ListNode();
        // Links the new node first and then moves tail, so later adds append after it.
        this.tail.next = node;
        return this.tail = node;
    }

    private ListNode addHolder(final String key, @CheckForNull final Object value) {
        final ListNode holder = this.addHolder();
        holder.value = value;
        holder.key = key;
        return holder;
    }

    private ListNode addHolder2(final String key, final String value) {
        // Links a TypeConverter node in the same way as addHolder. toString reads only its key,
        // value and next.
        final ListNode addHolder = new TypeConverter(null);
        this.tail.next = addHolder;
        this.tail = addHolder;
        addHolder.value = value;
        addHolder.key = key;
        return addHolder;
    }
}
