/*
 * Holder that extends BaseUtils and cannot be instantiated from outside.
 */
package unnamed

class DecoratorUtils private constructor() : BaseUtils()
