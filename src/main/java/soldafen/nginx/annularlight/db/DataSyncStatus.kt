package soldafen.nginx.annularlight.db

/**
 * code is the stored value; SoldafenScene starts realStatus at ADD.code.
 */
enum class DataSyncStatus(val code: Int) {
    ADD(0),//新增
    NORMAL(1),//正常
    EDIT(2),//编辑
    DELETED(3)//删除
}
