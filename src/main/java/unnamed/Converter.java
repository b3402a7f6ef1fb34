/*
 * Single-method function turning an input of type T into a result of type R.
 */
package unnamed;

public interface Converter<T, R> {
  R apply(T input);
}
