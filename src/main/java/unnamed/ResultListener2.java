/*
 * Single-method callback delivering a success flag and two string lists.
 */
package unnamed;

import java.util.List;

public interface ResultListener2 {
    public abstract void onResult(boolean success, List<String> fileNames, List<String> videoList);
}
