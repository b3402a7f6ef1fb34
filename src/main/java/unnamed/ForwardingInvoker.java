/*
 * Adapts a KotlinTypeHolder helper to UnaryFunction, casting each argument to KotlinTypeRef and
 * forwarding it with the owner.
 */
package unnamed;

class ForwardingInvoker implements UnaryFunction {

	public ForwardingInvoker(KotlinTypeHolder owner) {
		this.owner = owner;
	}

	@Override
	public Object invoke(Object obj) {
		return KotlinTypeHolder.supertypes$lambda$7$lambda$3(owner, (KotlinTypeRef) obj);
	}

	private final KotlinTypeHolder owner;
}
