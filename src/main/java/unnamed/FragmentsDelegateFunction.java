/*
 * No-argument function that keeps one MemberScopeOwner and, on each invoke, returns
 * MemberScopeOwner.fragments_delegate$lambda$0 applied to it.
 */
package unnamed;

class FragmentsDelegateFunction implements NoArgFunction {
   private final MemberScopeOwner owner;

   public FragmentsDelegateFunction(MemberScopeOwner owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return MemberScopeOwner.fragments_delegate$lambda$0(this.owner);
   }
}
