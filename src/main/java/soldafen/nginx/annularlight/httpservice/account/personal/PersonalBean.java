/*
 * Mutable holder for one user's profile and account fields, with one getter and one setter per
 * field and a toString that lists them all. It does no validation or conversion: each setter
 * stores its argument unchanged and each getter returns it unchanged. PersonServiceControl creates
 * it without setting any field.
 */
package soldafen.nginx.annularlight.httpservice.account.personal;

/**
 * Only the implicit no-argument constructor exists, so every field is null until its setter runs.
 */
public class PersonalBean {

    /**
     * The country and job values each come as a name string paired with an Integer id.
     */
    private String countryName;
    /**
     * The id fields are Integer wrappers rather than int, so an unset id reads as null, not 0.
     * Unboxing one that is unset throws a NullPointerException.
     */
    private Integer countryId;
    private String jobName;
    private Integer jobId;
    /**
     * id is numeric while userID is a separate String field. The two are stored independently, and
     * neither is derived from the other.
     */
    private Integer id;
    private String userID;
    private String userName;
    private String nickName;
    private String headIcon;
    /**
     * oldPWD, newPWD and desPwd are plain Strings, and toString prints them.
     */
    private String oldPWD;
    private String newPWD;
    /**
     * birthday and the two timestamp fields are kept as raw strings. Nothing here parses or checks
     * their format.
     */
    private String birthday;
    private String gender;
    private String addDateTime;
    private String updateTime;
    /**
     * isValid and isLogin are Strings, not booleans, so callers must compare their text. An unset
     * value is null, not false.
     */
    private String isValid;
    private String afterSuccessNotifySoldafenShop;
    private String desPwd;
    private String loginMethod;
    private String isLogin;
    private String sourceType;
    private String bindingField;
    private String extendField;
    /**
     * netWorkID is the last field, and toString prints it last.
     */
    private String netWorkID;

    /**
     * Each getter returns the stored reference directly, which may be null.
     */
    public String getCountryName() {
        return countryName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getJobName() {
        return jobName;
    }

    public Integer getJobId() {
        return jobId;
    }

    public Integer getId() {
        return id;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getOldPWD() {
        return oldPWD;
    }

    public String getNewPWD() {
        return newPWD;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getAddDateTime() {
        return addDateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getAfterSuccessNotifySoldafenShop() {
        return afterSuccessNotifySoldafenShop;
    }

    public String getDesPwd() {
        return desPwd;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getBindingField() {
        return bindingField;
    }

    public String getExtendField() {
        return extendField;
    }

    public String getNetWorkID() {
        return netWorkID;
    }

    /**
     * Setters accept any value, including null, and overwrite the previous one.
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setOldPWD(String oldPWD) {
        this.oldPWD = oldPWD;
    }

    public void setNewPWD(String newPWD) {
        this.newPWD = newPWD;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddDateTime(String addDateTime) {
        this.addDateTime = addDateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setAfterSuccessNotifySoldafenShop(String afterSuccessNotifySoldafenShop) {
        this.afterSuccessNotifySoldafenShop = afterSuccessNotifySoldafenShop;
    }

    public void setDesPwd(String desPwd) {
        this.desPwd = desPwd;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setBindingField(String bindingField) {
        this.bindingField = bindingField;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    public void setNetWorkID(String netWorkID) {
        this.netWorkID = netWorkID;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. Integer fields appear bare, and String fields
        // appear in single quotes, so an unset String shows as 'null' and an unset Integer as
        // null.
        return "PersonalBean{" +
                "countryName='" + countryName + '\'' +
                ", countryId=" + countryId +
                ", jobName='" + jobName + '\'' +
                ", jobId=" + jobId +
                ", id=" + id +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", oldPWD='" + oldPWD + '\'' +
                ", newPWD='" + newPWD + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                ", addDateTime='" + addDateTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isValid='" + isValid + '\'' +
                ", afterSuccessNotifySoldafenShop='" + afterSuccessNotifySoldafenShop + '\'' +
                ", desPwd='" + desPwd + '\'' +
                ", loginMethod='" + loginMethod + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", bindingField='" + bindingField + '\'' +
                ", extendField='" + extendField + '\'' +
                ", netWorkID='" + netWorkID + '\'' +
                '}';
    }
}
