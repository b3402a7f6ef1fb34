package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import soldafen.nginx.annularlight.R;

/**
 * The app's image binding adapters: device icons by light type, selection and delete states,
 * battery icons, and pictures loaded with Glide from a URL or a file path.
 */
public class IconBindingAdapter {

    private IconBindingAdapter() {
    }

    /** Device icon of the light type: the lit picture while the light is on, the dark one while off. */
    @BindingAdapter({"iconType", "iconOn"})
    public static void setIconSrc(ImageView view, int lightType, boolean isOn) {
        view.setImageResource(isOn ? DeviceConfigHelper.getDeviceLightImageId(lightType)
                : DeviceConfigHelper.getDeviceDarkImageId(lightType));
    }

    /** Check mark of a selectable row. */
    @BindingAdapter("selectSrc")
    public static void setSrc(ImageView view, boolean selected) {
        view.setImageResource(selected ? R.mipmap.icon_selected : R.mipmap.icon_not_selected);
    }

    /** Delete button of the multi-delete page: full strength only while something can be deleted. */
    @BindingAdapter("deleteSrc")
    public static void setDeleteSrc(ImageView view, boolean canDelete) {
        view.setImageResource(R.mipmap.multi_delete_icon_delete_enabled);
        view.setEnabled(canDelete);
        view.setAlpha(canDelete ? 1f : 0.4f);
    }

    /** Battery icon; the view models hand in the mipmap id of the level (0 while no model is bound). */
    @BindingAdapter("batteryIcon")
    public static void setBatteryIcon(ImageView view, int iconId) {
        view.setImageResource(iconId);
    }

    /** Effect picture: the effect number (category * 3 + A/B/C) picks the level of the view's drawable. */
    @BindingAdapter("effectSrc")
    public static void showEffectSrc(ImageView view, int effectIndex) {
        view.setImageLevel(Math.max(effectIndex, 0));
    }

    /** Picture from a URL; an empty URL leaves the view as it is. */
    @BindingAdapter("imageSrc")
    public static void showImageSrc(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Picture from a URL with a placeholder resource (0 for none). */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView view, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /** Feedback picture slot: the chosen photo file, or the add sign while the slot is empty. */
    @BindingAdapter("reportImage")
    public static void setReportImage(ImageView view, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Glide.with(view.getContext()).clear(view);
            view.setImageResource(android.R.drawable.ic_input_add);
            return;
        }
        Glide.with(view.getContext()).load(new File(filePath)).into(view);
    }
}
