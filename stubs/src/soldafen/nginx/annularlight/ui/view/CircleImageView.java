// Stand-in for hdodenhof's CircleImageView as bundled under the app's package: hands on to the
// served library (de.hdodenhof:circleimageview), which does the work.
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** A round-cropped ImageView. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
