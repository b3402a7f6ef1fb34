/*
 * Reads an entire response body into a String, decoding with the charset named in its content
 * type, or with UTF-8 when none is given.
 */
package soldafen.nginx.annularlight.httpservice

import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset

@Throws(IOException::class)
fun ResponseBody.toUTF8String(): String {
    // 获取okio的BufferedSource，是一个接口，用于读取数据Buffer
    val source = this.source()
    // request()请求全部数据，参数为最大值
    source.request(Long.MAX_VALUE)
    // 获取Source内部的Buffer；如果无body数据，buffer会为空
    val buffer = source.buffer
    // 将buffer默认给予为UTF-8
    var charset: Charset = Charset.forName("UTF-8")
    // 获取成功，则获取相应编码，转化为相应字符串
    val contentType = contentType()
    if (contentType != null) {
        try {
            charset = contentType.charset(charset)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // readString(Charset charset)：读取Buffer中数据并转换为String类型，此charset为上面获取的ContentType的编码
    return buffer.clone().readString(charset!!)

}
