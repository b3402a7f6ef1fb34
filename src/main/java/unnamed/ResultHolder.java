/*
 * Keeps the last result passed to setResult, replacing any earlier one.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ResultHolder<T extends StatusResult> {

    private StatusResult result;

    public void setResult(@NonNull T result) {
        this.result = result;
    }
}
