/*
 * Wraps a byte constant; toString renders it as Kotlin source, e.g. -3 becomes "-3.toByte()".
 */
package unnamed

class ByteConstant(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ReflectScopeOwner): KotlinType = module.builtIns.byteType

    override fun toString() = value.toInt().toString() + ".toByte()"
}
