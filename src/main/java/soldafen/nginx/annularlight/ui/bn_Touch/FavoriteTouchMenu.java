package soldafen.nginx.annularlight.ui.bn_Touch;

import android.app.Activity;

import unnamed.Effect;

/**
 * Opens the detail overlay (FavoriteTouchWidget) of one favorite over an activity. init builds the
 * overlay for the favorite; registerView hands it the listener and shows it; hide removes it.
 * Without init, registerView shows nothing.
 */
public class FavoriteTouchMenu {
    private FavoriteTouchWidget widget;
    private Activity activity;

    /**
     * Builds the overlay. The arguments go to FavoriteTouchWidget as they are: the favorite,
     * invoking mode, the host activity, decimal intensity display, the group id (interval mode)
     * and the two AP600C flags.
     */
    public void init(Effect effect, boolean isInvoking, Activity activity, boolean showDecimal,
                     int intervalMode, boolean intervalFlagA, boolean intervalFlagB) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.widget = new FavoriteTouchWidget(effect, isInvoking, activity, showDecimal,
                intervalMode, intervalFlagA, intervalFlagB);
    }

    public boolean isInit() {
        return widget != null;
    }

    public void registerView(FavoriteTouchWidget.TouchListener listener) {
        if (widget != null) {
            widget.setTouchListener(listener);
            widget.show(activity);
        }
    }

    public void hide() {
        if (widget != null && activity != null) {
            widget.hide(activity);
        }
    }
}
