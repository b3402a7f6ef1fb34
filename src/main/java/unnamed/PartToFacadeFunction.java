/*
 * Wraps a LazyJavaPackageFragment as a Function0 whose invoke returns
 * partToFacade_delegate$lambda$4 applied to it.
 */
package unnamed;

class PartToFacadeFunction
  implements Function0
{
  private final LazyJavaPackageFragment mOwner;
  
  public PartToFacadeFunction(LazyJavaPackageFragment owner)
  {
    this.mOwner = owner;
  }
  
  @Override
  public Object invoke()
  {
    return LazyJavaPackageFragment.partToFacade_delegate$lambda$4(this.mOwner);
  }
}
