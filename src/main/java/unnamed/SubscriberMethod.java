/*
 * Value object for one event-bus subscriber method that holds the reflected method, its event
 * type, thread mode, priority and sticky flag. Equality compares a lazily built signature string,
 * while hashing uses the Method's own hash.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
   final Method method;
   final ThreadMode threadMode;
   final Class<?> eventType;
   final int priority;
   final boolean sticky;
   /**
    * Cached signature; null until the first equals call builds it.
    */
   String methodString;

   public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
      this.method = method;
      this.threadMode = threadMode;
      this.eventType = eventType;
      this.priority = priority;
      this.sticky = sticky;
   }

   /**
    * Synchronized so that concurrent equals calls build the string only once. The format is the
    * declaring class, '#', the method name, '(' and the event type name, for example
    * Foo#onEvent(Bar.
    */
   private synchronized void checkMethodString() {
      if (this.methodString == null) {
         StringBuilder builder = new StringBuilder(64);
         builder.append(this.method.getDeclaringClass().getName());
         builder.append('#').append(this.method.getName());
         builder.append('(').append(this.eventType.getName());
         this.methodString = builder.toString();
      }

   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SubscriberMethod)) {
         return false;
      } else {
         this.checkMethodString();
         SubscriberMethod otherMethod = (SubscriberMethod) other;
         otherMethod.checkMethodString();
         return this.methodString.equals(otherMethod.methodString);
      }
   }

   @Override
   public int hashCode() {
      return this.method.hashCode();
   }
}
