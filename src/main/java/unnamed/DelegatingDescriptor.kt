/*
 * A DescriptorVisibility that hands normalization and internal display name to a wrapped
 * DescriptorDelegate, converting the normalized delegate back through DescriptorVisibilityUtils.
 */
package unnamed

abstract class DelegatingDescriptor(private val delegate: DescriptorDelegate) :
    DescriptorVisibility() {

    override fun getDelegate() = delegate

    override fun normalize(): DescriptorVisibility =
        DescriptorVisibilityUtils.toDescriptorVisibility(getDelegate().normalize())

    override fun getInternalDisplayName() = getDelegate().internalDisplayName
}
