/*
 * Holds a concurrent instance map, and outside code creates it only through the token-taking
 * constructor.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class ServiceCache {

    private final ConcurrentMap instances;

    private ServiceCache() {
        this.instances = new ConcurrentHashMap();
    }

    ServiceCache(ServiceCacheToken token) {
        this();
    }
}
