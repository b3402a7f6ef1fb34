/*
 * Turns a list of LightEffectBean into a JSON string with Gson and back, so such lists can be kept
 * as text.
 */
package soldafen.nginx.annularlight.entity.effecticcker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LightEffectBeanConverter {

    Gson gson = new Gson();

    public String someObjectListToString(List<LightEffectBean> someObjects) {
        return gson.toJson(someObjects);
    }

    /**
     * A null string yields an immutable empty list, so callers must copy it before adding to it.
     */
    public List<LightEffectBean> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }
        // 1.创建一个Type对象
        Type listType = new TypeToken<List<LightEffectBean>>() {
        }.getType();
        // The TypeToken keeps the element type that erasure would lose, so Gson builds
        // LightEffectBean objects.
        return gson.fromJson(data, listType);
    }
}
