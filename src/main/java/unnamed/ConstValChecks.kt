/*
 * Accepts non-null primitive or unsigned types, or types passing the String check.
 */
package unnamed

fun KotlinType.canBeUsedForConstVal() =
    (BuiltInTypeChecks.isPrimitiveType(this) || UnsignedTypes.isUnsignedType(this)) && !isNullableType()
            ||
            BuiltInTypeChecks.isString(this)
