/*
 * Gson maps a token record onto this class, usually as the "Data" object of TokenJsonObject. Its
 * numeric fields are primitive ints, so any key the server leaves out reads as 0 instead of null.
 * The timestamp is kept as raw text, and nothing here parses it.
 */
package soldafen.nginx.annularlight.httpservice.account;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TokenDataObject {

    /**
     * Primitive int: an absent "ID" reads as 0, and a value beyond the int range makes parsing
     * throw.
     */
    @SerializedName("ID")
    private int id;
    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("Email")
    private String email;
    /**
     * The token is read only from the capitalised key "AccessToken". A lowercase "accessToken" key
     * would leave this field null, unlike DataDTO, which accepts both spellings.
     */
    @SerializedName("AccessToken")
    private String token;
    /**
     * A missing "ExpiresIn" reads as 0, so callers cannot tell it apart from an explicit zero. The
     * unit is not fixed by this class.
     */
    @SerializedName("ExpiresIn")
    private int expiresIn;
    @SerializedName("TokenType")
    private String type;
    /**
     * The JSON value must be numeric. A JSON boolean such as true makes Gson throw rather than
     * convert it to 1.
     */
    @SerializedName("IsValid")
    private int validInt;
    /**
     * The timestamp is kept as the string the server sent, and no date parsing or validation
     * happens here.
     */
    @SerializedName("CreateDateTime")
    private String createDateTime;

    public int getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getType() {
        return type;
    }

    public int getValidInt() {
        return validInt;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidInt(int validInt) {
        this.validInt = validInt;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * String concatenation prints the numeric fields as plain numbers and the string fields in
     * quotes, where a null string shows as 'null'.
     */
    @NonNull
    @Override
    public String toString() {
        return "TokenDataObject{" +
                "id=" + id +
                ", clientId='" + clientId + '\'' +
                ", email='" + email + '\'' +
                ", token='" + token + '\'' +
                ", expiresIn=" + expiresIn +
                ", type='" + type + '\'' +
                ", validInt=" + validInt +
                ", createDateTime='" + createDateTime + '\'' +
                '}';
    }
}
