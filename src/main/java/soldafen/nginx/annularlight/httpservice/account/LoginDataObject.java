/*
 * Gson model for a user account record: each private field is filled from the JSON key named in
 * its @SerializedName. The getters and setters expose these fields unchanged. Gson sets the fields
 * directly, so renaming a field is harmless, but changing a @SerializedName value breaks the
 * mapping. Keys missing from the JSON leave Java defaults: null for strings, 0 for ints and false
 * for the boolean.
 */
package soldafen.nginx.annularlight.httpservice.account;

import com.google.gson.annotations.SerializedName;

/**
 * Holds profile details and password-change fields in one type; every property is a plain
 * getter/setter pair with no validation.
 */
public class LoginDataObject {

    public String getAddDateTime() {
        return addDateTime;
    }

    public String getBindingField() {
        return bindingField;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDesPwd() {
        return desPwd;
    }

    public String getExtendField() {
        return extendField;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    /**
     * Returns 0 when ID was missing, which cannot be told apart from a real ID of 0.
     */
    public int getId() {
        return id;
    }

    /**
     * IsLogin is kept as text, not a boolean, so callers compare strings.
     */
    public String getIsLogin() {
        return isLogin;
    }

    public String getJobId() {
        return jobId;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    /**
     * As with getId, a missing NetWorkID reads as 0.
     */
    public int getNetworkId() {
        return networkId;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Backed by the JSON key IsValid, not Valid.
     */
    public String getValid() {
        return valid;
    }

    /**
     * Read from AfterSuccessNotifySoldafenShop. It needs a JSON boolean and is false when absent.
     */
    public boolean isAfterSuccessNotifySoldafenShop() {
        return afterSuccessNotifySoldafenShop;
    }

    public void setAddDateTime(String addDateTime) {
        this.addDateTime = addDateTime;
    }

    public void setAfterSuccessNotifySoldafenShop(boolean afterSuccessNotifySoldafenShop) {
        this.afterSuccessNotifySoldafenShop = afterSuccessNotifySoldafenShop;
    }

    public void setBindingField(String bindingField) {
        this.bindingField = bindingField;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDesPwd(String desPwd) {
        this.desPwd = desPwd;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; countryId and jobId are printed without
        // surrounding quotes, even though both are strings.
        return "LoginDataObject{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", oldPwd='" + oldPwd + '\'' +
                ", newPwd='" + newPwd + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                ", addDateTime='" + addDateTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", valid='" + valid + '\'' +
                ", afterSuccessNotifySoldafenShop=" + afterSuccessNotifySoldafenShop +
                ", desPwd='" + desPwd + '\'' +
                ", loginMethod='" + loginMethod + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", bindingField='" + bindingField + '\'' +
                ", extendField='" + extendField + '\'' +
                ", networkId=" + networkId +
                ", countryId=" + countryId +
                ", jobId=" + jobId +
                '}';
    }

    /**
     * The key is upper-case ID; Gson matches keys exactly, so "id" or "Id" in the JSON would not
     * fill this field.
     */
    @SerializedName("ID")
    private int id;
    @SerializedName("UserID")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("HeadIcon")
    private String headIcon;
    /**
     * The password keys use upper-case PWD, as in OldPWD and NewPWD.
     */
    @SerializedName("OldPWD")
    private String oldPwd;
    @SerializedName("NewPWD")
    private String newPwd;
    @SerializedName("Birthday")
    private String birthday;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("AddDateTime")
    private String addDateTime;
    @SerializedName("UpdateTime")
    private String updateTime;
    /**
     * Mapped from IsValid and stored as text, so a JSON boolean here is read as its string form.
     */
    @SerializedName("IsValid")
    private String valid;
    @SerializedName("AfterSuccessNotifySoldafenShop")
    private boolean afterSuccessNotifySoldafenShop;
    @SerializedName("DesPwd")
    private String desPwd;
    @SerializedName("LoginMethod")
    private String loginMethod;
    @SerializedName("IsLogin")
    private String isLogin;
    @SerializedName("SourceType")
    private String sourceType;
    @SerializedName("BindingField")
    private String bindingField;
    @SerializedName("ExtendField")
    private String extendField;
    /**
     * The key is spelled NetWorkID with a capital W, and it needs a JSON number.
     */
    @SerializedName("NetWorkID")
    private int networkId;
    /**
     * countryId and jobId use camel-case keys, unlike the Pascal-case keys above. They are
     * strings, and Gson also accepts a JSON number here and keeps it as text.
     */
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("jobId")
    private String jobId;
}
