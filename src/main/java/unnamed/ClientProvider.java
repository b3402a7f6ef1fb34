/*
 * Declares one method that hands out a ProvidedClient whenever a caller asks for one.
 */
package unnamed;

public interface ClientProvider {

	ProvidedClient getClient();
}
