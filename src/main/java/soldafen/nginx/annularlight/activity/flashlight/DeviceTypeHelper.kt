/*
 * Maps a raw integer device type to per-device UI choices: numeric codes, an icon resource, a
 * resolution label and feature flags. Every public method compares its input with the four private
 * constants through the private isQ* predicates. Adding a device type therefore means adding a
 * constant and deciding which predicates and branches include it. A value that matches no constant
 * falls into the default branch of each method.
 */
package soldafen.nginx.annularlight.activity.flashlight

import soldafen.nginx.annularlight.R

class DeviceTypeHelper {
    companion object {
        /**
         * Matching uses exact ==, so only these four values are recognised, and Q6_DEVICE_TYPE is
         * consulted only by isSupportUnit.
         */
        private const val Q200_DEVICE_TYPE = 0x44
        private const val Q120_DEVICE_TYPE = 0xeb
        private const val Q4PRO_DEVICE_TYPE = 0xf0
        private const val Q6_DEVICE_TYPE = 0x72

        /**
         * 修改设备类型为20,q120和q200为30
         */
        fun changeDeviceType20Or30(deviceType: Int): Int {
            // Q200_DEVICE_TYPE and Q120_DEVICE_TYPE give 30; every other value, unknown ones
            // included, gives 20.
            return if (isQ200OrQ120(deviceType)) {
                30
            } else 20
        }

        /**
         * 修改设备类型为8或9,q120和q200为8
         */
        fun changeDeviceType8Or9(deviceType: Int): Int {
            // This is the reverse of the other two mappers: the matched pair gets the smaller
            // value, 8, and everything else gets 9.
            return if (isQ200OrQ120(deviceType)) {
                8
            } else 9
        }

        /**
         * 替换设备类型为1或0,q120,q200,为1
         */
        fun changeDeviceTypeOneOrZero(deviceType: Int): Int {
            return if (isQ200OrQ120(deviceType)) {
                1
            } else 0
        }

        /**
         * 替换设备图标
         */
        fun changeDeviceIcon(deviceType: Int): Int {
            return when (deviceType) {
                // Q4PRO_DEVICE_TYPE, Q6_DEVICE_TYPE and unknown types all share the else icon.
                Q200_DEVICE_TYPE, Q120_DEVICE_TYPE -> {
                    R.mipmap.q200_100 // 120/200
                }
                else -> {
                    R.mipmap.icon_device_q6_light // 其他
                }
            }
        }

        /**
         * 根据类型返回分辨率
         */
        fun getResolutionByType(deviceType: Int): String {
            return if (isQ200OrQ120(deviceType)) {
                "1/256" // 120/200
            } else "1/512" // 其他
        }

        /**
         * 是否支持温度显示,120/4pro不支持温度显示
         */
        fun isSupportTemp(deviceType: Int): Boolean {
            // The negated checks make unknown types report support; for example, 0x44 gives true
            // while 0xeb and 0xf0 give false.
            return !isQ120(deviceType) && !isQ4Pro(deviceType)
        }

        /**
         * 是否支持闪光类型,4pro支持闪光类型
         */
        fun isSupportFlashType(deviceType: Int): Boolean {
            return isQ4Pro(deviceType)
        }

        /**
         * 是否支持5分钟待机时间,120不支持5分钟
         */
        fun isSupport5Min(deviceType: Int): Boolean {
            return !isQ120(deviceType)
        }

        /**
         * 是否支持单位,120/q6/4pro支持
         */
        fun isSupportUnit(deviceType: Int): Boolean {
            // Q200_DEVICE_TYPE and any unknown value return false here.
            return isQ120(deviceType) || isQ6(deviceType) || isQ4Pro(deviceType)
        }

        /**
         * 是否支持X系统
         */
        fun isSupportXSystem(deviceType: Int): Boolean {
            return isQ4Pro(deviceType)
        }

        /**
         * 是否为q120或q200
         */
        private fun isQ200OrQ120(deviceType: Int): Boolean {
            return deviceType == Q200_DEVICE_TYPE || deviceType == Q120_DEVICE_TYPE
        }

        /**
         * 是否为q120
         */
        private fun isQ120(deviceType: Int): Boolean {
            return deviceType == Q120_DEVICE_TYPE
        }

        /**
         * 是否为q6
         */
        private fun isQ6(deviceType: Int): Boolean {
            return deviceType == Q6_DEVICE_TYPE
        }

        /**
         * 是否为4pro
         */
        private fun isQ4Pro(deviceType: Int): Boolean {
            return deviceType == Q4PRO_DEVICE_TYPE
        }
    }
}
