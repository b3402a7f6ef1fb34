package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the Effect table (the fields of Effect). The sync code names the server id
 * effectId, the DMX source dmxType effectSource and the ai flag aiEffect; email, emailName and
 * userEmail are one column, as are collectName, NAME and effectName.
 */
public final class EffectCollectColumns {

    public static final Property<Integer> id = new Property<>(Effect.class, "id");
    public static final Property<String> collectName = new Property<>(Effect.class, "collectName");
    public static final Property<String> NAME = new Property<>(Effect.class, "collectName");
    public static final Property<String> effectName = new Property<>(Effect.class, "collectName");
    public static final Property<String> userEmail = new Property<>(Effect.class, "userEmail");
    public static final Property<String> email = new Property<>(Effect.class, "userEmail");
    public static final Property<String> emailName = new Property<>(Effect.class, "userEmail");
    public static final Property<Integer> type = new Property<>(Effect.class, "type");
    public static final Property<Integer> effectType = new Property<>(Effect.class, "type");
    public static final Property<String> effectString = new Property<>(Effect.class, "effectString");
    public static final Property<Long> dataTime = new Property<>(Effect.class, "dataTime");
    public static final Property<Long> topTime = new Property<>(Effect.class, "topTime");
    public static final Property<Long> effectId = new Property<>(Effect.class, "serverId");
    public static final Property<Integer> realStatus = new Property<>(Effect.class, "realStatus");
    public static final Property<Boolean> aiEffect = new Property<>(Effect.class, "ai");
    public static final Property<Integer> effectSource = new Property<>(Effect.class, "dmxType");

    private EffectCollectColumns() {
    }
}
