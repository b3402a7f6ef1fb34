/*
 * Gson model of temporary storage credentials, with each field mapped by its SerializedName.
 * Fields missing from the JSON stay null, and expirationTime stays 0.
 */
package soldafen.nginx.annularlight.httpservice.oss

import com.google.gson.annotations.SerializedName

class OssTokenItemObject {
    @SerializedName("stsToken")
	var stsToken: String? = null

    @SerializedName("accessKeyId")
	var accessKeyId: String? = null

    @SerializedName("accessKeySecret")
	var accessKeySecret: String? = null

    @SerializedName("endpoint")
	var endpoint: String? = null

    @SerializedName("bucketName")
	var bucketName: String? = null

    @SerializedName("bucketDomain")
	var bucketDomain: String? = null

    @SerializedName("expirationTime")
	var expirationTime: Number = 0

    /**
     * Writes stsToken and expirationTime unquoted and the other fields in single quotes; a null
     * field prints as null.
     */
    override fun toString(): String {
        return "OssTokenItemObject{" +
                "stsToken=" + stsToken +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", bucketDomain='" + bucketDomain + '\'' +
                ", expirationTime=" + expirationTime +
                '}'.toString()
    }


}
