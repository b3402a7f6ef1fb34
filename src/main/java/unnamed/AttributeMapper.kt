/*
 * Declares one mapping from annotations, with optional type constructor and descriptor, to e46.
 */
package unnamed

interface AttributeMapper {
    fun toAttributes(
        annotations: me_2,
        typeConstructor: n46? = null,
        descriptor: bn0? = null
    ): e46
}
