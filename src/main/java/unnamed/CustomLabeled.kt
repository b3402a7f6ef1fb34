/*
 * Interface extending LabelOwner that narrows type to KotlinType3 and adds a nullable
 * customLabelName.
 */
package unnamed

interface CustomLabeled : LabelOwner {
    override val type: KotlinType3

    val customLabelName: Name?
}
