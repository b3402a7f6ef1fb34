package unnamed;

import soldafen.nginx.annularlight.R;

/**
 * 删除收藏确认: the {@link CommonDialog} that asks before a DL200 favourite is deleted. The
 * caller's positive listener does the delete.
 */
public class DeleteFavoriteDialog extends CommonDialog {

    public DeleteFavoriteDialog() {
        setTitle(R.string.delete);
        setMessageText(R.string.er1_delete_favorites_tips);
        setOnNegativeButtonListener(R.string.cancel, null);
        setOnPositiveButtonListener(R.string.delete, null);
    }
}
