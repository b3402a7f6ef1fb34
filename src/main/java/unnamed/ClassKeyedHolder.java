/*
 * Stateless ClassKeyed implementation whose constructor takes a Class argument.
 */
package unnamed;

public final class ClassKeyedHolder implements ClassKeyed {
  public ClassKeyedHolder(Class clazz) {}
}
