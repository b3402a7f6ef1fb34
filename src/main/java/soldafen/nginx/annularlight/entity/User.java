/*
 * Keeps the signed-in user's profile strings and the app's Bluetooth device lists in one
 * process-wide data-binding object. Profile values are read from the "annular" preference store
 * when the single instance is first built. Each setter except setPwd and setLoginMethod writes the
 * new value back to that store and then fires a property-change notification, so bound views
 * refresh. clean() blanks the in-memory profile and device lists and empties the whole store.
 * getMasterDevice picks the first connected device from mInfinityDeviceList.
 */
package soldafen.nginx.annularlight.entity;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;

import soldafen.clj.fastble.BleManager;
import unnamed.SpUtils2;
import unnamed.StringUtils;

public class User extends androidx.databinding.BaseObservable {

    /**
     * Runs once, on the first getInstance call. The field initialisers below have already read
     * their keys from the store before this body starts.
     */
    private User() {
        // the stored value may be a string or an int
        try {
            countryId = SpUtils2.getInstance("annular").getString("countryId");
        } catch (Exception e) {
            // Falls back to reading the key as an int and turning it into text, so a stored 7
            // becomes "7".
            countryId = String.valueOf(SpUtils2.getInstance("annular").getInt("countryId"));
        }
        try {
            jobId = SpUtils2.getInstance("annular").getString("jobId");
        } catch (Exception e) {
            jobId = String.valueOf(SpUtils2.getInstance("annular").getInt("jobId"));
        }
        // loadNetworkId must run first so that networkId holds the freshly loaded value when it is
        // turned into text.
        App.getInstance().loadNetworkId();
        NetWorkID = String.valueOf(App.getInstance().networkId);
    }

    /**
     * The holder class is initialised only when getInstance first touches it, and JVM class
     * initialisation runs once under a lock. Exactly one User is therefore built, lazily, even
     * with concurrent callers.
     */
    private static class UserInstance {
        private static final User INSTANCE = new User();

        static User getInstance2() {
            return INSTANCE;
        }
    }

    public static User getInstance() {
        return UserInstance.getInstance2();
    }

    /**
     * Observable lists report add, remove and clear to bound views; the four plain lists below
     * give no such notifications.
     */
    public ObservableList<NewrBleDevice> devices = new ObservableArrayList<>();

    public ObservableList<BleDevice> mInfinityDeviceList = new ObservableArrayList<>();

    public List<NewrBleDevice> mRight_Light = new ArrayList<>();
    public List<NewrBleDevice> mLed_Light = new ArrayList<>();
    public List<NewrBleDevice> mRGB_Light = new ArrayList<>();
    public List<NewrBleDevice> mGL_Light = new ArrayList<>();

    private String photoPath = SpUtils2.getInstance("annular").getString("picPath", "");
    private String mailName = SpUtils2.getInstance("annular").getString("email", "");
    private String nickName = SpUtils2.getInstance("annular").getString("nickName", "");
    private String pwd = SpUtils2.getInstance("annular").getString("PWD", "");
    private String Gender = SpUtils2.getInstance("annular").getString("Gender", "");
    private String NetWorkID;

    @Bindable
    public String getNetworkId() {
        // Blank or whitespace-only text, including the empty string that clean() leaves, is
        // reported as "0".
        return StringUtils.isTrimEmpty(NetWorkID)?"0":NetWorkID;
    }


    private String jobId;
    private String countryId;
    private String Birthday = SpUtils2.getInstance("annular").getString("Birthday", "");

    private String LoginMethod = SpUtils2.getInstance("annular").getString("LoginMethod", "");
    private String introduction = SpUtils2.getInstance("annular").getString("introduction", "");

    /**
     * Blanks the in-memory fields first and then empties every key in the store with one clear()
     * call. No property-change notification is fired here.
     */
    public void clean() {
        photoPath = "";
        mailName = "";
        nickName = "";
        pwd = "";
        NetWorkID = "";
        devices.clear();
        mRight_Light.clear();
        mLed_Light.clear();
        mRGB_Light.clear();
        mGL_Light.clear();
        mInfinityDeviceList.clear();
        introduction = "";
        SpUtils2.getInstance("annular").clear();
    }

    public boolean isGuestMode() {
        // Both email and password must be blank. A non-blank email with a blank password returns
        // false.
        return StringUtils.isTrimEmpty(mailName) && StringUtils.isTrimEmpty(pwd);
    }

    @Bindable
    public String getBirthday() {
        return Birthday;
    }

    @Bindable
    public String getCountryId() {
        return countryId;
    }

    /**
     * Returns the first device, in list order, that BleManager reports as connected. It returns
     * null when the list is empty or when none is connected.
     */
    public BleDevice getMasterDevice() {
        if (mInfinityDeviceList.isEmpty()) return null;
        for (BleDevice bleDevice : mInfinityDeviceList) {
            if (BleManager.getInstance().isConnected(bleDevice)) return bleDevice;
        }

        return null;
    }


    @Override
    public String toString() {
        return "User{" +
                "photoPath='" + photoPath + '\'' +
                ", mailName='" + mailName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", pwd='" + pwd + '\'' +
                ", Gender='" + Gender + '\'' +
                ", NetWorkID='" + NetWorkID + '\'' +
                ", jobId='" + jobId + '\'' +
                ", countryId='" + countryId + '\'' +
                ", devices=" + devices +
                ", mInfinityDeviceList=" + mInfinityDeviceList +
                ", mRight_Light=" + mRight_Light +
                ", mLed_Light=" + mLed_Light +
                ", mRGB_Light=" + mRGB_Light +
                ", mGL_Light=" + mGL_Light +
                ", Birthday='" + Birthday + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }

    @Bindable
    public String getGender() {
        return Gender;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
        SpUtils2.getInstance("annular").put("Birthday", birthday);
        // The integer is a generated data-binding field id. It must match the id of the @Bindable
        // getter, or bound views will not refresh; the store is written first, so observers read
        // the saved value.
        notifyPropertyChanged(2);
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
        SpUtils2.getInstance("annular").put("countryId", countryId);
        notifyPropertyChanged(5);
    }

    public void setGender(String gender) {
        Gender = gender;
        SpUtils2.getInstance("annular").put("Gender", gender);
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getIntroduction() {
        return introduction;
    }

    @Bindable
    public String getJobId() {
        return jobId;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getPhotoPath() {
        return photoPath;
    }

    @Bindable
    public String getPwd() {
        return pwd;
    }


    @Bindable
    public String getEmail() {
        return mailName;
    }

    // ===== ===== ===== ===== ===== ===== Set method ===== ===== ===== ===== ===== =====

    public void setEmail(String mailName) {
        this.mailName = mailName;
        SpUtils2.getInstance("annular").put("email", mailName);
        notifyPropertyChanged(7);
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        SpUtils2.getInstance("annular").put("introduction", introduction);
        notifyPropertyChanged(10);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
        SpUtils2.getInstance("annular").put("jobId", jobId);
        notifyPropertyChanged(12);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        SpUtils2.getInstance("annular").put("nickName", nickName);
        notifyPropertyChanged(16);
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        SpUtils2.getInstance("annular").put("picPath", photoPath);
        notifyPropertyChanged(17);
    }

    public void setPwd(String pwd) {
        // Kept in memory only: the clear password is not written to the store.
        this.pwd = pwd;
        notifyPropertyChanged(18);
    }

    public void setLoginMethod(String LoginMethod) {
        // Neither persists nor notifies, so the LoginMethod value read at startup stays in the
        // store unchanged.
        this.LoginMethod = LoginMethod;
    }

    public String getLoginMethod() {
        return LoginMethod;
    }
}
