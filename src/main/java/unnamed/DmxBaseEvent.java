package unnamed;

import java.util.List;

/**
 * DMX 光效结果：成功与否、涉及的光效、提示文字 (carried by DMXResultEvent for upload, share,
 * OSS download and the system-effects pull). The effects are the user's effect rows
 * (Effect), which DMXSyncUtils passes around as Effect; effects may be null.
 */
public class DmxBaseEvent {

    private final boolean suc;
    private final List<? extends Effect> effects;
    private String strMessage;

    public DmxBaseEvent(boolean suc, List<? extends Effect> effects) {
        this.suc = suc;
        this.effects = effects;
    }

    public boolean isSuc() {
        return suc;
    }

    @SuppressWarnings("unchecked")
    public List<Effect> getEffects() {
        return (List<Effect>) (List<?>) effects;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }
}
