/*
 * Starts the ER1 favourites screen with a tab index and the track's tag code, and turns its reply
 * into an Effect looked up by the name it returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import soldafen.nginx.annularlight.activity.ERFavoritesActivity;
import soldafen.nginx.annularlight.entity.ERTrack;

/**
 * Opens the ER1 favourites on a tab (0 realtime, 1 timelapse) for a track length, and hands back
 * the preset the user chose, or null.
 */
public class FavoritesContract extends ActivityResultContract<Pair<Integer, ERTrack>, Effect> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Pair<Integer, ERTrack> input) {
        Intent intent = new Intent(context, ERFavoritesActivity.class);
        intent.putExtra("extra_page_number", input.first);
        // input.second must be non-null; only its tag code is sent.
        intent.putExtra("extra_track_tag_code", input.second.getTagCode());
        return intent;
    }

    @Nullable
    @Override
    public Effect parseResult(int resultCode, @Nullable Intent intent) {
        // A cancel, any other result code, a missing intent or a missing name all give null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        String name = intent.getStringExtra("extra_param_name");
        return name == null ? null : DataSyncUtils2.getEffectByName(name);
    }
}
