/*
 * Reads and clears per-device parameter rows kept with DBFlow, keyed by a device MAC string. One
 * async transaction deletes a device's page status and manual rows, plus its realtime and
 * timelapse rows flagged as page status. The getters each fetch one matching row synchronously,
 * and getERTrack maps a parameter's length to a track band.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.ManualParam_Table;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.TimelapseParam_Table;

public class ParamRepository {
  public static void deletePageStatusByMac(final String mac) {
    // All four deletes share one transaction wrapper; execute runs it off the calling thread and
    // returns before the deletes finish, and their counts are only logged.
    FlowManager.getDatabase(Migrations.class).beginTransactionAsync(wrapper -> {
          final long psCount = SQLite.delete(PageStatus.class).where(PageStatus_Table.deviceMac.eq(mac)).executeUpdateDelete(wrapper);
      final long manCount = SQLite.delete(ManualParam.class).where(ManualParam_Table.deviceMac.eq(mac)).executeUpdateDelete(wrapper);
      final long rtCount = SQLite.delete(RealtimeParam.class).where(RealtimeParam_Table.deviceMac.eq(mac)).and(RealtimeParam_Table.isPageStatus.eq(true)).executeUpdateDelete(wrapper);
      final long timeLapseCount = SQLite.delete(TimelapseParam.class).where(TimelapseParam_Table.deviceMac.eq(mac)).and(TimelapseParam_Table.isPageStatus.eq(true)).executeUpdateDelete(wrapper);
      LogUtils.d(mac, psCount, manCount, rtCount, timeLapseCount);
    }).error((BaseTransaction, e) -> {
            LogUtils.e(e.getMessage());
    }).execute();
  }
  
  public static ERTrack getERTrack(ABParam param) {
    int length = param.getLength();
    // Bands are checked in enum declaration order with an inclusive minimum and exclusive maximum,
    // so a length equal to one band's max falls to the next band; a length in no band gives
    // LENGTH_80.
    for (ERTrack track : ERTrack.values()) {
      if (track.getMinLength() <= length && length < track.getMaxLength())
        return track; 
    } 
    return ERTrack.LENGTH_80;
  }
  
  public static ManualParam getLastManualParam(String mac) {
    // An empty property array selects all columns; querySingle returns one matching row.
    return SQLite.select(new IProperty<?>[0]).from(ManualParam.class).where(ManualParam_Table.deviceMac.eq(mac)).querySingle();
  }
  
  public static RealtimeParam getLastRealtimeParam(String mac) {
    return SQLite.select(new IProperty<?>[0]).from(RealtimeParam.class).where(RealtimeParam_Table.deviceMac.eq(mac)).and(RealtimeParam_Table.isPageStatus.eq(true)).querySingle();
  }
  
  public static TimelapseParam getLastTimelapseParam(String mac) {
    return SQLite.select(new IProperty<?>[0]).from(TimelapseParam.class).where(TimelapseParam_Table.deviceMac.eq(mac)).and(RealtimeParam_Table.isPageStatus.eq(true)).querySingle();
  }
  
  public static PageStatus getPageStatus(String mac) {
    return SQLite.select(new IProperty<?>[0]).from(PageStatus.class).where(PageStatus_Table.deviceMac.eq(mac)).querySingle();
  }
}
