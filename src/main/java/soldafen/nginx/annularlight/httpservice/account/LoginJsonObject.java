/*
 * Gson maps an account login response onto this class: four status fields and a nested "Data"
 * object read into DataDTO, matched to JSON keys through @SerializedName, so the JSON key strings
 * matter and the Java field names do not. Gson writes the private fields by reflection, and the
 * setters let a caller build or change an instance by hand. The string constants at the end hold
 * code values that callers can compare with the status fields; nothing in this class compares them
 * itself. Gson skips static fields, so these constants never take part in parsing.
 */
package soldafen.nginx.annularlight.httpservice.account;

import com.google.gson.annotations.SerializedName;

public class LoginJsonObject {
    /**
     * All the status fields use boxed or reference types. A key that is absent or JSON null leaves
     * the field null, so callers must null-check before comparing or unboxing resultStatus.
     */
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("resultStatus")
    private Boolean resultStatus;
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    /**
     * Gson expects "Data" to be a JSON object here. If the server sends a string or array instead,
     * parsing the whole response throws a JsonSyntaxException. WeChatAuthJsonObject avoids that
     * case with its own adapter.
     */
    @SerializedName("Data")
    private DataDTO data;

    public String getRespCode() {
        return respCode;
    }

    public Boolean getResultStatus() {
        return resultStatus;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setResultStatus(Boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * String concatenation prints null fields as the text null, and data is rendered through
     * DataDTO.toString.
     */
    @Override
    public String toString() {
        return "LoginJsonObject{" +
                "respCode='" + respCode + '\'' +
                ", resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The class is static nested, so Gson can build it with its implicit no-argument constructor.
     * A non-static inner class would need an enclosing LoginJsonObject instance, which Gson cannot
     * supply on its own.
     */
    public static class DataDTO {
        @SerializedName("countryName")
        private String countryName;
        /**
         * Boxed Integer keeps a missing countryId as null instead of 0, so "not sent" stays
         * distinct from the value 0. A number outside the int range makes parsing fail.
         */
        @SerializedName("countryId")
        private Integer countryId;
        @SerializedName("jobName")
        private String jobName;
        @SerializedName("jobId")
        private Integer jobId;
        @SerializedName("ID")
        private Integer id;
        @SerializedName("UserID")
        private String userID;
        @SerializedName("UserName")
        private String userName;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("HeadIcon")
        private String headIcon;
        @SerializedName("OldPWD")
        private String oldPWD;
        @SerializedName("NewPWD")
        private String newPWD;
        @SerializedName("Birthday")
        private String birthday;
        @SerializedName("Gender")
        private String gender;
        @SerializedName("AddDateTime")
        private String addDateTime;
        @SerializedName("UpdateTime")
        private String updateTime;
        /**
         * isValid is a String, and Gson's string adapter also accepts JSON numbers and booleans as
         * their text. For example "isValid": 1 is stored as "1" and "isValid": true as "true", so
         * callers must compare it as text.
         */
        @SerializedName("isValid")
        private String isValid;
        @SerializedName("AfterSuccessNotifySoldafenShop")
        private String afterSuccessNotifySoldafenShop;
        @SerializedName("DesPwd")
        private String desPwd;
        @SerializedName("LoginMethod")
        private String loginMethod;
        @SerializedName("isLogin")
        private String isLogin;
        @SerializedName("sourceType")
        private String sourceType;
        @SerializedName("BindingField")
        private String bindingField;
        @SerializedName("ExtendField")
        private String extendField;
        /**
         * On reading, Gson accepts either "NetWorkID" or "NetworkId". If both appear in one
         * response, the one that comes later in the JSON overwrites the earlier one. On writing,
         * only the value key "NetWorkID" is produced.
         */
        @SerializedName(value = "NetWorkID", alternate = "NetworkId")
        private String netWorkID;
        /**
         * On reading, either "AccessToken" or "accessToken" fills this field. TokenDataObject
         * accepts only the capitalised "AccessToken".
         */
        @SerializedName(value = "AccessToken", alternate = "accessToken")
        private String accessToken;
        @SerializedName("mailName")
        private String mailName;
        /**
         * Long rather than Integer, so an account id above 2147483647 still parses instead of
         * failing.
         */
        @SerializedName("AccountId")
        private Long accountId;
        @SerializedName("Email")
        private String email;
        @SerializedName("phoneNumber")
        private String phoneNumber;
        @SerializedName(value = "RefreshToken", alternate = "refreshToken")
        private String refreshToken;
        /**
         * Boolean is null when the key is absent. Unboxing it directly, as in if
         * (getIsFirstLogin()), throws a NullPointerException in that case.
         */
        @SerializedName("IsFirstLogin")
        private Boolean isFirstLogin;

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

        public String getAccessToken() {
            return accessToken;
        }

        public String getMailName() {
            return mailName;
        }

        public Long getAccountId() {
            return accountId;
        }

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public Boolean getIsFirstLogin() {
            return isFirstLogin;
        }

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

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setMailName(String mailName) {
            this.mailName = mailName;
        }

        public void setAccountId(Long accountId) {
            this.accountId = accountId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setIsFirstLogin(Boolean isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        /**
         * The output includes every DataDTO field except phoneNumber and refreshToken, so those
         * two never appear in text built from this method.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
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
                    ", accessToken='" + accessToken + '\'' +
                    ", mailName='" + mailName + '\'' +
                    ", accountId=" + accountId +
                    ", email='" + email + '\'' +
                    ", isFirstLogin=" + isFirstLogin +
                    '}';
        }
    }


    /**
     * The codes are Strings because the response code fields are Strings. Comparisons need equals,
     * since a "200" parsed by Gson is a different String instance from this constant and == would
     * be false.
     */
    public static final String SUCCESS_CODE = "200";
    public static final String SUCCESS_CODE_AUTO_REGISTER = "201";

    /**
     * Error code values are textual status numbers. Several of them ("404", "405", "406") have the
     * same text as the constants in LoginWithoutDataObject and SetPersonalInfo, so a code can be
     * checked against either class's constant.
     */
    public static final String ERROR_CODE_INVALID_VERIFICATION_CODE = "421";
    public static final String ERROR_CODE_NO_VERIFICATION_CODE = "422";
    public static final String ERROR_CODE_ACCOUNT_ERROR = "404";
    public static final String ERROR_CODE_USERNAME_NO_EXIST = "405";
    public static final String ERROR_CODE_INVALID_TOKEN = "406";
    public static final String ERROR_CODE_VERIFICATION_CODE_EXPIRED = "420";


}
