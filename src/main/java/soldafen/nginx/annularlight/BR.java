/*
 * Holds one int constant per binding variable name, numbered up from 0 with the names in sorted
 * order, so code can name a binding variable by number instead of by text.
 */
package soldafen.nginx.annularlight;

/**
 * Binding variable ids of the app, the same numbers DataBinderMapperImpl's InnerBrLookup names.
 */
public class BR {
  /**
   * 0 is kept for _all, which data binding uses to mean every property of an observable at once
   * rather than one name.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int birthday = 2;

  public static final int clickListener = 3;

  public static final int collect = 4;

  public static final int countryId = 5;

  public static final int device = 6;

  public static final int email = 7;

  public static final int flashUnitsInfo = 8;

  public static final int gender = 9;

  public static final int introduction = 10;

  public static final int isLogin = 11;

  public static final int jobId = 12;

  public static final int light = 13;

  public static final int mGroupModeTipsBean = 14;

  public static final int networkId = 15;

  public static final int nickName = 16;

  public static final int photoPath = 17;

  public static final int pwd = 18;

  public static final int quantity = 19;

  public static final int set_deviceNickName = 20;

  public static final int set_name = 21;

  public static final int user = 22;

  /**
   * PermissonSettingActivity.initVariableId returns the literal 23 rather than this field, so if
   * these ids are renumbered that activity no longer binds its view model to viewModel.
   */
  public static final int viewModel = 23;
}
