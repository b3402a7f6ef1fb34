/*
 * Exposes the platform-dependent annotation's fully qualified name from BuiltInNames as a
 * top-level constant.
 */
package unnamed

val PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME: FqName = BuiltInNames.FqNames.platformDependent
