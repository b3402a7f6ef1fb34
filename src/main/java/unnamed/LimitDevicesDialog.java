/*
 * A DialogFragment that shows a reminder layout on a transparent window background and closes when
 * its confirm text is tapped.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

public class LimitDevicesDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_limit_thirty_devices_remind,container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tvConfirm)).setOnClickListener(v -> dismiss());
        // The click handler is set before super runs. It calls dismiss(), which closes the
        // fragment's dialog.
        super.onViewCreated(view, savedInstanceState);
    }
}
