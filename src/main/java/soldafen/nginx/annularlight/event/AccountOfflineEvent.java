/*
 * A data-free marker whose type alone is the message it carries.
 */
package soldafen.nginx.annularlight.event;

public class AccountOfflineEvent {
    public AccountOfflineEvent() {
    }
}
