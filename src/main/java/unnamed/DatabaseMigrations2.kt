/*
 * Holds DBFlow migrations that bring one database forward: some add columns through
 * AlterTableMigration, others rewrite existing rows through BaseMigration. The row migrations
 * share one pattern: they select the distinct user emails of a table with groupBy, then work on
 * each user's rows through the DatabaseWrapper they are given. Dedup migrations rename every row
 * whose name repeats within one user by appending its id, and scene migrations point rows with
 * sceneId 0 or null at that user's type-1 scene, creating the scene first if none exists. Row
 * migrations read columns that column migrations add, so a column must exist before a migration
 * filters on it.
 */
package unnamed

import android.database.sqlite.SQLiteException

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.ERTrack
import soldafen.nginx.annularlight.entity.RealtimeParam
import soldafen.nginx.annularlight.entity.RealtimeParam_Table
import soldafen.nginx.annularlight.entity.TimelapseParam
import soldafen.nginx.annularlight.entity.TimelapseParam_Table

/**
 * Only nested migration classes, with no state shared between them. Each one reads and writes
 * through the DatabaseWrapper handed to migrate, except that ParamToCollectMigration also reads
 * through a second writable database.
 */
object DatabaseMigrations2 {
    /**
     * Makes favorite collect names unique per user. For example, one user with three rows named
     * "Warm" and ids 4, 7 and 9 ends with "Warm(4)", "Warm(7)" and "Warm(9)". A name that appears
     * once stays as it is, and equal names under different emails are not touched.
     */
    class FavoriteNameDedupMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Selecting only userEmail and grouping by it gives one partly filled model per
            // distinct email. Only userEmail is read from these models.
            var groups = SQLite.select(UserLightFavoritesAdapter.userEmail)
                .from(UserLightFavorites::class.java)
                .groupBy(UserLightFavoritesAdapter.userEmail)
                .queryList(database)
            if (groups.isNotEmpty()) {
                for (e in groups) {
                    // Grouping by collectName gives one row per distinct name for this user. Each
                    // row supplies the userEmail and collectName pair that the next query matches
                    // on.
                    var nameGroups = SQLite.select()
                        .from(UserLightFavorites::class.java)
                        .where(UserLightFavoritesAdapter.userEmail.eq(e.userEmail))
                        .groupBy(UserLightFavoritesAdapter.collectName)
                        .queryList(database)
                    for (c in nameGroups) {
                        // Reloads every row that shares this user and name, so that the size of
                        // the list shows whether the name repeats.
                        var signNames = SQLite.select()
                            .from(UserLightFavorites::class.java)
                            .where(UserLightFavoritesAdapter.userEmail.eq(c.userEmail))
                            .and(UserLightFavoritesAdapter.collectName.eq(c.collectName))
                            .queryList(database)
                        // duplicate names of one user get their id appended
                        if (signNames.size >= 2) {
                            // The try covers the whole rename loop of one name group. An
                            // SQLiteException is logged, and the outer loops go on with the next
                            // name and user.
                            try {
                                for (u in signNames) {
                                    // Every duplicate is renamed, the first one included, and each
                                    // takes its own id as the suffix. With two rows of id 3 and 12
                                    // named "A", the result is "A(3)" and "A(12)".
                                    u.collectName = "${u.collectName}(${u.id})"
                                    u.update(database)
                                }
                            } catch (s: SQLiteException) {
                                LogUtils.e(s.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives every device of a user that has no scene (sceneId 0 or null) that user's type-1 scene.
     * DeviceGroup4SceneMigration and Favorite1SceneMigration look the scene up in the same way, so
     * whichever of them runs first creates it and the others reuse it.
     */
    class DeviceScene2Migration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            var groups = SQLite.select(DeviceTable.emailName)
                .from(SoldafenDevice::class.java)
                .groupBy(DeviceTable.emailName)
                .queryList(database)
            if (groups.isNotEmpty()) {
                for (device in groups) {
                    // A null email group is skipped, because the eq filters and the !! below need
                    // an email.
                    device.emailName ?: continue
                    // Loads only the unassigned devices, so devices that already have a non-zero
                    // sceneId keep their scene.
                    var devices = SQLite.select()
                        .from(SoldafenDevice::class.java)
                        .where(DeviceTable.emailName.eq(device.emailName))
                        .and(
                            OperatorGroup.clause()
                                .orAll(
                                    DeviceTable.sceneId.eq(0),
                                    DeviceTable.sceneId.isNull()
                                )
                        )
                        .queryList(database)
                    // If the user has several type-1 scenes, ordering by sceneId (ascending by
                    // default) and taking a single row picks the lowest id. With scenes 5 and 9 of
                    // type 1, the devices go to 5.
                    var scene: SoldafenScene? = SQLite.select()
                        .from(SoldafenScene::class.java)
                        .where(SoldafenSceneModelAdapter.emailName.eq(device.emailName))
                        .and(SoldafenSceneModelAdapter.sceneType.eq(1))
                        .orderBy(OrderBy.fromProperty(SoldafenSceneModelAdapter.sceneId))
                        .querySingle(database)
                    // A user with no type-1 scene gets one created here. Its name comes from the
                    // default scene string, passed through getSceneUsefulName with the migration's
                    // database.
                    if (scene == null) {
                        scene = SoldafenScene()
                        // The !! cannot fail at this point, because a null email was skipped by
                        // the continue above.
                        scene.emailName = device.emailName!!
                        scene.sceneName = StringUtils.getString(R.string.scene_default_scene_name)
                            .getSceneUsefulName(device.emailName, finalDatabase = database)
                        // Type 1 matches the lookup filter, so later lookups for this user find
                        // this scene instead of creating a second one.
                        scene.sceneType = 1
                        scene.save(database)
                    }
                    // The devices take whatever sceneId the scene holds after save, so the scene
                    // must be saved before this loop runs.
                    for (d in devices) {
                        d.sceneId = scene.sceneId
                        d.update(database)
                    }
                }
            }
        }
    }

    /**
     * Makes light group names unique per user in the same way as the favorites dedup, but the
     * suffix is groupId. For example, groups 2 and 5 named "Stage" become "Stage(2)" and
     * "Stage(5)".
     */
    class DeviceGroupNameDedupMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            var groups = SQLite.select(DeviceGroupColumns.emailName)
                .from(LightGroup::class.java)
                .groupBy(DeviceGroupColumns.emailName)
                .queryList(database)
            if (groups.isNotEmpty()) {
                for (e in groups) {
                    // One row per distinct groupName for this user. Its emailName and groupName
                    // are the keys for the next query.
                    var nameGroups = SQLite.select()
                        .from(LightGroup::class.java)
                        .where(DeviceGroupColumns.emailName.eq(e.emailName))
                        .groupBy(DeviceGroupColumns.groupName)
                        .queryList(database)
                    for (c in nameGroups) {
                        // Loads all of this user's groups that have this name. Two or more rows
                        // means the name repeats.
                        var signNames = SQLite.select()
                            .from(LightGroup::class.java)
                            .where(DeviceGroupColumns.emailName.eq(c.emailName))
                            .and(DeviceGroupColumns.groupName.eq(c.groupName))
                            .queryList(database)
                        // duplicate names of one user get their group id appended
                        if (signNames.size >= 2) {
                            // An SQLiteException stops the renaming of this name group only. The
                            // failure is logged, and the remaining names are still processed.
                            try {
                                for (u in signNames) {
                                    u.groupName = "${u.groupName}(${u.groupId})"
                                    u.update(database)
                                }
                            } catch (s: SQLiteException) {
                                LogUtils.e(s.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the Effect columns. Each name must match the model's column name, and SQLite
     * rejects an ADD COLUMN for a name that already exists.
     */
    class EffectCollectColumns3Migration(table: Class<Effect>?) :
        AlterTableMigration<Effect>(table) {
        /**
         * AlterTableMigration collects the addColumn calls made here and runs one ADD COLUMN per
         * call against the Effect table when the migration executes. The SQLite type of each
         * column is fixed here.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "DevicesMac")
            addColumn(SQLiteType.TEXT, "DevicesName")
            addColumn(SQLiteType.TEXT, "CollectName")
            addColumn(SQLiteType.TEXT, "oldColorEffect")
            addColumn(SQLiteType.TEXT, "groupType")
            addColumn(SQLiteType.TEXT, "rgbcwString")
            addColumn(SQLiteType.TEXT, "effectString")
            addColumn(SQLiteType.BLOB, "effectTop")
            addColumn(SQLiteType.INTEGER, "topTime")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.BLOB, "isFromDemo")
            addColumn(SQLiteType.INTEGER, "dmxType")
            addColumn(SQLiteType.TEXT, "fromUser")
            addColumn(SQLiteType.TEXT, "firstFrameImage")
            addColumn(SQLiteType.BLOB, "isAi")
        }
    }

    /**
     * Adds the LightGroup columns. Among them, sceneId is the column that
     * DeviceGroup4SceneMigration filters and fills.
     */
    class DeviceGroup3Columns2Migration(table: Class<LightGroup>?) :
        AlterTableMigration<LightGroup>(table) {
        /**
         * Each call adds one ALTER TABLE ADD COLUMN for the LightGroup table. The names must match
         * the model's columns, and none of them may already exist in the table.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rgbcw1")
            addColumn(SQLiteType.TEXT, "rgbcw2")
            addColumn(SQLiteType.TEXT, "gels1")
            addColumn(SQLiteType.TEXT, "gels2")
            addColumn(SQLiteType.TEXT, "pixel1")
            addColumn(SQLiteType.TEXT, "pixel2")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.INTEGER, "sceneId")
            addColumn(SQLiteType.TEXT, "musicFx")
            addColumn(SQLiteType.TEXT, "colorCoordinate1")
            addColumn(SQLiteType.TEXT, "colorCoordinate2")
            addColumn(SQLiteType.INTEGER, "serverSceneId")
            addColumn(SQLiteType.INTEGER, "modeType")
            addColumn(SQLiteType.TEXT, "modeString")
            addColumn(SQLiteType.INTEGER, "groupType")
            addColumn(SQLiteType.TEXT, "flEffectJson")
            addColumn(SQLiteType.TEXT, "hsirgb1")
            addColumn(SQLiteType.TEXT, "hsirgb2")
            addColumn(SQLiteType.TEXT, "cctlib1")
            addColumn(SQLiteType.TEXT, "cctlib2")
            addColumn(SQLiteType.TEXT, "cctctob1")
            addColumn(SQLiteType.TEXT, "cctctob2")
            addColumn(SQLiteType.TEXT, "tempScene1")
            addColumn(SQLiteType.TEXT, "tempScene2")
            addColumn(SQLiteType.TEXT, "diy1")
            addColumn(SQLiteType.TEXT, "diy2")
            addColumn(SQLiteType.TEXT, "rgbw1")
            addColumn(SQLiteType.TEXT, "rgbw2")
        }
    }

    /**
     * Assigns unscened light groups (sceneId 0 or null) to the user's lowest-id type-1 scene,
     * creating that scene when the user has none. This follows the same steps as
     * DeviceScene2Migration.
     */
    class DeviceGroup4SceneMigration() : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            var groups = SQLite.select(DeviceGroupColumns.emailName)
                .from(LightGroup::class.java)
                .groupBy(DeviceGroupColumns.emailName)
                .queryList(database)
            if (groups.isNotEmpty()) {
                for (device in groups) {
                    // A null emailName group is skipped, because the queries and the !! below need
                    // an email.
                    device.emailName ?: continue
                    // Because of the groupBy on groupName, this list holds one row per distinct
                    // name among the unassigned groups, so only those rows get a sceneId. When
                    // names are already unique per user, every unassigned group is covered.
                    var devices = SQLite.select()
                        .from(LightGroup::class.java)
                        .where(DeviceGroupColumns.emailName.eq(device.emailName))
                        .and(
                            OperatorGroup.clause()
                                .orAll(
                                    DeviceGroupColumns.sceneId.eq(0),
                                    DeviceGroupColumns.sceneId.isNull()
                                )
                        )
                        .groupBy(DeviceGroupColumns.groupName)
                        .queryList(database)
                    // The lowest sceneId among the user's type-1 scenes is chosen. This is the
                    // same scene the device and favorite migrations pick.
                    var scene: SoldafenScene? = SQLite.select()
                        .from(SoldafenScene::class.java)
                        .where(SoldafenSceneModelAdapter.emailName.eq(device.emailName))
                        .and(SoldafenSceneModelAdapter.sceneType.eq(1))
                        .orderBy(OrderBy.fromProperty(SoldafenSceneModelAdapter.sceneId))
                        .querySingle(database)
                    // When no type-1 scene exists, one is created and saved, so its sceneId can be
                    // copied into the groups below.
                    if (scene == null) {
                        scene = SoldafenScene()
                        scene.emailName = device.emailName!!
                        scene.sceneName = StringUtils.getString(R.string.scene_default_scene_name)
                            .getSceneUsefulName(device.emailName, finalDatabase = database)
                        scene.sceneType = 1
                        scene.save(database)
                    }
                    // Each selected group takes the scene's id, and the change is written through
                    // the migration's database.
                    for (d in devices) {
                        d.sceneId = scene.sceneId
                        d.update(database)
                    }
                }
            }
        }
    }

    /**
     * Copies RealtimeParam and TimelapseParam rows whose isPageStatus is false into both Effect
     * and UserLightFavorites, once for every distinct device email. It then makes Effect collect
     * names unique per user.
     */
    class ParamToCollectMigration() : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // The distinct device emails decide how many copies each param row gets.
            var groups = SQLite.select(DeviceTable.emailName)
                .from(SoldafenDevice::class.java)
                .groupBy(DeviceTable.emailName)
                .queryList(database)

            // Any exception while reading or copying the param tables is caught and logged, and
            // the migration then goes on to the Effect dedup step.
            try {
                // The params are read through the writable database that FlowManager returns for
                // Migrations, while every save below goes through the migration's own database.
                val finalDatabase = FlowManager.getWritableDatabase(Migrations::class.java)
                val trackParams = SQLite.select()
                    .from(RealtimeParam::class.java)
                    .where(RealtimeParam_Table.isPageStatus.eq(false))
                    .queryList(finalDatabase)
                val timelapseParams = SQLite.select()
                    .from(TimelapseParam::class.java)
                    .where(TimelapseParam_Table.isPageStatus.eq(false))
                    .queryList(finalDatabase)
                // The local helpers copy name, createTimestamp and deviceMac from the param,
                // through run, into a new Effect or favorite. The Effect receives the JSON in
                // effectString and the favorite receives it in favoriteString. The RealtimeParam
                // and TimelapseParam overloads copy the same fields.
                fun saveEffect(item: RealtimeParam, json: String, type: Int, emailName: String) {
                    item.run {
                        Effect().let { effect ->
                            effect.userEmail = emailName
                            effect.collectName = name
                            effect.dataTime = createTimestamp
                            effect.devicesMac = deviceMac
                            effect.effectString = json
                            effect.type = type
                            effect.save(database)
                        }
                    }
                }

                fun saveFav(item: RealtimeParam, json: String, type: Int, emailName: String) {
                    item.run {
                        UserLightFavorites().let { effect ->
                            effect.userEmail = emailName
                            effect.collectName = name
                            effect.dataTime = createTimestamp
                            effect.devicesMac = deviceMac
                            effect.favoriteString = json
                            effect.type = type
                            effect.save(database)
                        }
                    }
                }

                fun saveEffect(item: TimelapseParam, json: String, type: Int, emailName: String) {
                    item.run {
                        Effect().let { effect ->
                            effect.userEmail = emailName
                            effect.collectName = name
                            effect.dataTime = createTimestamp
                            effect.devicesMac = deviceMac
                            effect.effectString = json
                            effect.type = type
                            effect.save(database)
                        }
                    }
                }

                fun saveFav(item: TimelapseParam, json: String, type: Int, emailName: String) {
                    item.run {
                        UserLightFavorites().let { effect ->
                            effect.userEmail = emailName
                            effect.collectName = name
                            effect.dataTime = createTimestamp
                            effect.devicesMac = deviceMac
                            effect.favoriteString = json
                            effect.type = type
                            effect.save(database)
                        }
                    }
                }
                // Nothing is copied unless there is at least one email and at least one param row.
                // Params are not tied to an email, so every user receives every param: 2 emails
                // and 3 track params give 6 Effect rows and 6 favorite rows.
                if (groups.isNotEmpty() && (trackParams.isNotEmpty() || timelapseParams.isNotEmpty())) {
                    for (device in groups) {
                        //轨道
                        if (trackParams.isNotEmpty()) {
                            trackParams.forEach {
                                // The param's own toJson result, serialized by GsonUtils, is
                                // stored unchanged in both new rows.
                                var json = GsonUtils.toJson(it.toJson())
                                // The track length sets the type. The 120 tag gives 12, the 100
                                // tag gives 10, and any other tag gives 8.
                                val type = when (it.trackTagCode) {
                                    ERTrack.LENGTH_120.tagCode -> 12
                                    ERTrack.LENGTH_100.tagCode -> 10
                                    else -> 8
                                }
                                // The same param row is saved once as an effect and once as a
                                // favorite for the current email.
                                saveEffect(it, json, type, device.emailName)
                                saveFav(it, json, type, device.emailName)
                            }
                        }
                        //延时
                        if (timelapseParams.isNotEmpty()) {
                            timelapseParams.forEach {
                                // Timelapse params go through the same JSON step as track params.
                                var json = GsonUtils.toJson(it.toJson())
                                // Each timelapse type is one higher than the track type for the
                                // same length. The 120 tag gives 13, the 100 tag gives 11, and any
                                // other tag gives 9.
                                val type = when (it.trackTagCode) {
                                    ERTrack.LENGTH_120.tagCode -> 13
                                    ERTrack.LENGTH_100.tagCode -> 11
                                    else -> 9
                                }
                                // One effect row and one favorite row are saved for each timelapse
                                // param and email.
                                saveEffect(it, json, type, device.emailName)
                                saveFav(it, json, type, device.emailName)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("当前无滑轨数据，无需处理")
            }
            // This runs whether or not the copy above succeeded. Rows copied under one email can
            // share a name with existing rows, and this step renames them. Only Effect rows are
            // renamed here; the favorite copies are left as they were saved.
            var effects = SQLite.select(EffectCollectColumns.userEmail)
                .from(Effect::class.java)
                .groupBy(EffectCollectColumns.userEmail)
                .queryList(database)
            if (effects.isNotEmpty()) {
                for (e in effects) {
                    // One row per distinct collectName for this user, which supplies the keys for
                    // the next query.
                    var nameGroups = SQLite.select()
                        .from(Effect::class.java)
                        .where(EffectCollectColumns.userEmail.eq(e.userEmail))
                        .groupBy(EffectCollectColumns.collectName)
                        .queryList(database)
                    for (c in nameGroups) {
                        // Loads all Effect rows of this user with this name. Two or more rows
                        // means the name repeats.
                        var signNames = SQLite.select()
                            .from(Effect::class.java)
                            .where(EffectCollectColumns.userEmail.eq(c.userEmail))
                            .and(EffectCollectColumns.collectName.eq(c.collectName))
                            .queryList(database)
                        // duplicate names of one user get their id appended
                        if (signNames.size >= 2) {
                            // Each duplicate takes its id as a suffix, so "Glow" with ids 6 and 8
                            // becomes "Glow(6)" and "Glow(8)". A failing update is logged and ends
                            // only this name group.
                            try {
                                for (u in signNames) {
                                    u.collectName = "${u.collectName}(${u.id})"
                                    u.update(database)
                                }
                            } catch (s: SQLiteException) {
                                LogUtils.e(s.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the SoldafenDevice columns. Each name must match the model, and none may already exist in
     * the table.
     */
    class DeviceColumns3Migration(table: Class<SoldafenDevice>?) :
        AlterTableMigration<SoldafenDevice>(table) {
        /**
         * Adds the SoldafenDevice columns, which include deviceStyle and subDeviceStyle for
         * DeviceStyle3Migration and sceneId for DeviceScene2Migration.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rgbcw1")
            addColumn(SQLiteType.TEXT, "rgbcw2")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.TEXT, "deviceStyle")
            addColumn(SQLiteType.TEXT, "subDeviceStyle")
            addColumn(SQLiteType.TEXT, "deviceUuid")
            addColumn(SQLiteType.TEXT, "addTime")
            addColumn(SQLiteType.INTEGER, "serverGroupId")
            addColumn(SQLiteType.TEXT, "gels1")
            addColumn(SQLiteType.TEXT, "gels2")
            addColumn(SQLiteType.TEXT, "pixel1")
            addColumn(SQLiteType.TEXT, "pixel2")
            addColumn(SQLiteType.INTEGER, "fanMode")
            addColumn(SQLiteType.INTEGER, "tempUnitType")
            addColumn(SQLiteType.INTEGER, "sceneId")
            addColumn(SQLiteType.INTEGER, "modeType")
            addColumn(SQLiteType.TEXT, "modeString")
            addColumn(SQLiteType.TEXT, "musicFx")
            addColumn(SQLiteType.TEXT, "colorCoordinate1")
            addColumn(SQLiteType.TEXT, "colorCoordinate2")
            addColumn(SQLiteType.INTEGER, "serverSceneId")
            addColumn(SQLiteType.TEXT, "hsirgb1")
            addColumn(SQLiteType.TEXT, "hsirgb2")
            addColumn(SQLiteType.TEXT, "cctlib1")
            addColumn(SQLiteType.TEXT, "cctlib2")
            addColumn(SQLiteType.TEXT, "cctctob1")
            addColumn(SQLiteType.TEXT, "cctctob2")
            addColumn(SQLiteType.TEXT, "tempScene1")
            addColumn(SQLiteType.TEXT, "tempScene2")
            addColumn(SQLiteType.BLOB, "switchDmx")
            addColumn(SQLiteType.INTEGER, "dmxFlashStatus")
            addColumn(SQLiteType.TEXT, "groupIdList")
            addColumn(SQLiteType.TEXT, "serverGroupIdList")
            addColumn(SQLiteType.INTEGER, "deviceBattery")
            addColumn(SQLiteType.TEXT, "diy1")
            addColumn(SQLiteType.TEXT, "diy2")
            addColumn(SQLiteType.TEXT, "rgbw1")
            addColumn(SQLiteType.TEXT, "rgbw2")
        }
    }

    /**
     * Fills deviceStyle and subDeviceStyle for devices where deviceStyle is null or empty, working
     * them out from deviceType and deviceNickName.
     */
    class DeviceStyle3Migration() : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            var groups = SQLite.select()
                .from(SoldafenDevice::class.java)
                .where(
                    OperatorGroup.clause()
                        .orAll(
                            DeviceTable.deviceStyle.isNull(),
                            DeviceTable.deviceStyle.eq("")
                        )
                )
                .queryList(database)
            if (groups.isNotEmpty()) {
                for (device in groups) {
                    // The dash position only decides whether the device is handled. A nickname
                    // with no dash (-1) or one that starts with a dash (0) is skipped, and its
                    // style stays empty. "Lamp-01" gives 4 and is handled.
                    var indexOf = device.deviceNickName.lastIndexOf("-")
                    if (indexOf <= 0) continue
                    // The catalog works out the sub style from the type and the full nickname. The
                    // prefix is then chosen by connection type: with subValue "X", the result is
                    // "NW-X" for connection type 1 and "SOLDAFEN-X" otherwise.
                    var subValue =
                        LightModelCatalog.getSubDeviceStyle(device.deviceType, device.deviceNickName)

                    // connection type 1 uses the short prefix
                    device.deviceStyle =
                        if (DeviceConfigHelper.getConnectionType(device.deviceType) == 1) "NW-${subValue}"
                        else "SOLDAFEN-${subValue}"
                    // The bare sub style is also stored on its own, next to the prefixed style.
                    device.subDeviceStyle = subValue
                    device.update(database)
                }
            }
        }
    }

    /**
     * Adds the UserLightFavorites columns, including sceneId, which Favorite1SceneMigration reads and
     * fills.
     */
    class Favorite0AddColumns2Migration(table: Class<UserLightFavorites>?) :
        AlterTableMigration<UserLightFavorites>(table) {
        /**
         * Each addColumn becomes one ADD COLUMN on the UserLightFavorites table when the migration
         * runs.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rgbcwString")
            addColumn(SQLiteType.TEXT, "favoriteString")
            addColumn(SQLiteType.BLOB, "favTop")
            addColumn(SQLiteType.INTEGER, "topTime")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.INTEGER, "sceneId")
            addColumn(SQLiteType.INTEGER, "serverSceneId")
        }
    }

    /**
     * Assigns favorites with sceneId 0 or null to the user's lowest-id type-1 scene, creating the
     * scene when missing. It keys on userEmail, where the device and group migrations key on
     * emailName.
     */
    class Favorite1SceneMigration() : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            var groups = SQLite.select(UserLightFavoritesAdapter.userEmail)
                .from(UserLightFavorites::class.java)
                .groupBy(UserLightFavoritesAdapter.userEmail)
                .queryList(database)
            if (groups.isNotEmpty()) {
                for (device in groups) {
                    // A null userEmail group is skipped, because the filters and the !! below need
                    // an email.
                    device.userEmail ?: continue
                    var devices = SQLite.select()
                        .from(UserLightFavorites::class.java)
                        .where(UserLightFavoritesAdapter.userEmail.eq(device.userEmail))
                        .and(
                            OperatorGroup.clause()
                                .orAll(
                                    UserLightFavoritesAdapter.sceneId.eq(0),
                                    UserLightFavoritesAdapter.sceneId.isNull()
                                )
                        )
                        .queryList(database)
                    // The scene's emailName is matched against the favorite's userEmail, so a
                    // favorite and a device of the same user resolve to the same scene.
                    var scene: SoldafenScene? = SQLite.select()
                        .from(SoldafenScene::class.java)
                        .where(SoldafenSceneModelAdapter.emailName.eq(device.userEmail))
                        .and(SoldafenSceneModelAdapter.sceneType.eq(1))
                        .orderBy(OrderBy.fromProperty(SoldafenSceneModelAdapter.sceneId))
                        .querySingle(database)
                    // A missing scene is created with type 1 and a name made unique for that user,
                    // and it is saved before its id is read.
                    if (scene == null) {
                        scene = SoldafenScene()
                        scene.emailName = device.userEmail!!
                        scene.sceneName = StringUtils.getString(R.string.scene_default_scene_name)
                            .getSceneUsefulName(device.userEmail, finalDatabase = database)
                        scene.sceneType = 1
                        scene.save(database)
                    }
                    // Each unassigned favorite takes the scene's id and is written back through
                    // the migration's database.
                    for (d in devices) {
                        d.sceneId = scene.sceneId
                        d.update(database)
                    }
                }
            }
        }
    }
}

/**
 * This name made unique among the scenes of emailName, read through the migration's database.
 */
private fun String.getSceneUsefulName(emailName: String?, finalDatabase: DatabaseWrapper): String =
    DataSyncUtils2.getSceneUsefulName(this, emailName, finalDatabase)
