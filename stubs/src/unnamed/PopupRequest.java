// Stand-in for XPopup's entry class XPopup and its Builder (library not served by any registry).
package unnamed;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;

/** Builds popups: the options set here are handed to the popup that asCustom/asLoading returns. */
public class PopupRequest {

    private PopupRequest() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean autoOpenSoftInput;
        private PopupType popupType = PopupType.Center;
        private PopupAnimation popupAnimation;
        private int navigationBarColor;
        private int animationDuration = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null argument here, or to dismissOnTouchOutside or autoOpenSoftInput, throws
         * NullPointerException when it is unboxed into the boolean field in this stub, unlike
         * XPopup, whose builder stores the Boolean as given.
         */
        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean value) {
            autoOpenSoftInput = value;
            return this;
        }

        public Builder popupType(PopupType type) {
            popupType = type;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupAnimation = animation;
            return this;
        }

        public Builder navigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        public Builder animationDuration(int duration) {
            animationDuration = duration;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            popup.popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            popup.popupInfo.popupType = popupType;
            popup.popupInfo.popupAnimation = popupAnimation;
            popup.popupInfo.navigationBarColor = navigationBarColor;
            popup.popupInfo.animationDuration = animationDuration;
            return popup;
        }

        public LoadingPopupView asLoading(String title, int layoutId) {
            LoadingPopupView popup = new LoadingPopupView(context, layoutId);
            popup.setTitle(title);
            asCustom(popup);
            return popup;
        }
    }

    public static class PopupBuilder extends Builder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
