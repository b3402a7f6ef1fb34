/*
 * Shared INSTANCE of a one-argument function: invoke casts its argument to f and returns
 * CheckRegistry.checks$lambda$2 of it.
 */
package unnamed;

class ChecksLambdaFunction implements OneArgFunction {
   public static final ChecksLambdaFunction INSTANCE = new ChecksLambdaFunction();

   public ChecksLambdaFunction() {}

   @Override
   public Object invoke(final Object p0) {
      return CheckRegistry.checks$lambda$2((kotlin.reflect.jvm.internal.impl.descriptors.f)p0);
   }
}
