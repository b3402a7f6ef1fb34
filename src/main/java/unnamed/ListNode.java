package unnamed;

import javax.annotation.CheckForNull;

/**
 * A node of a singly linked list holding a keyed value.
 *
 */
class ListNode {
  /**
   * key and value may be null. next is null at the list tail.
   */
  @CheckForNull String key;
  @CheckForNull Object value;
  @CheckForNull ListNode next;
}
