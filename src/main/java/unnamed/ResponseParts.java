/*
 * Gives separate okio Sources for a response's header and body, plus close.
 */
package unnamed;

import androidx.annotation.NonNull;

import okio.Source;

interface ResponseParts {
    void close();

    @NonNull
    Source headerSource();

    @NonNull
    Source bodySource();
}
