/*
 * Decrypts hex-encoded DES/CBC passwords with a key taken from an MD5 hex digest, then trims
 * trailing padding bytes.
 */
package unnamed

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import java.nio.charset.StandardCharsets
import kotlin.jvm.JvmStatic

object PasswordCrypto {

    /**
     * 是否存在脏数据
     * 有：根据倒数第一个字节，裁剪末尾脏数据
     */
    private fun deleteDirtyData(src: ByteArray): ByteArray {
        // 最后一个字节作为填充的数据长度
        val paddingLength = src[src.size - 1].toInt()
        // A final byte of 1..8 counts as padding. For example, 11 bytes ending in 3 keep the first
        // 8. Any other final byte leaves the data unchanged.
        return if (paddingLength in 1..8) {
            val srcData = ByteArray(src.size - paddingLength)
            System.arraycopy(src, 0, srcData, 0, srcData.size)
            srcData
        } else {
            src
        }
    }

    /**
     * 获取解密后的密码
     *
     * @param desPwd 加密的密码
     */
    @JvmStatic
    fun getRealPwd(desPwd: String?): String {
        // Blank or whitespace-only input is returned unchanged, and null becomes "".
        if (StringUtils.isTrimEmpty(desPwd)) {
            return desPwd ?: ""
        }
        // The first 8 digest characters, as ASCII bytes, serve as both the DES key and the IV.
        val secretKey = EncryptUtils.encryptMD5ToString("DES_KEY_SEED_PLACEHOLDER")
            .substring(0, 8)
            .toByteArray(StandardCharsets.US_ASCII)
        val src = EncryptUtils.decryptHexStringDES(desPwd, secretKey, "DES/CBC/NoPadding", secretKey)
        return ConvertUtils.bytes2String(deleteDirtyData(src))
    }
}
