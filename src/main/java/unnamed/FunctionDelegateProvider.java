/*
 * Exposes one getter that returns a Kotlin Function delegate.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.Function;

@SinceKotlin(version = "1.4")
public interface FunctionDelegateProvider {
   Function<?> getFunctionDelegate();
}
