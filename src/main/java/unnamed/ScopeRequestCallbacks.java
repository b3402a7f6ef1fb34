/*
 * Callbacks to start a request, repeat it for given permissions, finish, and reach both scopes.
 */
package unnamed;

import java.util.List;

public interface ScopeRequestCallbacks {
    void finish();
    ExplainScope getExplainScope();
    ForwardScope getForwardScope();
    void request();
    void requestAgain(List<String> permissions);
}
