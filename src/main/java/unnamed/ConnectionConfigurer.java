/*
 * Declares a single callback that is handed an HttpURLConnection.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * Function: 连接配置器
 */
public interface ConnectionConfigurer {

    void config(HttpURLConnection conn);
}
