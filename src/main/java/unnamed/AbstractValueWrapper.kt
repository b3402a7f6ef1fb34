/*
 * Abstract subclass of ValueWrapper with no body of its own, whose protected constructor lets only
 * subclasses create instances.
 */
package unnamed

abstract class AbstractValueWrapper<T> protected constructor(value: T) : ValueWrapper<T>(value)
