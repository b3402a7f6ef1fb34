/*
 * Declares a one-method conversion from an input value to an output value.
 */
package unnamed;

public interface Transformer<I, O> {

    O apply(I data);
}
