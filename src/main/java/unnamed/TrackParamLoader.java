/*
 * Loads the signed-in user's saved effects for a track from the local DBFlow database and turns
 * each one into a realtime or timelapse parameter object. Both loaders choose a stored type code
 * from the track's length tag. They then query Effect rows that match the user's email and that
 * type, skipping rows with DELETED sync status. Each row's effect JSON is parsed with Gson, and
 * toParam receives the row's name, device MAC and time. The name helpers format a string resource
 * and pass it through DataSyncUtils2.getEffectUsefulName.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.datasync.RealtimeJson;
import soldafen.nginx.annularlight.entity.datasync.TimelapseJson;

public class TrackParamLoader {
    public static List<RealtimeParam> getRealtimeParamCollectionByTrack(ERTrack track) {
        int type;
        // The 120 tag maps to 12, the 100 tag to 10, and any other tag falls back to 8.
        if (track.getTagCode() == ERTrack.LENGTH_120.getTagCode()) {
            type = 12;
        } else if (track.getTagCode() == ERTrack.LENGTH_100.getTagCode()) {
            type = 10;
        } else {
            type = 8;
        }
        // This query runs on the calling thread; if App.getInstance().user is null, it throws
        // before querying. Rows whose realStatus equals the DELETED code are left out, and every
        // other status is kept.
        List<Effect> collects = SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.userEmail.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.type.eq(type))
                .and(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .queryList();
        List<RealtimeParam> l = new ArrayList<>();
        // An empty query result gives an empty list, never null.
        for (Effect e : collects) {
            try {
                RealtimeJson json = GsonUtils.fromJson(e.getEffectString(), RealtimeJson.class);
                RealtimeParam param = json.toParam(e.getCollectName(), e.getDevicesMac(), e.getDataTime());
                l.add(param);
            } catch (Exception jsonSyntaxException) {
                LogUtils.e(jsonSyntaxException);
            }
        }
        return l;
    }

    public static List<TimelapseParam> getTimelapseParamCollectionByTrack(ERTrack track) {
        int type;
        // Timelapse codes are one above the realtime codes for the same length: 13, 11 and 9.
        if (track.getTagCode() == ERTrack.LENGTH_120.getTagCode()) {
            type = 13;
        } else if (track.getTagCode() == ERTrack.LENGTH_100.getTagCode()) {
            type = 11;
        } else {
            type = 9;
        }
        // This query matches the realtime one except for the type code.
        List<Effect> collects = SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.userEmail.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.type.eq(type))
                .and(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .queryList();
        List<TimelapseParam> l = new ArrayList<>();
        // An entry that fails to parse is logged and skipped, as in the realtime list.
        for (Effect e : collects) {
            try {
                TimelapseJson json = GsonUtils.fromJson(e.getEffectString(), TimelapseJson.class);
                TimelapseParam param = json.toParam(e.getCollectName(), e.getDevicesMac(), e.getDataTime());
                l.add(param);
            } catch (Exception jsonSyntaxException) {
                LogUtils.e(jsonSyntaxException);
            }
        }
        return l;
    }

    /**
     * 动态的收藏名
     */
    public static String getTimelapseUsefulName() {
        // Formats the collect string with an empty argument, so the placeholder comes out blank,
        // and returns whatever getEffectUsefulName makes from that text.
        return DataSyncUtils2.getEffectUsefulName(StringUtils.getString(R.string.er1_timelapse_collect_format, ""));
    }

    /**
     * 动态的收藏名
     */
    public static String getRealtimeUsefulName() {
        return DataSyncUtils2.getEffectUsefulName(StringUtils.getString(R.string.er1_realtime_collect_format, ""));
    }

    public static String getTimelapseShootingHistoryUsefulName() {
        // Unlike the two collect names, the shooting-history string is used without a format
        // argument.
        return DataSyncUtils2.getEffectUsefulName(StringUtils.getString(R.string.shoot_history));
    }
}
