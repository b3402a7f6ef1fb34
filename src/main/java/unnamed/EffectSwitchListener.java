package unnamed;

/**
 * The buttons of the light control page's bottom bar, handed to the tab that is shown:
 * power, save as favourite, and the two effect buttons.
 */
public interface EffectSwitchListener {

    void onSwitchClick(boolean isOn);

    void onFavoriteBtnClick(String name);

    void onEffectBtnOne();

    void onEffectBtnTwo();
}
