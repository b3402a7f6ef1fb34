package unnamed;

/**
 * Holds the Android logger and main-thread support when the Android SDK is present.
 */
public abstract class AndroidComponentsHolder {

  private static final AndroidComponentsHolder sInstance =
      AndroidComponentsFactory.isAndroidSDKAvailable()
          ? AndroidComponentsFactory.instantiateAndroidComponents()
          : null;

  /** Platform-dependent [Logger]. */
  public final Logger primary;

  /** Platform-dependent [MainThreadSupport]. */
  public final MainThreadSupport secondary;

  /**
   * Created during classpath initialisation phase when AndroidSDK is present
   *
   * @param primary logger
   * @param secondary main thread support
   */
  public AndroidComponentsHolder(Logger primary, MainThreadSupport secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public static boolean areAvailable() {
    return sInstance != null;
  }

  /**
   * Returns null when the SDK is absent; check areAvailable first.
   */
  public static AndroidComponentsHolder get() {
    return sInstance;
  }
}
