/*
 * Collects timelapse shooting-history packets, which arrive over Messenger as a byte array inside
 * a Bundle, and turns them into a numbered list of sport and point entries with running totals.
 * Each packet carries an id at byte 3 and two counts in swapped byte pairs. Id 0 opens a run, a
 * nonzero id with counts appends entries, and a nonzero id with both counts zero closes the run.
 * Entries are kept twice: appended to shootingDetails as they arrive and stored per id in
 * detailArray. On close, the list and totals are rebuilt from detailArray and dataCompleteEvent
 * fires.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ConvertUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.entity.ShootingDetail
import unnamed.AppRepository
import unnamed.Messenger
import unnamed.SingleLiveEvent
import unnamed.TimelapseCommands

class DL200TimelapseRunOverViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * Set by an id 0 packet; a closing packet is acted on only after this is true.
     */
    private var receivedStart = false
    /**
     * Blocks a second rebuild for repeated closing packets until the next id 0 packet clears it.
     */
    private var receivedCompleted = false
    @JvmField
    var totalNum: ObservableField<Int> = ObservableField(0)
    @JvmField
    var sportNum: ObservableField<Int> = ObservableField(0)
    @JvmField
    var pointNum: ObservableField<Int> = ObservableField(0)
    var shootingDetails: MutableList<ShootingDetail> = mutableListOf()
    /**
     * Keyed by shoot id, so a repeated id replaces its pair, while shootingDetails keeps both
     * copies until the rebuild.
     */
    var detailArray: SparseArray<Pair<ShootingDetail?, ShootingDetail?>> = SparseArray()
    var dataCompleteEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()


    companion object {
        private const val TAG = "DL200TimelapseRunOverVi"
    }

    override fun onCreate() {
        super.onCreate()
        // Every step below runs inside this callback, so state changes only when a history packet
        // is posted under this token.
        Messenger.getDefault().register(this, "messenger_dl200_timelapse_shoot_history", Bundle::class.java) { data: Bundle? ->
            if (data != null) {
                val shootingData = data.getByteArray("timelapse_shooting_data")
                Log.e(TAG, "call: ----------->" + ConvertUtils.bytes2HexString(shootingData))
                // Throws if the bundle has no array under this key; the array must also hold at
                // least 8 bytes for the reads below.
                shootingData!!
                // Masked with 0xFF so a byte such as 0x80 reads as 128 and not as a negative id.
                val shootId: Int = shootingData[3].toInt() and 0xFF
                Log.e(TAG, "call: ID==>$shootId")
                val sportBytes = ByteArray(2)
                // Bytes 5 and 4 are swapped before hex conversion, so byte4=0x2C and byte5=0x01
                // give the hex string "012C".
                sportBytes[0] = shootingData[5]
                sportBytes[1] = shootingData[4]
                val sport: Int = TimelapseCommands.hexStringToAlgorism(ConvertUtils.bytes2HexString(sportBytes))
                Log.e(TAG, "call: sport-->$sport")
                val pointBytes = ByteArray(2)
                pointBytes[0] = shootingData[7]
                pointBytes[1] = shootingData[6]
                val point: Int = TimelapseCommands.hexStringToAlgorism(ConvertUtils.bytes2HexString(pointBytes))
                Log.e(TAG, "call: point-->$point")
                // Id 0 opens a run but clears neither list nor totals, so its counts are added to
                // whatever is already stored.
                if (shootId.toInt() == 0) {
                    receivedStart = true
                    receivedCompleted = false
                    //只有point有效
                    if (sport == 0) {
                        // With no sport count, the point entry alone takes serial 1.
                        val shootingDetailPoint = ShootingDetail(1, 1, point)
                        shootingDetails.add(shootingDetailPoint)
                        detailArray.put(shootId.toInt(), Pair(shootingDetailPoint, null))
                        pointNum.set(pointNum.get()!! + point)
                    } else {
                        // Type 0 marks a sport entry and type 1 a point entry; the rebuild sums
                        // them into sportNum and pointNum by this type.
                        val shootingDetailSport = ShootingDetail(1, 0, sport)
                        val shootingDetailPoint = ShootingDetail(2, 1, point)
                        shootingDetails.add(shootingDetailSport)
                        shootingDetails.add(shootingDetailPoint)
                        detailArray.put(shootId.toInt(), Pair(shootingDetailSport, shootingDetailPoint))
                        sportNum.set(sportNum.get()!! + sport)
                        pointNum.set(pointNum.get()!! + point)
                    }
                } else {
                    // Both counts zero under a nonzero id is the closing marker, not a data entry.
                    if (sport == 0 && point == 0) {
                        if (!receivedCompleted) {
                            //获取到停止广播后，就一次性补齐数据
                            if (receivedStart) {
                                if (shootingDetails.size >= 1) {
                                    val lastShootingDetail: ShootingDetail = shootingDetails[shootingDetails.size - 1]
                                    if (lastShootingDetail.number == 0) {
                                        shootingDetails.removeAt(shootingDetails.size - 1)
                                    }
                                }
                                //重新存值
                                shootingDetails.clear()
                                // Totals are recomputed from detailArray alone, so copies replaced
                                // by a repeated id stop counting.
                                pointNum.set(0)
                                sportNum.set(0)
                                var serialNum = 0
                                var index = 0
                                val detailSize: Int = detailArray.size()
                                // SparseArray index order follows ascending keys, so entries are
                                // renumbered in shoot-id order. For example, id 0 with point 5 and
                                // id 2 with sport 3, point 0 become point 5 as serial 1 and sport
                                // 3 as serial 2, with pointNum 5 and sportNum 3.
                                while (index < detailSize) {
                                    val pair: Pair<ShootingDetail?, ShootingDetail?>? = detailArray.valueAt(index)
                                    if (pair != null) {
                                        val detail0: ShootingDetail? = pair.first
                                        val detail1: ShootingDetail? = pair.second
                                        // Entries with a zero count are dropped, and serials stay
                                        // consecutive across the remaining ones.
                                        if (detail0 != null && detail0.number != 0) {
                                            detail0.serialNum = ++serialNum
                                            if (detail0.type == 0) {
                                                sportNum.set(sportNum.get()!! + detail0.number)
                                            } else {
                                                pointNum.set(pointNum.get()!! + detail0.number)
                                            }
                                            shootingDetails.add(detail0)
                                        }
                                        if (detail1 != null && detail1.number != 0) {
                                            detail1.serialNum = ++serialNum
                                            if (detail1.type == 0) {
                                                sportNum.set(sportNum.get()!! + detail1.number)
                                            } else {
                                                pointNum.set(pointNum.get()!! + detail1.number)
                                            }
                                            shootingDetails.add(detail1)
                                        }
                                    }
                                    index++
                                }

                                //数据值拼接完毕后，通知数据已完成
                                dataCompleteEvent.call()
                                // Set after the event fires, so later closing markers do nothing
                                // until another id 0 packet arrives.
                                receivedCompleted = true
                            }
                        }
                    } else {
                        // Serials continue from the last stored entry: if it has serial 2, this
                        // sport entry gets 3 and the point entry gets 4.
                        var index = 1
                        if (shootingDetails.size >= 1) {
                            index = shootingDetails[shootingDetails.size - 1].serialNum + 1
                        }
                        val shootingDetailSport = ShootingDetail(index, 0, sport)
                        val shootingDetailPoint = ShootingDetail(index + 1, 1, point)
                        Log.e(TAG, "call: shootingDetailSport-->$shootingDetailSport")
                        Log.e(TAG, "call: shootingDetailPoint-->$shootingDetailPoint")
                        shootingDetails.add(shootingDetailSport)
                        shootingDetails.add(shootingDetailPoint)
                        // Both entries are kept even if one count is zero; the rebuild then
                        // removes the zero one.
                        detailArray.put(shootId.toInt(), Pair(shootingDetailSport, shootingDetailPoint))
                        sportNum.set(sportNum.get()!! + sport)
                        pointNum.set(pointNum.get()!! + point)
                    }
                }
            }
        }
    }
}
