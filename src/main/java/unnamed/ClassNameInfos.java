/*
 * Builds a dy6 from an object's runtime simple class name, with null as its second argument.
 */
package unnamed;

public final class ClassNameInfos {
	
	public static dy6 of(Object obj) {
		Class<? extends Object> clazz = obj.getClass();
		String simpleName = clazz.getSimpleName();
		return new dy6(simpleName, null);
	}
	
}
