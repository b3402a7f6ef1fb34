/*
 * Describes a package fragment: its qualified name, a member scope typed as PropertyInfo, its
 * owner, and a visitor hook, overriding PackageScope's accessors.
 */
package unnamed

interface PackageFragment : PackageScope {

    val fqName: FqName

    val memberScope: PropertyInfo

    override fun getContainingDeclaration(): PackageFragmentOwner

    override fun getOriginal(): DeclarationDescriptor

    override fun accept(visitor: DescriptorVisitor?, data: Any?): Any?

    override fun getAnnotations(): Annotations

    override fun getName(): Name

    override fun getSource(): SourceElement
}
