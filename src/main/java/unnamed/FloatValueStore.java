/*
 * Keeps floats in a two-level map, keyed by a target object and then a name, each name owning a
 * float array indexed by loc. Reads report Float.NaN for anything missing, and writes create or
 * grow the array in place so loc fits.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatValueStore {
    HashMap<Object, HashMap<String, float[]> > values = new HashMap<Object, HashMap<String, float[]> >();

    /**
     * Returns NaN when the target, name or array is absent or loc is at or past the end; a
     * negative loc passes these checks and the array read throws.
     */
    public float getFloatValue(Object targetID, String name, int loc) {
        if (!values.containsKey(targetID)) {
            return Float.NaN;
        }

        HashMap<String, float[]> get = values.get(targetID);
        if (get == null || !get.containsKey(name)) {
            return Float.NaN;
        }

        float[] targetFloat = get.get(name);
        if (targetFloat == null) {
            return Float.NaN;
        }

        if (targetFloat.length <= loc) {
            return Float.NaN;
        } else {
            return targetFloat[loc];
        }
    }

    public void setFloatValue(Object targetID, String name, int loc, float value) {
        if (!values.containsKey(targetID)) {
            HashMap<String, float[]> v = new HashMap<String, float[]>();
            // New arrays have length loc + 1 with zeros elsewhere: loc 3 gives [0, 0, 0, value],
            // so slots 0 to 2 read back as 0, not NaN.
            float[] targetFloat = new float[loc + 1];
            targetFloat[loc] = value;
            v.put(name, targetFloat);
            values.put(targetID, v);
            return;
        }

        HashMap<String, float[]> get = values.get(targetID);
        if (get == null) {
            get = new HashMap();
        }

        if (!get.containsKey(name)) {
            float[] targetFloat = new float[loc + 1];
            targetFloat[loc] = value;
            get.put(name, targetFloat);
            values.put(targetID, get);
        } else {
            float[] c = get.get(name);
            if (c == null) {
                c = new float[0];
            }

            if (c.length <= loc) {
                // Growing copies old values and pads with zeros; length 2 and loc 4 give length 5.
                c = Arrays.copyOf(c, loc + 1);
            }

            c[loc] = value;
            get.put(name, c);
        }
    }
}
