/*
 * Static helpers over the local DBFlow tables for devices, light groups, scenes, favorites and
 * effects. Most calls are scoped to the account email in App.getInstance().user and often to
 * App.getInstance().currentScene, so both must be set first. Rows carry a DataSyncStatus
 * realStatus: most reads drop DELETED rows but keep status-less ones, edits move NORMAL or EDIT
 * rows to EDIT and leave ADD rows alone, and removals delete ADD rows while flagging the others
 * DELETED. Name helpers probe for a free name with growing suffixes and then a timestamp. Channel
 * helpers number groups by scene position and group position.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import unnamed.TimeUtils;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.ShootingHistory;
import soldafen.nginx.annularlight.event.FavEffectRefreshEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * All members are static and the class keeps no instance state. The shared mutable pieces are
 * excludedEffectTypes and the user and current scene read through App.getInstance() on each call,
 * so results change whenever the active account or scene changes.
 */
public class DataSyncUtils2 {

    // effect types left out of the scene favorites lists
    public static List<Integer> excludedEffectTypes = new ArrayList<>();

    static {
        // The list is public, static and mutable. getFavByScene and getFavCountByScene pass it to
        // notIn when each query runs, so any entry added or removed elsewhere changes which
        // favorites those methods return and count.
        excludedEffectTypes.add(7);
        excludedEffectTypes.add(8);
        excludedEffectTypes.add(9);
        excludedEffectTypes.add(10);
        excludedEffectTypes.add(11);
        excludedEffectTypes.add(12);
        excludedEffectTypes.add(13);
        excludedEffectTypes.add(20);
        excludedEffectTypes.add(21);
        excludedEffectTypes.add(22);
        excludedEffectTypes.add(23);
        excludedEffectTypes.add(40);
        excludedEffectTypes.add(41);
        excludedEffectTypes.add(42);
        excludedEffectTypes.add(43);
        excludedEffectTypes.add(45);
        excludedEffectTypes.add(46);
        excludedEffectTypes.add(47);
        excludedEffectTypes.add(48);
    }

    /**
     * Returns the first group name the current account does not use yet: the bare prefix, then the
     * prefix plus a space and a bracketed counter. For prefix "Group" where "Group" and "Group
     * (1)" exist, the probes run "Group", "Group (1)", "Group (2)" and it returns "Group (2)".
     * Each probe is one database query, so a crowded prefix can cost up to ten thousand lookups.
     */
    public static String getGroupUsefulName(String prefix) {
        int postfixNumber = 0;

        String postfixNumberString = null;

        // The counter runs from 0 through 9999 inclusive, so at most 10000 names are tried before
        // the timestamp fallback.
        while (postfixNumber <= 9999) {

            if (postfixNumber == 0) {
                postfixNumberString = "";
            } else {
                postfixNumberString = "(" + postfixNumber + ")";
            }

            String checkName;
            // Counter 0 yields an empty suffix, which this check turns into the bare prefix with
            // no trailing space.
            if (StringUtils.isTrimEmpty(postfixNumberString)) {
                checkName = prefix;
            } else {
                checkName = prefix + " " + postfixNumberString;
            }

            if (isGroupNameAvailable(checkName)) {
                return checkName;
            }

            postfixNumber++;
        }

        // Reached only when all 10000 suffixed names are taken; the result may be null, as
        // getGroupUsefulNameWithTimestamp shows.
        return getGroupUsefulNameWithTimestamp(prefix);
    }

    /**
     * Appends the current time as fourteen digits in yyyyMMddHHmmss form directly to the prefix,
     * with no separator. Returns null when even that name exists for the account, so callers must
     * handle null.
     */
    public static String getGroupUsefulNameWithTimestamp(String prefix) {
        String nowDateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));
        String checkName = prefix + nowDateString;
        if (isGroupNameAvailable(checkName)) {
            return checkName;
        }
        return null;
    }

    /**
     * Convenience overload that supplies the current account email and a writable handle to the
     * DatabaseMigrations2 database.
     */
    public static String getSceneUsefulName(String prefix) {
        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        return getSceneUsefulName(prefix, App.getInstance().user.getEmail(), realm);
    }

    public static String getSceneUsefulName(String prefix, String emailName) {
        return getSceneUsefulName(prefix, emailName, FlowManager.getWritableDatabase(DatabaseMigrations2.class));
    }

    /**
     * Scene names use a space and a two-digit counter. For prefix "Scene" the probes are "Scene",
     * "Scene 01" ... "Scene 09", "Scene 10", then "Scene 100" and on. Each name is checked against
     * the scenes of emailName through the given database handle.
     */
    public static String getSceneUsefulName(String prefix, String emailName, DatabaseWrapper realm) {

        int postfixNumber = 0;

        String postfixNumberString = null;

        while (postfixNumber <= 9999) {

            if (postfixNumber == 0) {
                postfixNumberString = "";
            } else if (postfixNumber < 10) {
                postfixNumberString = 0 + "" + postfixNumber;

            } else {
                postfixNumberString = "" + postfixNumber;
            }

            String checkName;
            if (StringUtils.isTrimEmpty(postfixNumberString)) {
                checkName = prefix;
            } else {
                checkName = prefix + " " + postfixNumberString;
            }

            if (isSceneNameAvailable(checkName, emailName, realm)) {
                return checkName;
            }

            postfixNumber++;
        }

        return getSceneUsefulNameWithTimestamp(prefix, emailName, realm);
    }

    /**
     * Same fallback as the group variant, except that a space separates the prefix from the
     * fourteen timestamp digits. Null means the timestamped name was also taken.
     */
    public static String getSceneUsefulNameWithTimestamp(String prefix, String emailName, DatabaseWrapper realm) {
        String nowDateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));
        String checkName = prefix + " " + nowDateString;
        if (isSceneNameAvailable(checkName, emailName, realm)) {
            return checkName;
        }
        return null;
    }

    /**
     * A collection name is free when no favorite of the current account in the current scene has
     * it as collectName. The status is not checked, so a row flagged DELETED still holds its name.
     */
    public static boolean isSceneCollectionNameAvailable(String name) {
        UserLightFavorites addInfo = SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.collectName.eq(name))
                .and(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail())).and(UserLightFavoritesAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId())).querySingle();
        return addInfo == null;
    }

    /**
     * Ignores realStatus, so a scene that is flagged DELETED but still stored keeps its name taken
     * for that email.
     */
    public static boolean isSceneNameAvailable(String name, String emailName, DatabaseWrapper realm) {
        SoldafenScene neeworldScene = SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.sceneName.eq(name))
                .and(SoldafenSceneModelAdapter.emailName.eq(emailName)).querySingle(realm);
        return neeworldScene == null;
    }

    /**
     * Group names are unique per account email across all scenes and statuses here, including rows
     * flagged DELETED.
     */
    public static boolean isGroupNameAvailable(String name) {
        LightGroup deviceGroup = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.groupName.eq(name))
                .and(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail())).querySingle();
        return deviceGroup == null;
    }

    /**
     * Uses a writable handle to the DatabaseMigrations2 database; the overload shows how the group
     * is found or created.
     */
    public static LightGroup getDefaultGroup() {
        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        return getDefaultGroup(realm);
    }

    /**
     * Returns the account's first group whose name equals the default-group string in any locale,
     * scanning groups in name order. If none matches, it creates and saves a new group with the
     * default name in the current locale. A later call finds that saved group, so repeated calls
     * do not pile up duplicates while the name stays the same.
     */
    public static LightGroup getDefaultGroup(DatabaseWrapper realm) {
        List<LightGroup> groups = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                .groupBy(DeviceGroupColumns.groupName).orderBy(OrderBy.fromProperty(DeviceGroupColumns.groupName)).queryList(realm);
        // Because of the groupBy on groupName, only one row per distinct name is examined, so
        // duplicate names are looked at once.
        if (!groups.isEmpty()) {
            for (LightGroup mesh : groups) {

                if (isDefaultGroup(mesh)) {
                    LogUtils.d(mesh.toString());
                    return mesh;
                }
            }
        }

        // The new group gets only an email and a name; its ids, scene and status keep whatever
        // LightGroup holds before save.
        LightGroup mesh = new LightGroup();
        mesh.setEmailName(App.getInstance().user.getEmail());

        mesh.setGroupName(StringUtils.getString(R.string.default_group));


        mesh.save(realm);
        return mesh;
    }

    public static boolean isDefaultGroup(LightGroup mesh) {
        String default_str = mesh.getGroupName();
        return isDefaultGroup(default_str);
    }

    /**
     * Matching against the default-group string from every locale lets a group created under
     * another device language still count as the default.
     */
    public static boolean isDefaultGroup(String default_str) {
        List<String> localeStringList = LocaleUtils.getAllLocaleStringById(R.string.default_group);
        return localeStringList.contains(default_str);
    }

    /**
     * After a group has been synced, rewrites the group ids on every device of the account that
     * lists either its local id or its server id. Nothing happens when hasSync() is false. Both
     * single id columns are set and both ids are added to the id lists, so a device that knew only
     * one of the two ids ends up with both.
     */
    public static void updateGroupId(LightGroup lightGroup, DatabaseWrapper realm) {
        if (lightGroup.hasSync()) {
            // First pass: devices in ADD or with no status keep that status and only have their
            // ids changed.
            List<SoldafenDevice> deviceList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull())).queryList();
            for (SoldafenDevice meshDevice : deviceList) {
                if (meshDevice.getGroupIdInts().contains(lightGroup.getGroupId()) || meshDevice.getServerGroupIdInts().contains(lightGroup.getServerId())) {

                    meshDevice.setGroupId(lightGroup.getGroupId());
                    meshDevice.addGroupId(lightGroup.getGroupId());
                    meshDevice.setServerGroupId(lightGroup.getServerId());
                    meshDevice.addServerGroupId(lightGroup.getServerId());

                    meshDevice.update(realm);
                }
            }

            // Second pass: NORMAL or EDIT devices get the same id rewrite and are moved to EDIT.
            // DELETED devices match neither query and are left untouched.
            deviceList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode()))).queryList();

            for (SoldafenDevice meshDevice : deviceList) {
                if (meshDevice.getGroupIdInts().contains(lightGroup.getGroupId()) || meshDevice.getServerGroupIdInts().contains(lightGroup.getServerId())) {

                    meshDevice.setGroupId(lightGroup.getGroupId());
                    meshDevice.addGroupId(lightGroup.getGroupId());
                    meshDevice.setServerGroupId(lightGroup.getServerId());
                    meshDevice.addServerGroupId(lightGroup.getServerId());
                    meshDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
                    meshDevice.update(realm);
                }
            }
        }
    }

    /**
     * Empties the state, effect, parameter, extra and backup data columns and resets stateType to
     * 0 for each listed group id of the current account. The work runs in an asynchronous
     * transaction, so the method returns before any row changes, and a read right after the call
     * may still see the old data.
     */
    public static void clearGroup(List<Integer> groupIds) {

        DatabaseDefinition realm = FlowManager.getDatabase(DatabaseMigrations2.class);
        realm.beginTransactionAsync(databaseWrapper -> {
            for (int id : groupIds) {
                // One UPDATE per id inside the same transaction; an empty list commits a
                // transaction that changes nothing.
                SQLite.update(LightGroup.class).set(DeviceGroupColumns.stateData.eq(""),
                                DeviceGroupColumns.stateExtraData.eq(""),
                                DeviceGroupColumns.effectData.eq(""),
                                DeviceGroupColumns.effectExtraData.eq(""),
                                DeviceGroupColumns.paramData.eq(""),
                                DeviceGroupColumns.paramExtraData.eq(""),
                                DeviceGroupColumns.extraData.eq(""),
                                DeviceGroupColumns.backupData.eq(""),
                                DeviceGroupColumns.stateType.eq(0))
                        .where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                        .and(DeviceGroupColumns.groupId.eq(id)).execute(databaseWrapper);


            }


        }).error((transaction, error) -> {
            // Failures are only logged: no event is posted and the caller is not told. realStatus
            // is not touched by this reset.
            LogUtils.e(error.getMessage());
        }).execute();

    }


    /**
     * Moves the device with this MAC to one group, by local and server id. Because notEq(ADD)
     * never matches a NULL in SQL, the first update covers rows with a non-null status other than
     * ADD or DELETED and sets them to EDIT. The second covers ADD and status-less rows and sets them to ADD.
     * The two WHERE clauses never match the same row, so their order does not change the result.
     */
    public static void updateDeviceGIdByDeviceMac(int groupId, int serverId, String deviceMac) {

        SQLite.update(SoldafenDevice.class).set(DeviceTable.groupId.eq(groupId), DeviceTable.serverGroupId.eq(serverId), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                .where(DeviceTable.email.eq(App.getInstance().user.getEmail())).and(DeviceTable.deviceMac.eq(deviceMac)).and(DeviceTable.realStatus.notEq(DataSyncStatus.ADD.getCode()))
                .and(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .execute();

        SQLite.update(SoldafenDevice.class).set(DeviceTable.groupId.eq(groupId), DeviceTable.serverGroupId.eq(serverId), DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()))
                .where(DeviceTable.email.eq(App.getInstance().user.getEmail())).and(DeviceTable.deviceMac.eq(deviceMac)).and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull()))
                .execute();


    }

    /**
     * Adds each device to the group. Ids are first appended to the in-memory device's id lists,
     * then those lists, the group's single ids and the group's scene ids are written to the row
     * with the same deviceId. A null or empty list does nothing. The passed device objects change
     * in memory, but their realStatus field does not.
     */
    public static void addDeviceToGroup(List<SoldafenDevice> soldafenDeviceList, LightGroup lightGroup) {
        if (soldafenDeviceList == null) {
            return;
        }
        if (!soldafenDeviceList.isEmpty()) {
            for (SoldafenDevice device : soldafenDeviceList) {
                // The lists must be extended before the UPDATEs below, which read them back
                // through getGroupIdList and getServerGroupIdList.
                device.addGroupId(lightGroup.getGroupId());
                device.addServerGroupId(lightGroup.getServerId());


                // For NORMAL or EDIT rows; these are also moved to EDIT.
                SQLite.update(SoldafenDevice.class).set(DeviceTable.groupId.eq(lightGroup.getGroupId()),
                                DeviceTable.groupIdList.eq(device.getGroupIdList()),
                                DeviceTable.serverGroupId.eq(lightGroup.getServerId()),
                                DeviceTable.serverGroupIdList.eq(device.getServerGroupIdList()),
                                DeviceTable.sceneId.eq(lightGroup.getSceneId()),
                                DeviceTable.serverSceneId.eq(lightGroup.getServerSceneId())
                                , DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode())

                        ).where(DeviceTable.deviceId.eq(device.getDeviceId()))
                        .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                        .execute();

                // ADD or status-less rows get the same columns without a status change. The two
                // WHERE clauses never match the same row, and DELETED rows match neither.
                SQLite.update(SoldafenDevice.class).set(DeviceTable.groupId.eq(lightGroup.getGroupId()),
                                DeviceTable.groupIdList.eq(device.getGroupIdList()),
                                DeviceTable.serverGroupId.eq(lightGroup.getServerId()),
                                DeviceTable.serverGroupIdList.eq(device.getServerGroupIdList()),
                                DeviceTable.sceneId.eq(lightGroup.getSceneId()),
                                DeviceTable.serverSceneId.eq(lightGroup.getServerSceneId())
                        ).where(DeviceTable.deviceId.eq(device.getDeviceId()))
                        .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull()))
                        .execute();

            }
        }
    }


    /**
     * Hard-deletes groups, devices and favorites whose sceneId is 0 or NULL, for every account,
     * since no email filter is applied. The counts are taken before the deletes, so the log shows
     * how many rows are about to be removed.
     */
    public static void deleteDirtySceneInfo(DatabaseWrapper realm) {
        //删除空数据
        LogUtils.dTag("DataSyncUtils", "[DirtySceneCleanup] deleting" +
                " groups=" + SQLite.selectCountOf().from(LightGroup.class).where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(0), DeviceGroupColumns.sceneId.isNull())).count(realm) +
                " devices=" + SQLite.selectCountOf().from(SoldafenDevice.class).where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(0), DeviceTable.sceneId.isNull())).count(realm) +
                " favorites=" + SQLite.selectCountOf().from(UserLightFavorites.class).where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(0), UserLightFavoritesAdapter.sceneId.isNull())).count(realm));
        // Each table is cleared on its own through the given handle, so the order among these
        // three statements does not change the result.
        SQLite.delete(LightGroup.class).where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(0), DeviceGroupColumns.sceneId.isNull())).execute(realm);
        SQLite.delete(SoldafenDevice.class).where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(0), DeviceTable.sceneId.isNull())).execute(realm);
        SQLite.delete(UserLightFavorites.class).where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(0), UserLightFavoritesAdapter.sceneId.isNull())).execute(realm);
    }

    /**
     * After a scene has been synced, rewrites sceneId and serverSceneId on every group, device and
     * favorite that references the scene by either id, so rows that knew only the local id also
     * gain the server id. Each table gets two updates split by status, as in updateGroupId: ADD or
     * NULL rows keep their status and NORMAL or EDIT rows become EDIT. DELETED rows are left
     * alone, and nothing is filtered by account.
     */
    public static void updateSceneId(SoldafenScene scene, DatabaseWrapper realm) {
        if (scene.hasSync()) {
            // Group pass for ADD or NULL rows; the next statement handles NORMAL and EDIT, and the
            // two WHERE clauses are disjoint.
            SQLite.update(LightGroup.class).set(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId()))
                    .where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceGroupColumns.realStatus.isNull())).execute(realm);

            SQLite.update(LightGroup.class).set(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId()), DeviceGroupColumns.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                    .where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceGroupColumns.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            // Same two-pass rewrite, here for devices.
            SQLite.update(SoldafenDevice.class).set(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId()))
                    .where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull())).execute(realm);

            SQLite.update(SoldafenDevice.class).set(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId()), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                    .where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            // Same two-pass rewrite, here for favorites.
            SQLite.update(UserLightFavorites.class).set(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId()))
                    .where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), UserLightFavoritesAdapter.realStatus.isNull())).execute(realm);

            SQLite.update(UserLightFavorites.class).set(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId()), UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                    .where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);

        }
    }

    /**
     * Counts the account's groups in the scene that are not flagged DELETED, status-less ones
     * included. A synced scene is matched only by serverSceneId and an unsynced one only by
     * sceneId. The rows are loaded in full and counted through size().
     */
    public static int getGroupNumByScene(SoldafenScene scene) {
        if (scene.hasSync()) {
            return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceGroupColumns.serverSceneId.eq(scene.getServerId())).and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList().size();
        } else {
            return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceGroupColumns.sceneId.eq(scene.getSceneId())).and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList().size();
        }
    }

    /**
     * Device counterpart of getGroupNumByScene, with the same matching and status rules.
     */
    public static int getDeviceNumByScene(SoldafenScene scene) {
        if (scene.hasSync()) {
            return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(DeviceTable.serverSceneId.eq(scene.getServerId())).and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList().size();
        } else {
            return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(DeviceTable.sceneId.eq(scene.getSceneId())).and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList().size();
        }
    }


    /**
     * Builds a channel number for a group: ten times the index of its scene plus its one-based
     * index within that scene. Scenes are the account's sceneType 1 scenes ordered by sceneId, and
     * groups are the scene's groups ordered by groupId. Example: a scene at index 1 and a group at
     * index 2 give 1 * 10 + 2 + 1 = 13. A null group gives 0.
     */
    public static int getGroupChannelNum(LightGroup lightGroup) {

        int sceneIndex = 0;
        // realStatus.notEq has no isNull alternative here, so scenes whose status is NULL are also
        // skipped, because a comparison with NULL is never true in SQL.
        List<SoldafenScene> sceneList = SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenSceneModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .and(SoldafenSceneModelAdapter.sceneType.eq(1)).orderBy(OrderBy.fromProperty(SoldafenSceneModelAdapter.sceneId).ascending()).queryList();

        // The scene query above runs even for a null group; this check only keeps the method from
        // reading the group's ids.
        if (lightGroup == null) {
            return sceneIndex;
        }
        if (!sceneList.isEmpty()) {
            for (int i = 0; i < sceneList.size(); i++) {
                SoldafenScene scene = sceneList.get(i);
                //有任意一个匹配就可以
                if (scene.hasSync()) {
                    // For a synced scene either id may match. The first match wins and fixes the
                    // base.
                    if (scene.getSceneId() == lightGroup.getSceneId() || scene.getServerId() == lightGroup.getServerSceneId()) {
                        // If no scene matches, the base stays 0, the same value as for the first
                        // scene.
                        sceneIndex = i * 10;
                        break;
                    }

                } else {
                    if (scene.getSceneId() == lightGroup.getSceneId()) {
                        sceneIndex = i * 10;
                        break;
                    }
                }
            }
        }


        List<LightGroup> lightGroupList;
        // When the group knows a server scene id, groups are taken by either scene id; otherwise
        // only by the local sceneId. Status-less groups are excluded here as well.
        if (lightGroup.getServerSceneId() != 0) {
            lightGroupList = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(lightGroup.getSceneId()), DeviceGroupColumns.serverSceneId.eq(lightGroup.getServerSceneId()))).and(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                    .orderBy(OrderBy.fromProperty(DeviceGroupColumns.groupId).ascending()).queryList();
        } else {
            lightGroupList = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceGroupColumns.sceneId.eq(lightGroup.getSceneId())).and(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                    .orderBy(OrderBy.fromProperty(DeviceGroupColumns.groupId).ascending()).queryList();
        }

        if (!lightGroupList.isEmpty()) {
            for (int i = 0; i < lightGroupList.size(); i++) {
                LightGroup group = lightGroupList.get(i);

                //有任意一个匹配就可以
                if (group.hasSync()) {
                    // A synced candidate matches on either group id, an unsynced one only on the
                    // local id.
                    if (group.getGroupId() == lightGroup.getGroupId() || group.getServerId() == lightGroup.getServerId()) {
                        // The index is one-based, so the first group of the first scene is 1 and 0
                        // is left for the scene itself.
                        return sceneIndex + i + 1;
                    }
                } else {
                    if (group.getGroupId() == lightGroup.getGroupId()) {
                        return sceneIndex + i + 1;
                    }
                }
            }
        }


        // The group was not found among its scene's groups, so only the scene base is returned,
        // e.g. 20 for the third scene.
        return sceneIndex;
    }


    /**
     * Same numbering as getGroupChannelNum, located from the device's scene and group ids; the
     * device must not be null. A device with groupId 0 gets just its scene base.
     */
    public static int getDeviceChannelNum(SoldafenDevice device) {

        int sceneIndex = 0;

        List<SoldafenScene> sceneList = SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenSceneModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .and(SoldafenSceneModelAdapter.sceneType.eq(1)).
                orderBy(OrderBy.fromProperty(SoldafenSceneModelAdapter.sceneId).ascending()).queryList();


        if (!sceneList.isEmpty()) {
            for (int i = 0; i < sceneList.size(); i++) {
                SoldafenScene scene = sceneList.get(i);

                //有任意一个匹配就可以
                if (scene.hasSync()) {
                    if (scene.getSceneId() == device.getSceneId() || scene.getServerId() == device.getServerSceneId()) {
                        sceneIndex = i * 10;
                        break;
                    }
                } else {
                    if (scene.getSceneId() == device.getSceneId()) {
                        sceneIndex = i * 10;
                        break;
                    }
                }
            }
        }


        // With groupId 0 the group lookup is skipped and the result is the multiple of ten for the
        // device's scene.
        if (device.getGroupId() == 0) {
            return sceneIndex;
        }


        List<LightGroup> lightGroupList;
        if (device.getServerSceneId() != 0) {
            lightGroupList = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(device.getSceneId()), DeviceGroupColumns.serverSceneId.eq(device.getServerSceneId()))).and(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                    .orderBy(OrderBy.fromProperty(DeviceGroupColumns.groupId).ascending()).queryList();
        } else {
            lightGroupList = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceGroupColumns.sceneId.eq(device.getSceneId())).and(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                    .orderBy(OrderBy.fromProperty(DeviceGroupColumns.groupId).ascending()).queryList();
        }

        if (!lightGroupList.isEmpty()) {
            for (int i = 0; i < lightGroupList.size(); i++) {
                LightGroup group = lightGroupList.get(i);

                //有任意一个匹配就可以
                if (group.hasSync()) {
                    // The comparison uses the device's single groupId and serverGroupId columns,
                    // not its id lists, so only the group stored there yields a number.
                    if (group.getGroupId() == device.getGroupId() || group.getServerId() == device.getServerGroupId()) {
                        return sceneIndex + i + 1;
                    }
                } else {
                    if (group.getGroupId() == device.getGroupId()) {
                        return sceneIndex + i + 1;
                    }
                }
            }
        }


        return sceneIndex;
    }


    /**
     * Looks a group up again by the email and name carried on the given object, whatever its
     * realStatus. When several rows share the name, querySingle returns just one of them.
     */
    public static LightGroup getLatestGroup(LightGroup lightGroup) {
        return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(lightGroup.getEmailName()))
                .and(DeviceGroupColumns.groupName.eq(lightGroup.getGroupName())).querySingle();
    }

    /**
     * Returns the config row for the device type, or null when none is stored.
     */
    public static DeviceConfigInfo getDeviceConfigInfoByDeviceType(int deviceType) {
        return SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.deviceType.eq(deviceType)).querySingle();
    }

    /**
     * Removes each listed device of the current account, found again by MAC among rows not flagged
     * DELETED. A row still in ADD is deleted from the table; any other row is flagged DELETED and
     * kept. Devices with no stored row are skipped, and null or empty input returns at once.
     */
    public static void deleteDeviceList(List<SoldafenDevice> deviceList) {
        if (deviceList == null) {
            return;
        }
        if (deviceList.isEmpty()) {
            return;
        }

        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        for (SoldafenDevice soldafenDevice : deviceList) {
            // The row is reloaded rather than using the passed object, so the stored realStatus
            // decides between deleting and flagging.
            SoldafenDevice realmDevice = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(DeviceTable.deviceMac.eq(soldafenDevice.getDeviceMac()))
                    .and(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode())).querySingle(realm);

            if (realmDevice != null) {
                if (realmDevice.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    LogUtils.w("delete20230706 删除设备 " + realmDevice);
                    realmDevice.delete(realm);
                } else {
                    LogUtils.w("delete20230706 更新删除设备 " + realmDevice);
                    realmDevice.setRealStatus(DataSyncStatus.DELETED.getCode());
                    realmDevice.update(realm);
                }
            }
        }
    }

    /**
     * Returns the scene's devices minus those whose DeviceConfigHelper classify value is 0, 4, 5,
     * 6 or 7. The list from getDeviceByScene is filtered in place and returned; when it is empty,
     * a new empty list is returned instead.
     */
    public static List<SoldafenDevice> getLightDeviceByScene(SoldafenScene currentScene) {
        List<SoldafenDevice> meshDevices = getDeviceByScene(currentScene);
        if (meshDevices.size() > 0) {
            // getDeviceClassify is called once per compared value, so up to five calls are made
            // for each device.
            meshDevices.removeIf(meshDevice ->
                    DeviceConfigHelper.getDeviceClassify(meshDevice.getDeviceType()) == 0
                            || DeviceConfigHelper.getDeviceClassify(meshDevice.getDeviceType()) == 4
                            || DeviceConfigHelper.getDeviceClassify(meshDevice.getDeviceType()) == 5
                            || DeviceConfigHelper.getDeviceClassify(meshDevice.getDeviceType()) == 6
                            || DeviceConfigHelper.getDeviceClassify(meshDevice.getDeviceType()) == 7
            );
            return meshDevices;
        }
        return new ArrayList<>();
    }

    /**
     * True when at least one device whose id list holds the group id has both isCollect() and
     * isSwitchPower() true; false for an empty group. The loop does not stop at the first hit, and
     * getDevicesByGroupId2 loads every device of the account first.
     */
    public static boolean getGroupLightPowerState(int groupId) {
        boolean isOn = false;
        for (SoldafenDevice meshDevice : getDevicesByGroupId2(groupId)) {
            if (meshDevice.isCollect() && meshDevice.isSwitchPower()) {
                isOn = true;
            }
        }
        return isOn;
    }

    /**
     * The realStatus clause pairs notEq(DELETED) with isNull() because notEq alone never matches a
     * NULL column in SQL; without it, devices with no status yet would drop out of the list. A
     * synced scene is matched by either id, an unsynced one by sceneId only.
     */
    public static List<SoldafenDevice> getDeviceByScene(SoldafenScene scene) {
        if (scene.hasSync()) {
            return SQLite.select().from(SoldafenDevice.class).where(OperatorGroup.clause().orAll(DeviceTable.serverSceneId.eq(scene.getServerId()), DeviceTable.sceneId.eq(scene.getSceneId()))).and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList();

        } else {
            return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.sceneId.eq(scene.getSceneId())).and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList();
        }
    }

    /**
     * Takes a raw local scene id and ignores server ids.
     */
    public static List<SoldafenDevice> getDeviceBySceneId(int scene) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.sceneId.eq(scene)).and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList();

    }

    /**
     * Devices of the account whose MAC is in the list, from any scene; status-less rows are kept.
     */
    public static List<SoldafenDevice> getDeviceByMacList(List<String> deviceMacList) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.in(deviceMacList)).and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList();
    }

    /**
     * Matches the single groupId column only. Devices that hold the group only in their id list
     * are not returned; getDevicesByGroupId2 covers those.
     */
    public static List<SoldafenDevice> getDevicesByGroupId(int groupId) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail())).and(DeviceTable.groupId.eq(groupId))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull())).queryList();
    }

    /**
     * Matches by local sceneId only, with the usual DELETED and NULL handling.
     */
    public static List<LightGroup> getGroupBySceneId(int sceneId) {
        return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.sceneId.eq(sceneId)).and(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList();
    }

    /**
     * Group counterpart of getDeviceByScene, with the same id and status matching.
     */
    public static List<LightGroup> getGroupByScene(SoldafenScene scene) {
        if (scene.hasSync()) {
            return SQLite.select().from(LightGroup.class).where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(scene.getSceneId()),
                    DeviceGroupColumns.serverSceneId.eq(scene.getServerId()))).and(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList();

        } else {
            return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.sceneId.eq(scene.getSceneId())).and(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList();
        }
    }


    /**
     * No account filter is applied, so a group id stored under another email can be returned as
     * well.
     */
    public static LightGroup getGroupByGroupId(int groupId) {
        return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.groupId.eq(groupId))
                .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).querySingle();
    }


    /**
     * sceneType 0 scenes of the account. getNormalScene returns sceneType 1, the scenes the
     * channel numbers are based on.
     */
    public static List<SoldafenScene> getDemoScene() {
        return SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenSceneModelAdapter.sceneType.eq(0)).and(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), SoldafenSceneModelAdapter.realStatus.isNull())).queryList();
    }

    public static List<SoldafenScene> getNormalScene() {
        return SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenSceneModelAdapter.sceneType.eq(1)).and(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), SoldafenSceneModelAdapter.realStatus.isNull())).queryList();
    }

    /**
     * Devices in the current scene, matched by local sceneId only, whose switchPower equals the
     * argument, sorted descending on the online column.
     */
    public static List<SoldafenDevice> getSceneDeviceBySwitchPower(boolean power) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail())).
                and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId())).and(DeviceTable.switchPower.eq(power))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .orderBy(OrderBy.fromProperty(DeviceTable.online).descending()).queryList();
    }

    /**
     * Writes switchPower for the listed MACs in every scene and account and leaves realStatus
     * unchanged.
     */
    public static void changeDevicePower(boolean power, List<String> macList) {
        SQLite.update(SoldafenDevice.class).set(DeviceTable.switchPower.eq(power)).where(DeviceTable.deviceMac.in(macList)).execute();
    }

    /**
     * Builds BleDevice wrappers for the current scene's devices whose type appears in the
     * protocolType 1 config rows. The type filter maps each config row's getLightType() onto the
     * device's deviceType column.
     */
    public static ObservableList<BleDevice> getAllInfinityDevice() {

        ObservableArrayList<BleDevice> meshList = new ObservableArrayList<>();

        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.protocolType.eq(1)).queryList();
        // One OR term is added per config row, and the group then becomes the first WHERE
        // condition.
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }


        List<SoldafenDevice> meshDevices;
        // A synced current scene matches devices by either scene id, an unsynced one by local
        // sceneId only.
        if (App.getInstance().currentScene.hasSync()) {
            meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                    and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.serverSceneId.eq(App.getInstance().currentScene.getServerId()), DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                    .queryList();
        } else {
            meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                    and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                    .queryList();
        }

        for (SoldafenDevice soldafenDevice : meshDevices) {
            // MACs starting with this prefix are left out of the Bluetooth list. getRemoteDevice
            // requires a valid upper-case, colon-separated address and throws
            // IllegalArgumentException otherwise, so any other malformed stored MAC ends the loop
            // with an exception.
            if (!soldafenDevice.getDeviceMac().startsWith("AA:AA:AA")) {
                BluetoothDevice bleDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(soldafenDevice.getDeviceMac());
                BleDevice meshBleDevice = new BleDevice(bleDevice);
                meshList.add(meshBleDevice);
            }
        }

        return meshList;
    }

    /**
     * Same type filter as getAllInfinityDevice, but it returns the rows themselves, matched by
     * local sceneId only and without the MAC prefix filter.
     */
    public static List<SoldafenDevice> getAllRawInfinityDevice() {
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.protocolType.eq(1)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }

        return SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
    }

    /**
     * True when the current scene, matched by local sceneId, holds a protocolType 1 device of the
     * account with this MAC.
     */
    public static boolean haveInfinityDeviceByMac(String deviceMac) {
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.protocolType.eq(1)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }

        SoldafenDevice device = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.eq(deviceMac))
                .and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .querySingle();
        return device != null;
    }

    /**
     * Sets online to false on every protocolType 1 device of the account, in all scenes and
     * statuses.
     */
    public static void setAll24GDeviceOffline() {
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.protocolType.eq(1)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }

        SQLite.update(SoldafenDevice.class).set(DeviceTable.online.eq(false)).where(group).and(DeviceTable.email.eq(App.getInstance().user.getEmail())).execute();
    }

    /**
     * Like getAllInfinityDevice, but it excludes masterMac and matches the current scene by local
     * sceneId only.
     */
    public static ObservableList<BleDevice> getAllInfinitySlaveDevice(String masterMac) {
        ObservableArrayList<BleDevice> meshList = new ObservableArrayList<>();

        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.protocolType.eq(1)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }

        List<SoldafenDevice> meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.notEq(masterMac))
                .and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();

        for (SoldafenDevice soldafenDevice : meshDevices) {
            if (!soldafenDevice.getDeviceMac().startsWith("AA:AA:AA")) {
                BluetoothDevice bleDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(soldafenDevice.getDeviceMac());
                BleDevice meshBleDevice = new BleDevice(bleDevice);
                meshList.add(meshBleDevice);
            }
        }

        return meshList;
    }

    /**
     * Current-scene lookup by local sceneId; null when nothing is found or the row is flagged
     * DELETED.
     */
    public static SoldafenDevice getSceneDeviceByMac(String deviceMac) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.eq(deviceMac))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .querySingle();
    }

    /**
     * Searches any scene of the account; a row flagged DELETED is not returned.
     */
    public static SoldafenDevice getDeviceByMac(String deviceMac) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .and(DeviceTable.deviceMac.eq(deviceMac)).querySingle();
    }

    /**
     * Includes rows flagged DELETED, unlike getDeviceByMac.
     */
    public static SoldafenDevice getDeviceByMacIncludingDeleted(String deviceMac) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceMac.eq(deviceMac)).querySingle();
    }

    /**
     * The filter is built in two steps: config rows with classify 5 are read, and their light
     * types become OR terms on the device's deviceType. The methods below repeat this pattern
     * across all scenes with other classify or protocolType values.
     */
    public static List<SoldafenDevice> getAllPhotographySuiteDevice() {
        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.classify.eq(5)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }


    /**
     * Same pattern with classify 2.
     */
    public static List<SoldafenDevice> getAllLEDDevice() {
        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.classify.eq(2)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }

    /**
     * Classify 2 config rows with deviceType 4 and 33 removed on the config side. getAllGlDevice
     * selects types 4 and 33 directly on the device table.
     */
    public static List<SoldafenDevice> getAllLEDDeviceWithoutGL() {

        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.classify.eq(2)).and(ConfigColumns.deviceType.notIn(4, 33)).queryList();

        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }

    public static List<SoldafenDevice> getAllGlDevice() {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.deviceType.in(4, 33))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
    }

    /**
     * Same pattern with classify 3.
     */
    public static List<SoldafenDevice> getAllRGBDevice() {
        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.classify.eq(3)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }

    /**
     * Devices of type 96 or 208 in any scene of the account.
     */
    public static List<SoldafenDevice> getAllDmxDevice() {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(
                        OperatorGroup.clause().orAll(DeviceTable.deviceType.in(96), DeviceTable.deviceType.in(208))
                )
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
    }

    /**
     * Fixed device types in the current scene, matched by local sceneId.
     */
    public static List<SoldafenDevice> getAllR360RelationLight() {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(
                        OperatorGroup.clause().orAll(DeviceTable.deviceType.in(9), DeviceTable.deviceType.in(57),
                                DeviceTable.deviceType.in(109),
                                DeviceTable.deviceType.in(63),
                                DeviceTable.deviceType.in(92))
                ).and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
    }

    /**
     * Same pattern with classify 1.
     */
    public static List<SoldafenDevice> getAllRingDevice() {
        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.classify.eq(1)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }


    /**
     * Classify 1 config rows, excluding the config whose deviceType is 9.
     */
    public static List<SoldafenDevice> getAllRingDeviceWithoutRGB18() {
        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.classify.eq(1)).and(ConfigColumns.deviceType.notEq(9)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }

    /**
     * All groups of the account except those flagged DELETED, in the order the database returns
     * them.
     */
    public static List<LightGroup> getAllGroups() {

        List<LightGroup> groups = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList();

        return groups;
    }


    /**
     * Same list, with the first group whose name is a default-group string in any locale moved to
     * index 0; the other groups keep their relative order.
     */
    public static List<LightGroup> getAllGroupsBySort() {


        List<LightGroup> groups = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).queryList();
        if (!groups.isEmpty()) {
            for (int i = 0; i < groups.size(); i++) {
                LightGroup lightGroup = groups.get(i);
                if (isDefaultGroup(lightGroup.getGroupName())) {
                    // The list changes during the loop, so the break right after the move is
                    // needed; continuing would shift the indexes and could visit the moved group
                    // again.
                    groups.remove(lightGroup);
                    groups.add(0, lightGroup);
                    break;
                }
            }
        }


        return groups;
    }


    /**
     * A synced device must match the group on server id, server scene id, local scene id and local
     * group id together; an unsynced device on group id and scene id. No account filter is
     * applied, and null is returned when nothing matches.
     */
    public static LightGroup getGroupByDevice(SoldafenDevice soldafenDevice) {
        if (soldafenDevice.hasSync()) {
            return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.serverId.eq(soldafenDevice.getServerGroupId()))
                    .and(DeviceGroupColumns.serverSceneId.eq(soldafenDevice.getServerSceneId()))
                    .and(DeviceGroupColumns.sceneId.eq(soldafenDevice.getSceneId()))
                    .and(DeviceGroupColumns.groupId.eq(soldafenDevice.getGroupId()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull()))
                    .querySingle();
        } else {
            return SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.groupId.eq(soldafenDevice.getGroupId()))
                    .and(DeviceGroupColumns.sceneId.eq(soldafenDevice.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull()))
                    .querySingle();
        }
    }

    public static List<SoldafenDevice> getAllDevice() {
        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        return getAllDevice(realm);
    }

    public static List<SoldafenDevice> getAllDevice(DatabaseWrapper realm) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList(realm);
    }

    /**
     * Returns the account's devices in the current scene, matched by local sceneId, through a
     * writable handle.
     */
    public static List<SoldafenDevice> getAllDemoDevice() {
        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        return getAllDemoDevice(realm);
    }

    public static List<SoldafenDevice> getAllDemoDevice(DatabaseWrapper realm) {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList(realm);
    }

    /**
     * Only rows flagged DELETED; the single-element orAll wraps one condition.
     */
    public static List<SoldafenDevice> getAllDeviceWithDeletedStatus() {
        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail())).and(OperatorGroup.clause().orAll(DeviceTable.realStatus.is(DataSyncStatus.DELETED.getCode()))).queryList(realm);
    }

    /**
     * Finds the devices whose id lists contain the group: it loads the scene's devices, then
     * filters in memory. For an unsynced group the local id list must contain groupId; for a
     * synced one either list may match. Devices that belong to several groups are found this way,
     * unlike in getDevicesByGroup.
     */
    public static List<SoldafenDevice> getDevicesByGroup2(LightGroup group) {
        List<SoldafenDevice> meshList = new ArrayList<>();

        List<SoldafenDevice> meshDeviceArrayList = new ArrayList<>();
        if (!group.hasSync()) {
            meshDeviceArrayList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail())).and(DeviceTable.sceneId.eq(group.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                    .queryList();
        } else {
            meshDeviceArrayList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.serverSceneId.eq(group.getServerSceneId()), DeviceTable.sceneId.eq(group.getSceneId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                    .queryList();
        }

        for (int i = 0; i < meshDeviceArrayList.size(); i++) {
            SoldafenDevice mesh = meshDeviceArrayList.get(i);
            if (!group.hasSync()) {
                if (mesh.getGroupIdInts().contains(group.getGroupId())) {
                    meshList.add(mesh);
                }
            } else {
                if (mesh.getGroupIdInts().contains(group.getGroupId()) || mesh.getServerGroupIdInts().contains(group.getServerId())) {
                    meshList.add(mesh);
                }
            }
        }
        return meshList;
    }

    /**
     * Matches the single groupId or serverGroupId columns in SQL, so a device whose single group
     * is another one is not returned even if its id list contains this group.
     */
    public static List<SoldafenDevice> getDevicesByGroup(LightGroup group) {
        List<SoldafenDevice> meshList = new ArrayList<>();
        if (!group.hasSync()) {
            meshList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail())).and(DeviceTable.sceneId.eq(group.getSceneId())).and(DeviceTable.groupId.eq(group.getGroupId()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                    .queryList();
        } else {
            meshList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.serverSceneId.eq(group.getServerSceneId()), DeviceTable.sceneId.eq(group.getSceneId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.serverGroupId.eq(group.getServerId()), DeviceTable.groupId.eq(group.getGroupId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                    .queryList();
        }
        return meshList;
    }

    /**
     * Parses a comma-separated id string and returns the account's devices whose single groupId is
     * one of those ids, in any scene; e.g. "3,12" matches groupId 3 or 12.
     */
    public static List<SoldafenDevice> getDevicesByGroupIdList(String groupIdList) {
        List<SoldafenDevice> meshList;
        List<Integer> intGroupList = getIntListGroupByStr(groupIdList);
        meshList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.groupId.in(intGroupList))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshList;
    }


    /**
     * Splits on commas and keeps only the pieces made of digits: "3,x,12, 5" gives [3, 12],
     * because " 5" contains a space. Null or empty input gives an empty list. A digit run beyond
     * the int range passes isNumeric and makes parseInt throw NumberFormatException.
     */
    public static List<Integer> getIntListGroupByStr(String groupList) {
        if (groupList == null || groupList.isEmpty()) {
            return new ArrayList<>();
        }

        List<Integer> groups = new ArrayList<>();

        String[] split = groupList.split(",");
        for (int i = 0; i < split.length; i++) {
            if (isNumeric(split[i])) {
                groups.add(Integer.parseInt(split[i]));
            }
        }
        return groups;
    }

    /**
     * True only for one or more ASCII digits with nothing else; "", "-1" and "1.5" give false.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("\\d+");
    }

    /**
     * Inverse of getIntListGroupByStr: [3, 12] becomes "3,12", a single id gives no comma, and
     * null or empty gives "".
     */
    public static String getGroupStrByIntList(List<Integer> intGroupList) {
        String groupList = "";
        if (intGroupList == null || intGroupList.isEmpty()) {
            return "";
        }
        groupList = String.valueOf(intGroupList.get(0));
        for (int i = 1; i < intGroupList.size(); i++) {
            groupList = groupList + "," + String.valueOf(intGroupList.get(i));
        }
        return groupList;
    }

    /**
     * Flags the listed groups EDIT in any account. notEq(ADD) keeps ADD rows as they are and,
     * since it never matches NULL, also skips status-less rows; every other status, DELETED
     * included, becomes EDIT.
     */
    public static void updateGroupStatus(int... groupId) {
        List<Integer> groupIds = new ArrayList<>();
        for (int r : groupId) {
            groupIds.add(r);
        }
        SQLite.update(LightGroup.class).set(DeviceGroupColumns.realStatus.eq(DataSyncStatus.EDIT.getCode())).where(DeviceGroupColumns.groupId.in(groupIds))
                .and(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.ADD.getCode())).execute();
    }


    /**
     * Loads every device of the account not flagged DELETED and keeps those whose group id list
     * contains groupId, so membership in several groups counts. The cost grows with the account's
     * device count.
     */
    public static List<SoldafenDevice> getDevicesByGroupId2(int groupId) {
        List<SoldafenDevice> meshes = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        List<SoldafenDevice> meshList = new ArrayList<>();
        for (int i = 0; i < meshes.size(); i++) {
            SoldafenDevice mesh = meshes.get(i);
            if (mesh.getGroupIdInts().contains(groupId)) {
                meshList.add(mesh);
            }
        }
        return meshList;
    }

    /**
     * Takes the group out of the given devices' id lists. A device qualifies when its scene and
     * local id list match the group, or when its server scene and server id list do. Rows are
     * reloaded by deviceId, so the passed objects are not changed. Rows whose status is neither
     * ADD nor NULL move to EDIT; ADD or NULL rows only lose the ids.
     */
    public static void removeDeviceFromGroup(List<SoldafenDevice> devices, LightGroup group) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        List<Integer> deviceIds = new ArrayList<>();
        for (SoldafenDevice device : devices) {
            if ((device.getSceneId() == group.getSceneId() && device.getGroupIdInts().contains(group.getGroupId())) || (device.getServerSceneId() == group.getServerSceneId() && device.getServerGroupIdInts().contains(group.getServerId()))) {
                deviceIds.add(device.getDeviceId());
            }

        }
        LogUtils.e(deviceIds);
        // notEq(ADD) cannot match NULL, so status-less rows fall to the second query below.
        List<SoldafenDevice> realDeviceList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.deviceId.in(deviceIds)).and(DeviceTable.realStatus.notEq(DataSyncStatus.ADD.getCode())).queryList();
        for (SoldafenDevice soldafenDevice : realDeviceList) {
            soldafenDevice.removeGroupId(group.getGroupId());
            soldafenDevice.removeServerGroupId(group.getServerId());

            soldafenDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
            soldafenDevice.update();
        }


        // The isHave check compares MACs with the rows handled above; because the two queries
        // select disjoint statuses, it normally finds none.
        List<SoldafenDevice> deviceList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.deviceId.in(deviceIds))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull())).queryList();

        for (SoldafenDevice soldafenDevice : deviceList) {
            boolean isHave = false;
            for (SoldafenDevice realDevice : realDeviceList) {
                if (soldafenDevice.getDeviceMac().equals(realDevice.getDeviceMac())) {
                    isHave = true;
                }
            }
            if (isHave == false) {
                soldafenDevice.removeGroupId(group.getGroupId());
                soldafenDevice.removeServerGroupId(group.getServerId());
                soldafenDevice.update();
            }
        }


    }

    /**
     * Group id 1 is updated without an account filter; every other id is updated only for the
     * current account.
     */
    public static void updateGroupUnfoldByGroupId(int groupId, boolean unfold) {
        if (groupId == 1) {
            SQLite.update(LightGroup.class).set(DeviceGroupColumns.unfold.eq(unfold)).where(DeviceGroupColumns.groupId.eq(groupId)).execute();
        } else {
            SQLite.update(LightGroup.class).set(DeviceGroupColumns.unfold.eq(unfold)).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceGroupColumns.groupId.eq(groupId)).execute();
        }

    }


    /**
     * Scene by local id for the current account, or null when there is none.
     */
    public static SoldafenScene getSceneBySceneId(int sceneId) {
        return SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenSceneModelAdapter.sceneId.eq(sceneId)).querySingle();
    }

    /**
     * Matches serverId alone, with no account or status filter.
     */
    public static SoldafenScene getSceneByServerId(int serverId) {
        return SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.serverId.eq(serverId)).querySingle();
    }

    public static SoldafenScene getSceneByServerId(int serverId, DatabaseWrapper realm) {
        return SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.serverId.eq(serverId)).querySingle(realm);
    }


    public static List<SoldafenDevice> getAllOldDevice() {
        List<SoldafenDevice> meshDevices;
        List<DeviceConfigInfo> infinityConfigList = SQLite.select().from(DeviceConfigInfo.class).where(ConfigColumns.protocolType.eq(2)).queryList();
        OperatorGroup group = OperatorGroup.clause();
        for (DeviceConfigInfo configInfo : infinityConfigList) {
            group.or(DeviceTable.deviceType.eq(configInfo.getLightType()));
        }
        meshDevices = SQLite.select().from(SoldafenDevice.class).where(group).
                and(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceTable.realStatus.isNull()))
                .queryList();
        return meshDevices;
    }

    /**
     * Non-AI effects of the account with any of the given types, not flagged DELETED. The ordering
     * casts topTime to INTEGER so the sort is numeric: as text, "9" would sort above "10" in
     * descending order, while as integers 10 comes first.
     */
    public static List<Effect> getUserLightEffect(Integer... effectTypes) {

        ArrayList<Integer> effectTypeList = new ArrayList<>(Arrays.asList(effectTypes));

        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.in(effectTypeList)).and(EffectCollectColumns.aiEffect.eq(false))
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }


    /**
     * Type 50 effects with effectSource 1 and a non-null effectString, for every account, since no
     * email filter is applied.
     */
    public static List<Effect> getDmxSystemUserLightEffect() {

        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.effectType.eq(50))
                .and(EffectCollectColumns.effectSource.eq(1))
                .and(EffectCollectColumns.effectString.isNotNull())
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }

    /**
     * Type 50 effects of the account from the given effectSource.
     */
    public static List<Effect> getDMXUserLightEffect(int type) {

        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.eq(50))
                .and(EffectCollectColumns.effectSource.eq(type))
                .and(EffectCollectColumns.effectString.isNotNull())
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }

    /**
     * Returns the account's type 50 effects, highest topTime first. Entries whose effectString
     * starts with https: are dropped from the result only, and local entries under
     * /storage/emulated/ whose file is gone are dropped as well. The query requires effectString
     * to be non-null, so the startsWith checks always have a string to test.
     */
    public static List<Effect> getAllAddDmxEffects(Context context) {

        List<Effect> effects = SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.eq(50))
                .and(EffectCollectColumns.effectString.isNotNull())
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();

        // An explicit Iterator lets entries be removed during the loop without
        // ConcurrentModificationException.
        Iterator<Effect> iterator = effects.iterator();
        while (iterator.hasNext()) {
            Effect effect = iterator.next();
            if (effect.getEffectString().startsWith("https:")) {
                iterator.remove();
                continue;
            }
            // a local effect whose file is gone is marked deleted
            if (effect.getEffectString().startsWith("/storage/emulated/")
                    && !EffectFileUtils.isExist(context, EffectFileUtils.getFileNameByUrl(effect.getEffectString()))) {
                effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                // save() writes the row immediately and outside any transaction, so reading this
                // list also changes the table.
                effect.save();
                iterator.remove();
            }
        }
        return effects;
    }


    /**
     * Every effect of the account except those flagged DELETED, highest topTime first.
     */
    public static List<Effect> getAllUserLightEffect() {

        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }


    /**
     * Counterpart of getUserLightEffect that keeps only effects with aiEffect true.
     */
    public static List<Effect> getAiUserLightEffect(Integer... effectTypes) {
        ArrayList<Integer> effectTypeList = new ArrayList<>(Arrays.asList(effectTypes));
        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.in(effectTypeList)).and(EffectCollectColumns.aiEffect.eq(true))
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }


    /**
     * notEq(DELETED) has no isNull alternative here, so effects whose status is NULL are left out.
     * orderBy(dataTime, false) sorts descending, newest first.
     */
    public static List<Effect> getAllEffects(int type) {
        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.eq(type))
                .and(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .and(EffectCollectColumns.effectString.isNotNull())
                .orderBy(EffectCollectColumns.dataTime, false).queryList();
    }

    /**
     * Same as getAllEffects, except that status-less effects are kept.
     */
    public static List<Effect> getEffectsOrderByTime(int type) {
        return SQLite.select().from(Effect.class)
                .where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.eq(type))
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .and(EffectCollectColumns.effectString.isNotNull())
                .orderBy(EffectCollectColumns.dataTime, false).queryList();
    }


    /**
     * Any status matches, so a DELETED effect with this name can be returned.
     */
    public static Effect getEffectByName(String name) {
        return SQLite.select().from(Effect.class).where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail())).and(EffectCollectColumns.effectName.eq(name)).querySingle();
    }


    /**
     * Favorites of the account with the given types across all scenes, highest topTime first.
     */
    public static List<UserLightFavorites> getUserLightFavorites(Integer... effectTypes) {
        ArrayList<Integer> effectTypeList = new ArrayList<>(Arrays.asList(effectTypes));

        return SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                .and(UserLightFavoritesAdapter.effectType.in(effectTypeList))
                .and(
                        OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull())
                )

                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }


    /**
     * Favorites of the scene without the excluded effect types; the scene is matched by either id
     * when synced and by sceneId otherwise.
     */
    public static List<UserLightFavorites> getFavByScene(SoldafenScene scene) {
        if (scene.hasSync()) {
            return SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId())))
                    .and(UserLightFavoritesAdapter.effectType.notIn(excludedEffectTypes))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
        } else {
            return SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                    .and(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()))
                    .and(UserLightFavoritesAdapter.effectType.notIn(excludedEffectTypes))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
        }
    }

    /**
     * Loads the same set as getFavByScene and returns its size; the ORDER BY has no effect on the
     * count.
     */
    public static int getFavCountByScene(SoldafenScene scene) {
        if (scene.hasSync()) {
            return SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId()), UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId())))
                    .and(EffectCollectColumns.effectType.notIn(excludedEffectTypes))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList().size();
        } else {
            return SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                    .and(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()))
                    .and(EffectCollectColumns.effectType.notIn(excludedEffectTypes))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList().size();
        }
    }


    /**
     * Status-less favorites are excluded here, as in getAllEffects.
     */
    public static List<UserLightFavorites> getAllFavorites(int type) {
        List<UserLightFavorites> effects = SQLite.select().from(UserLightFavorites.class)
                .where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                .and(UserLightFavoritesAdapter.effectType.eq(type))
                .and(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .queryList();

        return effects;
    }

    /**
     * Current scene, matched by local sceneId only.
     */
    public static List<UserLightFavorites> getAllUserLightFavorites() {
        return SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                .and(UserLightFavoritesAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList();
    }

    public static Effect getUserLightEffectById(int id) {
        return SQLite.select().from(Effect.class).where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail())).and(EffectCollectColumns.id.eq(id))
                .and(OperatorGroup.clause().orAll(EffectCollectColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectCollectColumns.realStatus.isNull()))
                .querySingle();
    }

    /**
     * Matches the id equal to effectSlot, in any status.
     */
    public static Effect getDL200Effect(int effectSlot) {

        return SQLite.select().from(Effect.class).where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail())).and(EffectCollectColumns.id.is(effectSlot)).querySingle();
    }

    /**
     * Favorite by id for the account; null when it is missing or flagged DELETED.
     */
    public static UserLightFavorites getUserLightFavoritesById(int id) {
        return SQLite.select().from(UserLightFavorites.class)
                .where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                .and(UserLightFavoritesAdapter.id.eq(id))
                .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), UserLightFavoritesAdapter.realStatus.isNull()))
                .querySingle();
    }


    /**
     * Counts rows with online true for the account, whatever their realStatus.
     */
    public static long getOnlineDeviceCount() {
        return SQLite.select().from(SoldafenDevice.class).where(DeviceTable.email.eq(App.getInstance().user.getEmail()))
                .and(DeviceTable.online.eq(true)).count();
    }

    /**
     * Moves the given effects to the top of the topTime order while keeping their order among
     * themselves. They are loaded sorted by current topTime and given now, now-1, now-2 and so on:
     * stored topTimes 500, 300 and 100 with clock value T become T, T-1 and T-2. Every effect not
     * in ADD moves to EDIT. The transaction is asynchronous and posts FavEffectRefreshEvent on
     * both success and error.
     */
    public static void putEffectSelectionTop(List<Integer> effectId) {
        DatabaseDefinition realm = FlowManager.getDatabase(DatabaseMigrations2.class);

        realm.beginTransactionAsync(databaseWrapper -> {
            // No account filter is applied; the ids alone select the rows.
            List<Effect> userLightEffectList = SQLite.select().from(Effect.class).where(EffectCollectColumns.id.in(effectId))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList(databaseWrapper);

            long timeStamp = System.currentTimeMillis();
            for (int j = 0; j < userLightEffectList.size(); j++) {
                // Subtracting the index keeps the topTime values distinct within one call, even
                // though they share one timestamp.
                userLightEffectList.get(j).setTopTime(timeStamp - j);
                if (userLightEffectList.get(j).getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    userLightEffectList.get(j).setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                userLightEffectList.get(j).update(databaseWrapper);
            }

        }).success(transaction -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
        }).error((transaction, error) -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
            com.blankj.utilcode.util.LogUtils.e(error.getMessage());
        }).execute();

    }

    /**
     * Favorites counterpart of putEffectSelectionTop, with the same ordering, status and event
     * rules.
     */
    public static void putFavoritesSelectionTop(List<Integer> favoriteId) {
        DatabaseDefinition realm = FlowManager.getDatabase(DatabaseMigrations2.class);

        realm.beginTransactionAsync(databaseWrapper -> {
            List<UserLightFavorites> favoritesList = SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.id.in(favoriteId))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList(databaseWrapper);

            long timeStamp = System.currentTimeMillis();
            for (int j = 0; j < favoritesList.size(); j++) {
                favoritesList.get(j).setTopTime(timeStamp - j);
                if (favoritesList.get(j).getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    favoritesList.get(j).setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                LogUtils.e(favoritesList.get(j).getCollectName(), favoritesList.get(j).getTopTime());
                favoritesList.get(j).update(databaseWrapper);
            }

        }).success(transaction -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
        }).error((transaction, error) -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
            com.blankj.utilcode.util.LogUtils.e(error.getMessage());
        }).execute();

    }


    /**
     * Builds a free effect name from the type's mode name; for a type that getModeName does not
     * know, the prefix is empty.
     */
    public static String getEffectUsefulName(int effectType) {

        String prefix = getModeName(effectType);
        return getEffectUsefulName(prefix);

    }

    /**
     * Effect names add an underscore and an unpadded counter: "CCT", "CCT_1", "CCT_2" and so on up
     * to 9999. Each name is checked against the account's effects in any status.
     */
    public static String getEffectUsefulName(String prefix) {
        int postfixNumber = 0;
        while (postfixNumber <= 9999) {
            String checkName = prefix + (postfixNumber == 0 ? "" : "_" + postfixNumber);
            if (isEffectNameAvailable(checkName)) {
                return checkName;
            }
            postfixNumber++;
        }

        return getEffectUsefulNameWithTimestamp(prefix);
    }

    /**
     * Types 2 and 4 share one name, as do 25 and 1007. Any other type returns "", so
     * getEffectUsefulName then probes "", "_1", "_2" and on.
     */
    private static String getModeName(int effectType) {
        switch (effectType) {
            case 1:
                return StringUtils.getString(R.string.title_hsi);
            case 2:
            case 4:
                return StringUtils.getString(R.string.title_cct);
            case 3:
                return StringUtils.getString(R.string.title_scene);
            case 5:
                return StringUtils.getString(R.string.title_rgbcw);
            case 6:
                return StringUtils.getString(R.string.title_gels);
            case 17:
                return StringUtils.getString(R.string.rgb_effect_name);
            case 18:
                return StringUtils.getString(R.string.camera_color_picker_effect_name);
            case 25:
            case 1007:
                return StringUtils.getString(R.string.pixel_effect_prefix_name);
            case 26:
                return StringUtils.getString(R.string.diy_effect_name);
            case 27:
                return StringUtils.getString(R.string.rgbw_effect_name);
            case 30:
                return StringUtils.getString(R.string.xy_effect_name);
            case 50:
                return StringUtils.getString(R.string.dmx_effect_name);
        }
        return "";
    }

    /**
     * Any status counts, so the names of effects flagged DELETED stay taken.
     */
    public static boolean isEffectNameAvailable(String name) {
        Effect addInfo = SQLite.select().from(Effect.class).where(EffectCollectColumns.effectName.eq(name)).and(EffectCollectColumns.email.eq(App.getInstance().user.getEmail())).querySingle();
        return addInfo == null;
    }

    /**
     * Checked across all scenes and statuses of the account, unlike
     * isSceneCollectionNameAvailable.
     */
    public static boolean isFavoriteNameAvailable(String name) {
        UserLightFavorites addInfo = SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.collectName.eq(name)).and(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail())).querySingle();
        return addInfo == null;
    }

    /**
     * Favorite names append a two-digit counter with no separator: "Fav", "Fav01" ... "Fav09",
     * "Fav10". The timestamp fallback may return null.
     */
    public static String getFavUsefulName(String prefix) {


        int postfixNumber = 0;
        String postfixNumberString;
        while (postfixNumber <= 9999) {
            if (postfixNumber == 0) {
                postfixNumberString = "";
            } else if (postfixNumber < 10) {
                postfixNumberString = 0 + "" + postfixNumber;
            } else {
                postfixNumberString = "" + postfixNumber;
            }
            String checkName = prefix + postfixNumberString;
            if (isFavoriteNameAvailable(checkName)) {
                return checkName;
            }
            postfixNumber++;
        }

        return getFavUsefulNameWithTimestamp(prefix);
    }

    /**
     * Scene collection names use an underscore and a two-digit counter: "Look", "Look_01",
     * "Look_10". Each name is checked within the current scene only.
     */
    public static String getSceneCollectionUsefulName(String prefix) {


        int postfixNumber = 0;
        String postfixNumberString;
        while (postfixNumber <= 9999) {
            if (postfixNumber == 0) {
                postfixNumberString = "";
            } else if (postfixNumber < 10) {
                postfixNumberString = 0 + "" + postfixNumber;
            } else {
                postfixNumberString = "" + postfixNumber;
            }


            String checkName;
            if (postfixNumber == 0) {
                checkName = prefix;
            } else {
                checkName = prefix + "_" + postfixNumberString;
            }

            if (isSceneCollectionNameAvailable(checkName)) {
                return checkName;
            }
            postfixNumber++;
        }

        return getSceneCollectionUsefulNameWithTimestamp(prefix);
    }

    /**
     * Timestamp fallback with an underscore separator; null when the name is taken.
     */
    public static String getSceneCollectionUsefulNameWithTimestamp(String prefix) {
        String nowDateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));
        String checkName = prefix + "_" + nowDateString;
        if (isSceneCollectionNameAvailable(checkName)) {
            return checkName;
        }
        return null;
    }

    /**
     * Removes a scene together with its groups, devices and favorites, using a writable handle and
     * no account filter. In each child table, ADD or status-less rows are deleted and NORMAL or
     * EDIT rows are flagged DELETED; DELETED rows stay as they are. A synced scene matches
     * children by either id, an unsynced one by local sceneId only.
     */
    public static void fullDeleteScene(SoldafenScene scene) {


        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        if (scene.hasSync()) {
            // The delete runs first, then the flag. The two WHERE clauses select disjoint
            // statuses, so swapping them would not change the outcome.
            SQLite.delete(LightGroup.class).where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceGroupColumns.realStatus.isNull())).execute(realm);
            SQLite.update(LightGroup.class).set(DeviceGroupColumns.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceGroupColumns.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            SQLite.delete(SoldafenDevice.class).where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull())).execute(realm);

            SQLite.update(SoldafenDevice.class).set(DeviceTable.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            SQLite.delete(UserLightFavorites.class).where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), UserLightFavoritesAdapter.realStatus.isNull())).execute(realm);

            SQLite.update(UserLightFavorites.class).set(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            // In this branch the scene row itself is only flagged, and only when it is NORMAL or
            // EDIT; an ADD or status-less scene row is left unchanged.
            SQLite.update(SoldafenScene.class).set(SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.sceneId.eq(scene.getSceneId()), SoldafenSceneModelAdapter.serverId.eq(scene.getServerId())))
                    .and(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            // These reads only feed the log line that follows, which counts the rows still
            // referencing the scene after the deletes and flags.
            List<SoldafenDevice> deviceList = SQLite.select().from(SoldafenDevice.class).where(OperatorGroup.clause().orAll(DeviceTable.sceneId.eq(scene.getSceneId()), DeviceTable.serverSceneId.eq(scene.getServerId()))).queryList();
            List<LightGroup> groupList = SQLite.select().from(LightGroup.class).where(OperatorGroup.clause().orAll(DeviceGroupColumns.sceneId.eq(scene.getSceneId()), DeviceGroupColumns.serverSceneId.eq(scene.getServerId()))).queryList();

            List<UserLightFavorites> favList = SQLite.select().from(UserLightFavorites.class).where(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()), UserLightFavoritesAdapter.serverSceneId.eq(scene.getServerId()))).queryList();
            SoldafenScene realmScene = SQLite.select().from(SoldafenScene.class).where(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.sceneId.eq(scene.getSceneId()), SoldafenSceneModelAdapter.serverId.eq(scene.getServerId()))).querySingle();
            LogUtils.e(deviceList.size(), groupList.size(), favList.size(), realmScene);

        } else {
            SQLite.delete(LightGroup.class).where(DeviceGroupColumns.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceGroupColumns.realStatus.isNull())).execute(realm);
            SQLite.update(LightGroup.class).set(DeviceGroupColumns.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(DeviceGroupColumns.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceGroupColumns.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            SQLite.delete(SoldafenDevice.class).where(DeviceTable.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceTable.realStatus.isNull())).execute(realm);
            SQLite.update(SoldafenDevice.class).set(DeviceTable.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(DeviceTable.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceTable.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceTable.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);

            SQLite.delete(UserLightFavorites.class).where(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), UserLightFavoritesAdapter.realStatus.isNull())).execute(realm);
            SQLite.update(UserLightFavorites.class).set(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))).execute(realm);


            // In this branch the scene row is deleted when it is ADD or status-less; a NORMAL or
            // EDIT scene row is not changed here.
            SQLite.delete(SoldafenScene.class).where(SoldafenSceneModelAdapter.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), SoldafenSceneModelAdapter.realStatus.isNull())).execute(realm);

            List<SoldafenDevice> deviceList = SQLite.select().from(SoldafenDevice.class).where(DeviceTable.sceneId.eq(scene.getSceneId())).queryList();
            List<LightGroup> groupList = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.sceneId.eq(scene.getSceneId())).queryList();
            List<UserLightFavorites> favList = SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.sceneId.eq(scene.getSceneId())).queryList();
            SoldafenScene realmScene = SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.sceneId.eq(scene.getSceneId())).querySingle();
            LogUtils.e(deviceList.size(), groupList.size(), favList.size(), realmScene);


        }

    }


    /**
     * Every scene of the account except those flagged DELETED.
     */
    public static List<SoldafenScene> getAllScene() {
        return SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(SoldafenSceneModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), SoldafenSceneModelAdapter.realStatus.isNull())).queryList();
    }


    /**
     * ADD effects are deleted and the others flagged DELETED, in one asynchronous transaction with
     * no account filter. FavEffectRefreshEvent is posted on success and on error alike, so
     * listeners refresh either way.
     */
    public static void deleteEffect(List<Integer> effectId) {
        DatabaseDefinition realm = FlowManager.getDatabase(DatabaseMigrations2.class);

        realm.beginTransactionAsync(databaseWrapper -> {
            List<Effect> effectList = SQLite.select().from(Effect.class).where(EffectCollectColumns.id.in(effectId)).queryList(databaseWrapper);
            for (Effect userLightEffect : effectList) {
                if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightEffect.delete(databaseWrapper);
                } else {
                    userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightEffect.update(databaseWrapper);
                }
            }

        }).success(transaction -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
        }).error((transaction, error) -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
            com.blankj.utilcode.util.LogUtils.e(error.getMessage());
        }).execute();

    }

    /**
     * Favorites counterpart of deleteEffect, with the same rules.
     */
    public static void deleteFavorites(List<Integer> favoriteId) {
        DatabaseDefinition realm = FlowManager.getDatabase(DatabaseMigrations2.class);

        realm.beginTransactionAsync(databaseWrapper -> {
            List<UserLightFavorites> favoritesList = SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.id.in(favoriteId)).queryList(databaseWrapper);
            for (UserLightFavorites userLightFavorites : favoritesList) {
                if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightFavorites.delete(databaseWrapper);
                } else {
                    userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightFavorites.update(databaseWrapper);
                }
            }

        }).success(transaction -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
        }).error((transaction, error) -> {
            EventBus.getDefault().post(new FavEffectRefreshEvent());
            com.blankj.utilcode.util.LogUtils.e(error.getMessage());
        }).execute();

    }


    /**
     * Synchronous removal of one group of the account: it is deleted when ADD and flagged DELETED
     * otherwise. Nothing happens when no live group has the id. Devices that still list the group
     * are not changed here.
     */
    public static void deleteGroupByGroupId(int groupId) {
        LightGroup group = SQLite.select().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceGroupColumns.groupId.eq(groupId)).and(OperatorGroup.clause().orAll(DeviceGroupColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceGroupColumns.realStatus.isNull())).querySingle();
        if (group != null) {
            if (group.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                group.delete();
            } else {
                group.setRealStatus(DataSyncStatus.DELETED.getCode());
                group.update();
            }
        }
    }

    /**
     * Scene base of the channel number for the current scene: ten times its index among the
     * account's sceneType 1 scenes ordered by sceneId, compared by local sceneId only. The result
     * is 0 for the first scene and also when the current scene is not in the list.
     */
    public static int getCurrentChannelNum() {
        List<SoldafenScene> sceneList = SQLite.select().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenSceneModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .and(SoldafenSceneModelAdapter.sceneType.eq(1)).orderBy(OrderBy.fromProperty(SoldafenSceneModelAdapter.sceneId).ascending()).queryList();
        int num = 0;
        if (!sceneList.isEmpty()) {
            for (int i = 0; i < sceneList.size(); i++) {
                SoldafenScene soldafenScene = sceneList.get(i);
                if (soldafenScene.getSceneId() == App.getInstance().currentScene.getSceneId()) {
                    num = i * 10;
                    break;
                }
            }
        }
        return num;
    }

    /**
     * Reads the shooting count from the account's effect of this type with the highest id. Its
     * dataTime must lie between DateRangeUtils.getStartTime() and getEndTime(), both ends
     * included; otherwise, or when no effect exists, the result is 0. The effectString is parsed
     * with Gson as ShootingHistory JSON. realStatus is not checked.
     */
    public static int getLastEffectCount(int effectType) {
        List<Effect> effectList = SQLite.select().from(Effect.class).where(EffectCollectColumns.email.eq(App.getInstance().user.getEmail()))
                .and(EffectCollectColumns.effectType.eq(effectType))
                .and(EffectCollectColumns.effectString.isNotNull())
                .orderBy(EffectCollectColumns.id, true)
                .queryList();
        if (effectList.size() > 0) {
            // The list is ordered by id ascending, so the last element has the highest id.
            Effect effect = effectList.get(effectList.size() - 1);
            if (effect.getDataTime() >= DateRangeUtils.getStartTime() && effect.getDataTime() <= DateRangeUtils.getEndTime()) {
                Log.e("TAG", "getLastEffectCount: usereffectstring-->" + effect.getEffectString());
                ShootingHistory shootingHistory = new Gson().fromJson(effect.getEffectString(), ShootingHistory.class);
                return shootingHistory.getShootingCount();
            }
        }
        return 0;
    }

    /**
     * Favorite counterpart of getLastEffectCount; here a null parse result also gives 0.
     */
    public static int getLastFavoriteCount(int effectType) {
        List<UserLightFavorites> favList = SQLite.select().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(App.getInstance().user.getEmail()))
                .and(UserLightFavoritesAdapter.effectType.eq(effectType))
                .orderBy(UserLightFavoritesAdapter.id, true)
                .queryList();
        if (favList.size() > 0) {
            UserLightFavorites favorites = favList.get(favList.size() - 1);
            if (favorites.getDataTime() >= DateRangeUtils.getStartTime() && favorites.getDataTime() <= DateRangeUtils.getEndTime()) {
                ShootingHistory shootingHistory = new Gson().fromJson(favorites.getFavoriteString(), ShootingHistory.class);
                if (shootingHistory != null) {
                    return shootingHistory.getShootingCount();
                }
            }
        }
        return 0;
    }

    /**
     * Formats the real-time collect string with an empty argument and makes it unique with the
     * effect rules, using underscore counters.
     */
    public static String getRealTimeEffectName() {
        String name = StringUtils.getString(R.string.er1_realtime_collect_format, "");
        name = getEffectUsefulName(name);
        return name;
    }

    /**
     * Same start string, made unique with the favorite rules: two-digit counters with no
     * separator.
     */
    public static String getRealTimeFavoriteName() {
        String name = StringUtils.getString(R.string.er1_realtime_collect_format, "");
        name = getFavUsefulName(name);
        return name;
    }

    /**
     * Time-lapse collect string with an empty argument, made unique with the effect rules.
     */
    public static String getTimelapseEffectName() {
        String name = StringUtils.getString(R.string.er1_timelapse_collect_format, "");
        name = getEffectUsefulName(name);
        return name;
    }

    /**
     * Time-lapse collect string, made unique with the favorite rules.
     */
    public static String getTimelapseFavoriteName() {
        String name = StringUtils.getString(R.string.er1_timelapse_collect_format, "");
        name = getFavUsefulName(name);
        return name;
    }

    /**
     * Hard-deletes every effect, favorite, scene, group and device stored under the email,
     * whatever their realStatus, so rows flagged DELETED are removed too.
     */
    public static void deleteLocalDataByAccount(String email) {
        DatabaseWrapper realm = FlowManager.getWritableDatabase(DatabaseMigrations2.class);
        SQLite.delete().from(Effect.class).where(EffectCollectColumns.email.eq(email)).execute(realm);
        SQLite.delete().from(UserLightFavorites.class).where(UserLightFavoritesAdapter.email.eq(email)).execute(realm);
        SQLite.delete().from(SoldafenScene.class).where(SoldafenSceneModelAdapter.emailName.eq(email)).execute(realm);
        SQLite.delete().from(LightGroup.class).where(DeviceGroupColumns.emailName.eq(email)).execute(realm);
        SQLite.delete().from(SoldafenDevice.class).where(DeviceTable.email.eq(email)).execute(realm);
    }

    /**
     * No separator between the prefix and the timestamp; null when that name is taken.
     */
    public static String getEffectUsefulNameWithTimestamp(String prefix) {
        String nowDateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));
        String checkName = prefix + nowDateString;
        if (isEffectNameAvailable(checkName)) {
            return checkName;
        }
        return null;
    }

    /**
     * Favorite fallback with no separator; null when that name is taken.
     */
    public static String getFavUsefulNameWithTimestamp(String prefix) {
        String nowDateString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));
        String checkName = prefix + nowDateString;
        if (isFavoriteNameAvailable(checkName)) {
            return checkName;
        }
        return null;
    }

    public static String getCCTCollectName(int cct, int brightness) {
        return StringUtils.getString(R.string.effect_standard_name_cct, cct, brightness);
    }

    /**
     * The format arguments go in as brightness, cct, gmFlag, which differs from the parameter
     * order.
     */
    public static String getCCTCollectName2(int brightness, int gmFlag, int cct) {
        return StringUtils.getString(R.string.effect_standard_name_cct2, brightness, cct, gmFlag);
    }

    /**
     * Positive values get an explicit plus sign, while zero and negatives keep String.valueOf: 5
     * gives "+5", 0 gives "0" and -3 gives "-3".
     */
    public static String getCCTCollectNameWithGM(int cct, int brightness, int greenMagneta) {
        String greenMagnetaStr = String.valueOf(greenMagneta);
        if (greenMagneta > 0) {
            greenMagnetaStr = "+" + greenMagnetaStr;
        }
        return StringUtils.getString(R.string.effect_standard_name_cct_with_gm, cct, brightness, greenMagnetaStr);
    }

    /**
     * Same sign rule; the format arguments go in as brightness, cct, gmFlag, then the signed
     * value.
     */
    public static String getCCTCollectNameWithGM2(int brightness, int gmFlag, int greenMagneta, int cct) {
        String greenMagnetaStr = String.valueOf(greenMagneta);
        if (greenMagneta > 0) {
            greenMagnetaStr = "+" + greenMagnetaStr;
        }
        return StringUtils.getString(R.string.effect_standard_name_cct_with_gm2, brightness, cct, gmFlag, greenMagnetaStr);
    }


    /**
     * Fixed label that takes no input.
     */
    public static String getCCTCollectNameSM() {
        return "SM";
    }

    /**
     * gelBrand 0 gives "CTB_" plus autoGel; any other value gives "CTO_" plus searchKey, e.g.
     * brand 2 with key "ABC" gives "CTO_ABC".
     */
    public static String getCCTCollectNameGel(int gelBrand, String autoGel, String searchKey) {
        String gelName = autoGel;
        String gelType = "CTB";
        if (gelBrand != 0) {
            gelName = searchKey;
            gelType = "CTO";
        }
        return gelType + "_" + gelName;
    }

    /**
     * Only autoLsName is used; the other three arguments do not affect the result.
     */
    public static String getCCTCollectNameLS(String autoLsName, int autoLsCount, int userId, int id) {
        return "LS_" + autoLsName;
    }

    public static String getGELSCollectName(String preName, String autoId, String count) {
        return StringUtils.getString(R.string.effect_standard_name_gels, preName, autoId, count);
    }


    public static String getRgbCollectName(int red, int green, int blue) {
        return StringUtils.getString(R.string.effect_standard_name_rgb, red, green, blue);
    }

    public static String getHSICollectName(int v, int hu, int su) {
        return StringUtils.getString(R.string.effect_standard_name_hsi, v, hu, su);
    }

    /**
     * The arguments reach the format as brightness, su, hu, gm.
     */
    public static String getHSICollectName2(int brightness, int hu, int gm, int su) {
        return StringUtils.getString(R.string.effect_standard_name_hsi2, brightness, su, hu, gm);
    }

    public static String getColorPickerCollectName(int v, int h, int s) {
        return StringUtils.getString(R.string.effect_standard_name_pk, v, h, s);
    }

    /**
     * cct is passed twice, second and last, around h and s.
     */
    public static String getColorPickerCollectName2(int v, int h, int s, int cct) {
        return StringUtils.getString(R.string.effect_standard_name_pk2, v, cct, h, s, cct);
    }

}
