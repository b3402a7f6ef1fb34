package soldafen.nginx.annularlight;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.shopify.buy3.GraphClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.httpservice.HttpDataSourceImpl;
import soldafen.nginx.annularlight.httpservice.SoldafenHttpService;
import unnamed.DeviceConfigHelper;
import unnamed.ApiClient2;
import unnamed.BleConnectionManager;
import soldafen.clj.fastble.BleManager;
import unnamed.ColorPaperRepository;
import unnamed.GroupItem;
import unnamed.LightGroup;
import unnamed.RepositoryFactory;
import unnamed.ShopifyRepositoryFactory;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import unnamed.Utils;

/**
 * 应用程序类：全局会话、当前设备、当前场景与分组。
 * The heavy set-up (database, BLE, HTTP) runs in init, which LaunchActivity calls once.
 */
public class App extends Application {

    /**
     * Base URL of the legacy SoldafenHttpService. It ends in "/" because the service paths are
     * relative ("Login/Login").
     */
    public static final String BASE_URL = "https://app.example/appserver/";

    private static final String SP_ANNULAR = "annular";
    private static final String SP_NET = "net";
    private static final String SP_CONFIG = "config";

    public static App instance;

    public Application mApplication;
    public Context mContext;

    public User user;
    /** The device that the current control page talks to. */
    public BleDevice mDevice;
    /** Devices that passed the network-id check and are connected. */
    public List<BleDevice> passdevices = new ArrayList<>();
    public BleConnectionManager mBleGattCallback;

    public SoldafenScene currentScene;
    public SoldafenScene lastScene;
    public List<LightGroup> currentGroupList = new ArrayList<>();
    public List<GroupItem> group_Data = new ArrayList<>();

    /** 0: logged out, -1: guest mode, else the account's network id. */
    public int networkId;
    public String appVersionFromServer;
    public int offlineNum;
    public boolean isShowDemoScene = true;
    public boolean isAppInit;

    private String token;
    private String refreshToken;
    private String clientId;
    private boolean needCheckSL90;
    private boolean hasNewFunctionDevice;
    private boolean currentNetworkAvailable = true;
    private long writeDataTime;

    public static App getInstance() {
        return instance;
    }

    /** Host of the shop's storefront. */
    private static final String SHOP_DOMAIN = "shop.example";
    private static RepositoryFactory useCases;

    /**
     * The shop's use cases (collections, products, checkout), built once on the storefront client
     * of SHOP_DOMAIN; their callbacks arrive on the main thread.
     */
    public static synchronized RepositoryFactory useCases() {
        if (useCases == null) {
            useCases = new ShopifyRepositoryFactory(new ApiClient2(), new GraphClient(SHOP_DOMAIN));
        }
        return useCases;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mApplication = this;
        mContext = getApplicationContext();
        // Preferences are readable before init, so the launch screen can route on the session.
        com.blankj.utilcode.util.Utils.init(this);
        Utils.init(this);
        loadNetworkId();
        user = User.getInstance();
        mBleGattCallback = BleConnectionManager.getInstance();
    }

    /**
     * 初始化：数据库、蓝牙、网络。Runs once; later calls do nothing.
     */
    public synchronized void init(Application application) {
        if (isAppInit) {
            return;
        }
        mApplication = application;
        mContext = application.getApplicationContext();
        FlowManager.init(mContext);
        DeviceConfigHelper.initDeviceConfigInfo();
        ColorPaperRepository.INSTANCE.initColorPaperDB();
        HttpDataSourceImpl.getInstance().buildService(createHttpService());
        loadNetworkId();
        token = SpUtils2.getInstance(SP_ANNULAR).getString("token", null);
        refreshToken = SpUtils2.getInstance(SP_ANNULAR).getString("refreshToken", null);
        isAppInit = true;
    }

    private SoldafenHttpService createHttpService() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SoldafenHttpService.class);
    }

    public Application getApplication() {
        return mApplication;
    }

    public void loadNetworkId() {
        networkId = SpUtils2.getInstance(SP_NET).getInt("networkId", 0);
    }

    public void saveNetworkId() {
        SpUtils2.getInstance(SP_NET).put("networkId", networkId);
    }

    public String getToken() {
        if (token == null) {
            token = SpUtils2.getInstance(SP_ANNULAR).getString("token", null);
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Identifies this installation to the account and community servers; made once and kept.
     */
    public String getClientId() {
        if (clientId == null) {
            SpUtils2 sp = SpUtils2.getInstance(SP_CONFIG);
            clientId = sp.getString("clientId", null);
            if (StringUtils.isTrimEmpty(clientId)) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                sp.put("clientId", clientId);
            }
        }
        return clientId;
    }

    /**
     * A session signed in through the domestic account service (phone or e-mail code), which
     * PhoneVerifyViewModel marks with "loginByPhone".
     */
    public boolean isDomesticAccountSession() {
        return SpUtils2.getInstance(SP_ANNULAR).getBoolean("loginByPhone", false)
                && !StringUtils.isTrimEmpty(getToken());
    }

    public boolean isPhoneLoginSession() {
        return isDomesticAccountSession();
    }

    public boolean isOpenCloudService() {
        return SpUtils2.getInstance(SP_ANNULAR).getBoolean("openCloudService", false);
    }

    public void setOpenCloudService(boolean open) {
        SpUtils2.getInstance(SP_ANNULAR).put("openCloudService", open);
    }

    public boolean isNeedCheckSL90() {
        return needCheckSL90;
    }

    public void setNeedCheckSL90(boolean needCheckSL90) {
        this.needCheckSL90 = needCheckSL90;
    }

    public boolean isHasNewFunctionDevice() {
        return hasNewFunctionDevice;
    }

    public void setHasNewFunctionDevice(boolean hasNewFunctionDevice) {
        this.hasNewFunctionDevice = hasNewFunctionDevice;
    }

    public void setCurrentNetworkAvailable(boolean available) {
        this.currentNetworkAvailable = available;
    }

    /** Time of the last BLE write, in ms; 0 when nothing was written. */
    public long getWriteDataTime() {
        return writeDataTime;
    }

    /**
     * Ends the session: the user's stored fields (the whole "annular" store, token included) and
     * the in-memory scene and group state. networkId is reset by the callers.
     */
    public void logout() {
        if (user != null) {
            user.clean();
        }
        token = null;
        refreshToken = null;
        currentScene = null;
        lastScene = null;
        currentGroupList.clear();
        group_Data.clear();
        passdevices.clear();
        mDevice = null;
    }

    /**
     * Drops every BLE connection before the activities are finished.
     */
    public void exit() {
        if (isAppInit) {
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
        }
        passdevices.clear();
        mDevice = null;
    }
}
