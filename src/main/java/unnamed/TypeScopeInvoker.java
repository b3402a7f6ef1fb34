/*
 * One-argument function that captures a type constructor, a member list, a member-scope function,
 * a flag and property info. On invoke it forwards them, together with its argument, to a
 * TypeFactory lambda and returns that lambda's result.
 */
package unnamed;

import java.util.List;

class TypeScopeInvoker implements Function1 {
    private final TypeConstructor typeContext;
    private final List members;
    private final MemberScopeFunction memberScopeFunction;
    private final boolean nonTrivialOnly;
    private final PropertyInfo scopeProvider;

    public TypeScopeInvoker(TypeConstructor typeConstructor,
                                                         List members,
                                                         MemberScopeFunction memberScopeFunction,
                                                         boolean nonTrivialOnly,
                                                         PropertyInfo scopeProvider) {
        this.typeContext = typeConstructor;
        this.members = members;
        this.memberScopeFunction = memberScopeFunction;
        this.nonTrivialOnly = nonTrivialOnly;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to KotlinTypeRefiner, so an argument of any other type throws
        // ClassCastException. The five captured values are passed in constructor order, followed
        // by the refiner.
        return TypeFactory.simpleTypeWithNonTrivialMemberScope$lambda$4(
                this.typeContext, this.members, this.memberScopeFunction, this.nonTrivialOnly, this.scopeProvider,
                (kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner) obj);
    }
}
