/*
 * Creates a platform ContentInfo.Builder from the given ClipData and source value.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ClipDataBuilders {
    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
