/*
 * Confirmation dialog for deleting the item at a fixed position. It inflates dialog_dmx_effect_del
 * over a transparent window background and wires the cancel and delete text views to a single
 * click handler. Cancel only dismisses. Delete dismisses and then reports the stored position to
 * the listener, which is optional and may be set any time before the click.
 */
package unnamed;

import android.content.Context;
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

public class DeleteDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView cancelView;
    private Context context;
    private TextView deleteView;
    private OnDelClickListener delListener;
    /**
     * Index handed back unchanged to onDelClick.
     */
    private int position;

    public interface OnDelClickListener {
        void onDelClick(int i);
    }

    public DeleteDialogFragment(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        this.cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        this.cancelView.setOnClickListener(this);
        this.deleteView = (TextView) view.findViewById(R.id.tv_delete);
        this.deleteView.setOnClickListener(this);
        super.onViewCreated(view, bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Color 0 is fully transparent, so only the inflated layout is drawn; getDialog() must be
        // non-null here, as it is when the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return layoutInflater.inflate(R.layout.dialog_dmx_effect_del, viewGroup);
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.delListener = onDelClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_delete) {
            // Dismisses before the callback, so the listener runs with the dialog already closing.
            dismiss();
            OnDelClickListener onDelClickListener = this.delListener;
            if (onDelClickListener != null) {
                onDelClickListener.onDelClick(this.position);
            }
        }
    }
}
