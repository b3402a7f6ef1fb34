/*
 * Appends a HashMap of strings to a StringBuilder as one flat JSON object. Keys and values are
 * written between quotes exactly as given, and a null value becomes a bare null, e.g.
 * {"a":"1","b":null}.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;

/**
 * A utility class writing a HashMap of Strings to json format.
 */
@KeepForSdk
public class StringMapJsonWriter {

    @KeepForSdk
    public static void writeStringMapToJson(@NonNull StringBuilder outputBuilder, @NonNull HashMap<String, String> params) {
        outputBuilder.append("{");
        boolean first = true;
        // Entries follow HashMap iteration order; the first flag places a comma before every entry
        // except the first, so an empty map gives {}.
        for (String key : params.keySet()) {
            if (!first) {
                outputBuilder.append(",");
            }
            String value = params.get(key);
            outputBuilder.append("\"");
            outputBuilder.append(key);
            outputBuilder.append("\":");
            if (value == null) {
                outputBuilder.append("null");
            } else {
                outputBuilder.append("\"");
                outputBuilder.append(value);
                outputBuilder.append("\"");
            }
            first = false;
        }
        outputBuilder.append("}");
    }
}
