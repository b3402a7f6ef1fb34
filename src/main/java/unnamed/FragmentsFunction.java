/*
 * Wraps a provider as a Function1. invoke casts its argument to FqName and passes both to the
 * static fragments$lambda$1.
 */
package unnamed;

class FragmentsFunction
  implements Function1
{
  private final AbstractDeserializedPackageFragmentProvider mOwner;
  
  public FragmentsFunction(AbstractDeserializedPackageFragmentProvider owner)
  {
    this.mOwner = owner;
  }
  
  @Override
  public Object invoke(Object fqName)
  {
    return AbstractDeserializedPackageFragmentProvider.fragments$lambda$1(this.mOwner, (FqName)fqName);
  }
}
