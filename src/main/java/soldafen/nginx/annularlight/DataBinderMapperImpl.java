/*
 * Turns Android data binding requests into binding objects for this module's layouts. A request
 * with an R.layout id and an inflated root view goes through INTERNAL_LAYOUT_ID_LOOKUP, which maps
 * the id to a dense local number from 1 to 318. getDataBinder then sends that number, in blocks of
 * 50, to one of seven internalGetViewDataBinding methods, which check the root view's tag and
 * construct the binding. The nested tables InnerLayoutIdLookup and InnerBrLookup answer the
 * reverse questions: from tag string to layout id, and from BR id to property name.
 * collectDependencies names four library mappers for layouts outside this module. All tables are
 * filled once in static initializers and only read afterwards.
 */
package soldafen.nginx.annularlight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityBatteryManageBindingImpl;
import unnamed.ActivityDmxGroupBindingImpl;
import unnamed.ActivityEditGroupBindingImpl;
import unnamed.ActivityFusionMainBindingImpl;
import unnamed.ActivityInstructionBindingImpl;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityShutterSpeedBindingImpl;
import unnamed.ActivityStatementBindingImpl;
import unnamed.BottomSheetAiEffectMoreBindingImpl;
import unnamed.BottomSheetDeviceMoreBindingImpl;
import unnamed.BottomSheetGroupMoreBindingImpl;
import unnamed.BottomSheetMovementModeBindingImpl;
import unnamed.AddDeviceSheetBindingImpl;
import unnamed.BottomSheetSceneCollectionMoreBindingImpl;
import unnamed.BottomSheetSceneMoreBindingImpl;
import unnamed.DialogAiEffectDeleteBindingImpl;
import unnamed.DialogAppStartBindingImpl;
import unnamed.MaskDialogBindingImpl;
import unnamed.DialogCloudServiceFirstTipBindingImpl;
import unnamed.DialogCupertinoBindingImpl;
import unnamed.DialogCupertinoGuidanceBindingImpl;
import unnamed.DialogDataSyncingBindingImpl;
import unnamed.DialogMaskBindingImpl;
import unnamed.DialogDeleteDeviceBindingImpl;
import unnamed.DialogDeleteSceneBindingImpl;
import unnamed.CollectOptionsBindingImpl;
import unnamed.DialogDl200FirstAbBindingImpl;
import unnamed.DialogDuplicateNameTipBindingImpl;
import unnamed.DialogEditGroupBindingImpl;
import unnamed.AbSettingBindingImpl;
import unnamed.AgreementDialogBindingImpl;
import unnamed.DialogForceUpdateBindingImpl;
import unnamed.DialogEr1PhotoFinishBindingImpl;
import unnamed.DialogEr1RealtimeVideoFinishBindingImpl;
import unnamed.DialogEr1ResetFailedBindingImpl;
import unnamed.DialogEr1SettingFailBindingImpl;
import unnamed.DialogFragmentBindingImpl;
import unnamed.DialogEr1SpeedInputBindingImpl;
import unnamed.DialogEr1TimeLengthHelpBindingImpl;
import unnamed.DialogEr1TimelapseFavoritesBindingImpl;
import unnamed.DialogEr1VideoFinishBindingImpl;
import unnamed.DialogEr1VideoTutorialBindingImpl;
import unnamed.DialogFastBleBindingImpl;
import unnamed.DialogFavouriteBindingImpl;
import unnamed.DialogFlashUnitsAltBindingImpl;
import unnamed.DialogFoldingChooseBindingImpl;
import unnamed.DialogFs230cFirstDiyTipsBindingImpl;
import unnamed.DataSyncDialogBindingImpl;
import unnamed.DialogFusionToastBindingImpl;
import unnamed.AngleInputDialogBinding;
import unnamed.DialogGm16FirstInBindingImpl;
import unnamed.DialogInvokingBindingImpl;
import unnamed.DialogMultiDeleteBindingImpl;
import unnamed.DialogMusicfxColorMapBindingImpl;
import unnamed.DialogPixel12ColorEditBindingImpl;
import unnamed.DialogPrivacyAgreementBindingImpl;
import unnamed.DialogR360AddLightBindingImpl;
import unnamed.DialogRenameBindingImpl;
import unnamed.DialogSelectDeviceBindingImpl;
import unnamed.DialogTimeLengthFpsTipBindingImpl;
import unnamed.DialogTipsBindingImpl;
import unnamed.DialogVerticalCupertinoBindingImpl;
import unnamed.FirmwareUpdateBindingImpl;
import unnamed.FragmentAiPictureAndVideoDisplayBindingImpl;
import unnamed.FragmentAllFavoritesBindingImpl;
import unnamed.FragmentBatteryControlBindingImpl;
import unnamed.FragmentCameraColorPickerBindingImpl;
import unnamed.FragmentCctFavoritesBindingImpl;
import unnamed.FragmentColorCoordinateFavoritesBindingImpl;
import unnamed.FragmentColorPickerFavoritesBindingImpl;
import unnamed.FragmentColorTemperatureFilmBindingImpl;
import unnamed.FragmentColorpickBindingImpl;
import unnamed.FragmentCommunityBindingImpl;
import unnamed.FragmentDmxBindingImpl;
import unnamed.FragmentDmxDetailBindingImpl;
import unnamed.FragmentDmxEditColorBindingImpl;
import unnamed.FragmentDmxEffectsBindingImpl;
import unnamed.FragmentErManualBindingImpl;
import unnamed.FragmentErRealtimeVideoBindingImpl;
import unnamed.FragmentErTimelapseFavoritesBindingImpl;
import unnamed.FragmentFlashControlBindingImpl;
import unnamed.FragmentGlCctBindingImpl;
import unnamed.FragmentGmMainBindingImpl;
import unnamed.FragmentGmTimelapseBindingImpl;
import unnamed.FragmentInfinityResetGuideBindingImpl;
import unnamed.FragmentLedlightBindingImpl;
import unnamed.FragmentLslFavoritesBindingImpl;
import unnamed.FragmentMainLp40sBindingImpl;
import unnamed.FragmentMusicfxControlBindingImpl;
import unnamed.FragmentNfcFastbleBindingImpl;
import unnamed.FragmentPixelEffectBindingImpl;
import unnamed.FragmentPixelEffectFavoritesBindingImpl;
import unnamed.FragmentPsCctControlBindingImpl;
import unnamed.FragmentPsHsiControlBindingImpl;
import unnamed.FragmentRgbFavoritesBindingImpl;
import unnamed.FragmentRgbcwBindingImpl;
import unnamed.FragmentRightlightBindingImpl;
import unnamed.FragmentRingLightBindingImpl;
import unnamed.FragmentSceneFavoritesBindingImpl;
import unnamed.FragmentShopCartBindingImpl;
import unnamed.FragmentUploadMacBindingImpl;
import unnamed.FragmentZyRealtimeFavoritesBindingImpl;
import unnamed.FragmentZyTimelapseFavoritesBindingImpl;
import unnamed.ItemMessageCenterBindingImpl;
import unnamed.ActivityLoginBindingImpl;
import unnamed.LoginBindingImpl;
import unnamed.LogoutVerifyBinding;
import unnamed.NonelControlBinding;
import unnamed.RecyclerItemColorPaperBindingImpl;
import unnamed.RecyclerItemDl200FavoritesBindingImpl;
import unnamed.RecyclerItemErFavoritesBindingImpl;
import unnamed.RecyclerItemFlashUnitsAltBindingImpl;
import unnamed.RecyclerItemFlashUnitsBindingImpl;
import unnamed.RecyclerItemFoldingChooseBindingImpl;
import unnamed.RecyclerItemGroupModeDeviceBindingImpl;
import unnamed.RecyclerItemInfinityResetGuideBindingImpl;
import unnamed.RecyclerItemNavSceneBindingImpl;
import unnamed.RecyclerItemScanBindingImpl;
import unnamed.RecyclerItemSceneAddBindingImpl;
import unnamed.RecyclerItemSceneBindingImpl;
import unnamed.RecyclerItemSceneCollectionBindingImpl;
import unnamed.RecyclerItemSceneDeviceBindingImpl;
import unnamed.RecyclerItemSceneDeviceInGroupBindingImpl;
import unnamed.SceneGroupItemBindingImpl;
import unnamed.RecyclerItemSelectDeviceBindingImpl;
import unnamed.RecyclerItemZyFavoritesBindingImpl;
import unnamed.ViewSeekBarBindingImpl;
import unnamed.WelcomeBinding;
import unnamed.ActivityAdvancedSettingBinding;
import unnamed.ActivityBatchControlBinding;
import unnamed.PasswordEditBinding;
import unnamed.ActivityColorPaperSearchBinding;
import unnamed.ActivityDl200FavoritesBinding;
import unnamed.ShootingHistoryBinding;
import unnamed.TimelapseRunOverBindingImpl;
import unnamed.FavoritesBinding;
import unnamed.PinTestBindingImpl;
import unnamed.PinTestReportBinding;
import unnamed.AbnormalIssuesBinding;
import unnamed.FlashChannelSyncBinding;
import unnamed.ActivityFlashCheckReasonBinding;
import unnamed.FlashFaqBinding;
import unnamed.ActivityFlashMoreBinding;
import unnamed.ActivityFlashOhpBinding;
import unnamed.FlashSettingBindingImpl;
import unnamed.ActivityFlashTypeBinding;
import unnamed.ForgotPasswordBinding;
import unnamed.ForgotPasswordNewPasswordBindingImpl;
import unnamed.ForgotPasswordVerifyBinding;
import unnamed.ActivityGm16FavoritesBinding;
import unnamed.LoginScreenBinding;
import unnamed.ActivityMaskCutShootBinding;
import unnamed.ActivityOptionBinding;
import unnamed.OverseasLoginBinding;
import unnamed.PermissionBinding;
import unnamed.PhoneVerifyBinding;
import unnamed.ActivityPowerDisplayModeBinding;
import unnamed.ActivityPowerSupplyStrategyBinding2;
import unnamed.RegisterBinding;
import unnamed.ScheduledTasksBinding;
import unnamed.ScheduledTaskSettingBindingImpl;
import unnamed.ScreenStandbyTimeBinding2;
import unnamed.SettingLanguageBindingImpl;
import unnamed.SetNewEmailBinding;
import unnamed.SettingBinding;
import unnamed.SimpleVerifyFragmentBinding;
import unnamed.WheelPickerBinding;
import unnamed.ActivitySingleFrameTimeDl200Binding;
import unnamed.ActivityStandbyTimeBinding;
import unnamed.TimeLapseSettingBinding;
import unnamed.FpsSettingsBinding;
import unnamed.VerifyBindingImpl;
import unnamed.VersionInfoBinding;
import unnamed.WifiLoginBindingImpl;
import unnamed.BottomSheetAiAssistantBinding;
import unnamed.HideDemoBinding;
import unnamed.CartPayItemBinding;
import unnamed.UpdateDialogBinding;
import unnamed.PortInfoBinding;
import unnamed.ColorEditBinding;
import unnamed.DialogBinding;
import unnamed.GuideLineBinding;
import unnamed.ColorEditDialogBinding;
import unnamed.ConfirmDialogBinding;
import unnamed.DialogEr1CauseOfFailureBinding;
import unnamed.TitleTipsLayoutBinding;
import unnamed.ViewItemBinding;
import unnamed.TitleBarBinding;
import unnamed.TutorialDialogBinding2;
import unnamed.DialogEr1SettingTipBinding;
import unnamed.PromptDialogBinding;
import unnamed.TutorialDialogBinding;
import unnamed.FavoriteEffectItemBinding;
import unnamed.LoopTimesDialogBinding;
import unnamed.DialogGm16NumOfShotsBinding;
import unnamed.DialogGm16RealtimeFavoritesBinding;
import unnamed.LightEffectItemBinding;
import unnamed.ConstraintGuidesBindingImpl;
import unnamed.CheckboxConfirmBinding;
import unnamed.ReconnectDialogBindingImpl;
import unnamed.GroupModeTipsBinding;
import unnamed.GroupTypeBindingImpl;
import unnamed.DateTimePickerBindingImpl;
import unnamed.ConfirmDialogBinding2;
import unnamed.AboutUsBinding;
import unnamed.AccountSettingBinding;
import unnamed.AdjustLightBinding;
import unnamed.CartPayBinding;
import unnamed.CctControlBinding;
import unnamed.CloudServiceBinding;
import unnamed.ColorCoordinateBinding;
import unnamed.FragmentCommunityDeviceListBinding;
import unnamed.FragmentDeviceWifiStateBinding;
import unnamed.DiyFavoritesBindingImpl;
import unnamed.FragmentDiyLightingEffectBinding;
import unnamed.Dl200AbBinding;
import unnamed.Dl200MainFragmentBinding;
import unnamed.Dl200ManualBinding;
import unnamed.Dl200RealtimeBinding;
import unnamed.DL200TimelapseBinding2;
import unnamed.DmxCreateBinding2;
import unnamed.DmxEditBinding;
import unnamed.DmxEffectsHelpBindingImpl;
import unnamed.DmxGroupBinding;
import unnamed.MyEffectsBinding;
import unnamed.DmxSharedEffectsBinding2;
import unnamed.NwdmxSystemEffectsBinding;
import unnamed.EditIntroductionBinding;
import unnamed.EffectPickerFavoritesBinding2;
import unnamed.BatteryStatusBinding;
import unnamed.FragmentErRealtimeFavoritesBinding;
import unnamed.ERTimelapseBindingImpl;
import unnamed.FactoryTestBinding;
import unnamed.FastBleBinding;
import unnamed.FavoritesBinding2;
import unnamed.FragmentFusionMineBinding2;
import unnamed.GelFavoritesBinding;
import unnamed.GelsControlBinding2;
import unnamed.FavoritesBinding3;
import unnamed.GLMainControlBinding;
import unnamed.GLTestBindingImpl;
import unnamed.GMManualBinding;
import unnamed.RealtimeControlBindingImpl;
import unnamed.FragmentGroupBinding;
import unnamed.FragmentGroupModeBinding2;
import unnamed.HomeBinding;
import unnamed.FragmentHsiFavoritesBinding;
import unnamed.DeviceResetGuideBinding;
import unnamed.LedLightListBinding;
import unnamed.FragmentLightEffectPickupBinding;
import unnamed.FragmentLightSourceLibBinding;
import unnamed.FragmentLightSourceMatchBinding2;
import unnamed.LogoutPromptBinding;
import unnamed.FragmentLsLibFavoritesBinding;
import unnamed.M30ControlBinding;
import unnamed.MessageCenterBinding;
import unnamed.MineFragmentBinding2;
import unnamed.ModifyPasswordBindingImpl;
import unnamed.MultiDeleteBinding;
import unnamed.FragmentMyCouldServiceBinding;
import unnamed.DevicesListBinding;
import unnamed.FragmentNoDeviceFoundExplainBinding;
import unnamed.NodeListBinding;
import unnamed.NWDMXChoiceBinding;
import unnamed.PhotographySuiteBinding;
import unnamed.PicShowBinding;
import unnamed.Pixel12EffectControlBindingImpl;
import unnamed.FragmentProductBinding;
import unnamed.LanguageSettingsBinding;
import unnamed.PsMainControlBinding;
import unnamed.R360ControlFragmentBinding;
import unnamed.FragmentR360ControlTableBinding;
import unnamed.FragmentR360ControlTapeBinding;
import unnamed.ColorControlBinding;
import unnamed.ReportBinding;
import unnamed.RgbMainControlBinding;
import unnamed.FragmentRgbcwFavoritesBinding;
import unnamed.FragmentRgblistBinding;
import unnamed.RgbSceneControlBinding;
import unnamed.RgbTestBinding;
import unnamed.RgbwControlBinding;
import unnamed.FragmentRgbwFavoritesBinding;
import unnamed.MainPageBinding;
import unnamed.SceneCollectionBindingImpl;
import unnamed.SceneControlBinding;
import unnamed.SceneMainBindingImpl;
import unnamed.ShopMainItemBinding2;
import unnamed.FavoritesBinding4;
import unnamed.StreamColorSetBinding;
import unnamed.StreamerBgSetBinding;
import unnamed.FragmentStreamerEffectsBinding;
import unnamed.FragmentStreamerEffectsEditBinding;
import unnamed.UserInfoBindingImpl;
import unnamed.VerifyConfirmBinding;
import unnamed.VerifyNotReceivedBindingImpl;
import unnamed.WifiConnectBindingImpl;
import unnamed.WifiLightBinding;
import unnamed.ProductDetailsBinding;
import unnamed.DeviceItemBinding3;
import unnamed.LayoutSaturttionBinding;
import unnamed.EffectControlBinding;
import unnamed.MainpruductItemBinding;
import unnamed.GuidelineBinding;
import unnamed.ShopProductListBinding;
import unnamed.ShopProductItemBinding;
import unnamed.PruductdetailItemBinding;
import unnamed.RecyclerAddbuttonBinding;
import unnamed.DeviceItemBinding2;
import unnamed.DeviceItemBinding;
import unnamed.BleDeviceItemBinding;
import unnamed.RecyclerItemFlashLightDeviceBinding;
import unnamed.GroupTypeItemBinding;
import unnamed.MultiDeleteItemBinding;
import unnamed.FastBleItemBinding;
import unnamed.BatteryStrategyItemBinding;
import unnamed.ReportPicItemBinding;
import unnamed.ShopMainItemBinding;
import unnamed.LightControlBinding;

/**
 * Implements the androidx DataBinderMapper contract for the layouts declared in this module only.
 * Every lookup reports "not mine" with null or 0 rather than throwing, which lets a merged lookup
 * pass the request on to the library mappers listed in collectDependencies. Each layout appears in
 * four places: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an
 * entry in InnerLayoutIdLookup. All four must change together or the layout stops resolving in one
 * direction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this module". Starting at 1 also makes the
   * block arithmetic line up: (1 - 1) / 50 = 0, so this first layout lands in
   * internalGetViewDataBinding0 together with the numbers up to 50.
   */
  private static final int LAYOUT_ACTIVITYADVANCEDSETTING = 1;

  /**
   * The numbers are consecutive, with no gaps, and follow the alphabetical order of the layout
   * file names. Inserting a new layout in the middle renumbers every later constant. Any layout
   * pushed past a multiple of 50 then belongs to the next block, so its case has to move into the
   * next internalGetViewDataBinding method too. If it is not moved, getDataBinder returns null for
   * that layout.
   */
  private static final int LAYOUT_ACTIVITYBATCHCONTROL = 2;

  private static final int LAYOUT_ACTIVITYBATTERYMANAGE = 3;

  /**
   * Names the activity_change_password layout. Its case in internalGetViewDataBinding0 builds
   * PasswordEditBinding, so the link from layout to binding class runs through this number and the
   * tag string, never through the class name. Renaming the binding class touches only the
   * constructor call in the case. Renaming the layout touches the R field, the tag literal, the
   * error text and the InnerLayoutIdLookup key.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCOLORPAPERSEARCH = 5;

  private static final int LAYOUT_ACTIVITYDL200FAVORITES = 6;

  private static final int LAYOUT_ACTIVITYDL200SHOOTINGHISTORY = 7;

  private static final int LAYOUT_ACTIVITYDL200TIMELAPSERUNOVER = 8;

  private static final int LAYOUT_ACTIVITYDMXGROUP = 9;

  private static final int LAYOUT_ACTIVITYEDITGROUP = 10;

  private static final int LAYOUT_ACTIVITYER1FAVORITES = 11;

  private static final int LAYOUT_ACTIVITYFACTORYBLUETEST = 12;

  private static final int LAYOUT_ACTIVITYFACTORYBLUETESTREOPRT = 13;

  private static final int LAYOUT_ACTIVITYFLASHABNORMALISSUES = 14;

  private static final int LAYOUT_ACTIVITYFLASHCHANNELSYNC = 15;

  private static final int LAYOUT_ACTIVITYFLASHCHECKREASON = 16;

  private static final int LAYOUT_ACTIVITYFLASHFAQ = 17;

  private static final int LAYOUT_ACTIVITYFLASHMORE = 18;

  private static final int LAYOUT_ACTIVITYFLASHOHP = 19;

  private static final int LAYOUT_ACTIVITYFLASHSETTING = 20;

  private static final int LAYOUT_ACTIVITYFLASHTYPE = 21;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDNEWPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDVERIFY = 24;

  private static final int LAYOUT_ACTIVITYFUSIONMAIN = 25;

  private static final int LAYOUT_ACTIVITYGM16FAVORITES = 26;

  private static final int LAYOUT_ACTIVITYINSTRUCTION = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 29;

  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYMASKCUTSHOOT = 31;

  private static final int LAYOUT_ACTIVITYOPTION = 32;

  private static final int LAYOUT_ACTIVITYOVERSEASLOGIN = 33;

  private static final int LAYOUT_ACTIVITYOVERSEASPASSWORDLOGIN = 34;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 35;

  private static final int LAYOUT_ACTIVITYPHONEVERIFY = 36;

  private static final int LAYOUT_ACTIVITYPOWERDISPLAYMODE = 37;

  private static final int LAYOUT_ACTIVITYPOWERSUPPLYSTRATEGY = 38;

  private static final int LAYOUT_ACTIVITYREGISTRY = 39;

  private static final int LAYOUT_ACTIVITYSCHEDULEDTASKS = 40;

  private static final int LAYOUT_ACTIVITYSCHEDULEDTASKSSETTING = 41;

  private static final int LAYOUT_ACTIVITYSCREENSTANDBYTIME = 42;

  private static final int LAYOUT_ACTIVITYSETLANGUAGE = 43;

  private static final int LAYOUT_ACTIVITYSETNEWEMAIL = 44;

  private static final int LAYOUT_ACTIVITYSETTING = 45;

  private static final int LAYOUT_ACTIVITYSHUTTERSPEED = 46;

  private static final int LAYOUT_ACTIVITYSIMPLEVERIFY = 47;

  private static final int LAYOUT_ACTIVITYSINGLEFRAMETIME = 48;

  private static final int LAYOUT_ACTIVITYSINGLEFRAMETIMEDL200 = 49;

  /**
   * Value 50 closes the first block: (50 - 1) / 50 = 0, so activity_standby_time is handled by
   * internalGetViewDataBinding0, the same method as numbers 1 to 49. Any constant from 1 to 50
   * that has no case in that method makes getDataBinder return that method's trailing null instead
   * of a binding.
   */
  private static final int LAYOUT_ACTIVITYSTANDBYTIME = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1 selects internalGetViewDataBinding1. That
   * is why activity_statement is handled there and not beside the activity layouts numbered just
   * before it. The same split repeats every 50 numbers: 101, 151, 201, 251 and 301 each start a
   * new method.
   */
  private static final int LAYOUT_ACTIVITYSTATEMENT = 51;

  private static final int LAYOUT_ACTIVITYTIMELAPSE = 52;

  private static final int LAYOUT_ACTIVITYTIMELENGTH = 53;

  private static final int LAYOUT_ACTIVITYVERIFY = 54;

  private static final int LAYOUT_ACTIVITYVERSION = 55;

  private static final int LAYOUT_ACTIVITYWIFILOGIN = 56;

  /**
   * The bottom sheet layouts start at 57 and end at 65, all inside the second block (51 to 100).
   * So all nine cases for them sit in internalGetViewDataBinding1, followed by cart_list_item at
   * 66 and the first dialog layouts.
   */
  private static final int LAYOUT_BOTTOMSHEETAIASSISTANT = 57;

  private static final int LAYOUT_BOTTOMSHEETAIEFFECTMORE = 58;

  private static final int LAYOUT_BOTTOMSHEETDEVICEMORE = 59;

  private static final int LAYOUT_BOTTOMSHEETGROUPMORE = 60;

  private static final int LAYOUT_BOTTOMSHEETMOVEMENTMODE = 61;

  private static final int LAYOUT_BOTTOMSHEETSCENEADD = 62;

  private static final int LAYOUT_BOTTOMSHEETSCENECOLLECTIONMORE = 63;

  private static final int LAYOUT_BOTTOMSHEETSCENEMORE = 64;

  private static final int LAYOUT_BOTTOMSHEETSCENEMOREFORDEMO = 65;

  private static final int LAYOUT_CARTLISTITEM = 66;

  /**
   * Dialog layouts run from 67 to 142 and so span two blocks. Numbers 67 to 100 are handled in
   * internalGetViewDataBinding1 and 101 to 142 in internalGetViewDataBinding2. A maintainer
   * looking for a dialog's case therefore has to pick the method by its number, not by the
   * layout's prefix.
   */
  private static final int LAYOUT_DIALOGAIEFFECTDELETE = 67;

  private static final int LAYOUT_DIALOGAPPSTART = 68;

  private static final int LAYOUT_DIALOGAPPUPDATE = 69;

  private static final int LAYOUT_DIALOGBATTERYCOMMONTIP = 70;

  private static final int LAYOUT_DIALOGBATTERYTOOLOW = 71;

  private static final int LAYOUT_DIALOGCLOUDSERVICEFIRSTTIP = 72;

  private static final int LAYOUT_DIALOGCOLOREDIT = 73;

  private static final int LAYOUT_DIALOGCOMMUNITYMESSAGECOMMON = 74;

  private static final int LAYOUT_DIALOGCUPERTINO = 75;

  private static final int LAYOUT_DIALOGCUPERTINOGUIDANCE = 76;

  private static final int LAYOUT_DIALOGDATASYNCFINISH = 77;

  private static final int LAYOUT_DIALOGDATASYNCING = 78;

  private static final int LAYOUT_DIALOGDELETEALLSHOOTHISTORY = 79;

  private static final int LAYOUT_DIALOGDELETEDEVICE = 80;

  private static final int LAYOUT_DIALOGDELETESCENE = 81;

  private static final int LAYOUT_DIALOGDIYCOLOREDIT = 82;

  private static final int LAYOUT_DIALOGDL200DELETEFAVORITE = 83;

  private static final int LAYOUT_DIALOGDL200FAVORITES = 84;

  private static final int LAYOUT_DIALOGDL200FIRSTAB = 85;

  private static final int LAYOUT_DIALOGDL200FIRSTIN = 86;

  private static final int LAYOUT_DIALOGDUPLICATENAMETIP = 87;

  private static final int LAYOUT_DIALOGEDITGROUP = 88;

  private static final int LAYOUT_DIALOGER1CAUSEOFFAILURE = 89;

  private static final int LAYOUT_DIALOGER1CUSTOMABSETTING = 90;

  private static final int LAYOUT_DIALOGER1FIRSTIN = 91;

  private static final int LAYOUT_DIALOGER1FOCEUPDATE = 92;

  private static final int LAYOUT_DIALOGER1MOVEMENTTIMETIPS = 93;

  private static final int LAYOUT_DIALOGER1PHOTOFINISH = 94;

  private static final int LAYOUT_DIALOGER1REALTIMEFAVORITES = 95;

  private static final int LAYOUT_DIALOGER1REALTIMETIMETIPS = 96;

  private static final int LAYOUT_DIALOGER1REALTIMEVIDEOFINISH = 97;

  private static final int LAYOUT_DIALOGER1REALTIMEVIDEOMODETIP = 98;

  private static final int LAYOUT_DIALOGER1RESETFAILED = 99;

  /**
   * Value 100 is the last number of the second block, since (100 - 1) / 50 = 1. Its case,
   * dialog_er1_setting_fail, is the final case of internalGetViewDataBinding1. The very next
   * dialog, dialog_er1_setting_tip at 101, moves to the third method.
   */
  private static final int LAYOUT_DIALOGER1SETTINGFAIL = 100;

  /**
   * Value 101 gives (101 - 1) / 50 = 2, so dialog_er1_setting_tip and everything up to
   * fragment_cartpay at 150 are handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGER1SETTINGTIP = 101;

  private static final int LAYOUT_DIALOGER1SHUTTERSPEEDHELP = 102;

  private static final int LAYOUT_DIALOGER1SPEEDINPUT = 103;

  private static final int LAYOUT_DIALOGER1TIMELENGTHHELP = 104;

  private static final int LAYOUT_DIALOGER1TIMELAPSEFAVORITES = 105;

  private static final int LAYOUT_DIALOGER1TIMELAPSEFINISH = 106;

  private static final int LAYOUT_DIALOGER1VIDEOFINISH = 107;

  private static final int LAYOUT_DIALOGER1VIDEOMODETIP = 108;

  private static final int LAYOUT_DIALOGER1VIDEOTUTORIAL = 109;

  private static final int LAYOUT_DIALOGFASTBLE = 110;

  private static final int LAYOUT_DIALOGFAVORITEDETAIL = 111;

  private static final int LAYOUT_DIALOGFAVOURITE = 112;

  private static final int LAYOUT_DIALOGFIRMWAREUPDATE = 113;

  private static final int LAYOUT_DIALOGFLASHUNITSALT = 114;

  private static final int LAYOUT_DIALOGFOLDINGCHOOSE = 115;

  private static final int LAYOUT_DIALOGFS230CFIRSTDIYTIPS = 116;

  private static final int LAYOUT_DIALOGFUSIONDATASYNC = 117;

  private static final int LAYOUT_DIALOGFUSIONTOAST = 118;

  private static final int LAYOUT_DIALOGGM16ANGLE = 119;

  private static final int LAYOUT_DIALOGGM16FIRSTIN = 120;

  private static final int LAYOUT_DIALOGGM16LOOPTIMES = 121;

  private static final int LAYOUT_DIALOGGM16NUMOFSHOTS = 122;

  private static final int LAYOUT_DIALOGGM16REALTIMEFAVORITES = 123;

  private static final int LAYOUT_DIALOGGM16TIMELAPSEFAVORITES = 124;

  private static final int LAYOUT_DIALOGINVOKING = 125;

  private static final int LAYOUT_DIALOGLOADING = 126;

  private static final int LAYOUT_DIALOGMULTIDELETE = 127;

  private static final int LAYOUT_DIALOGMUSICFXCOLORMAP = 128;

  private static final int LAYOUT_DIALOGPIXEL12COLOREDIT = 129;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 130;

  private static final int LAYOUT_DIALOGR360ADDLIGHT = 131;

  private static final int LAYOUT_DIALOGR360RUNWARNING = 132;

  private static final int LAYOUT_DIALOGRECONNECT = 133;

  private static final int LAYOUT_DIALOGRENAME = 134;

  private static final int LAYOUT_DIALOGSELECTDEVICE = 135;

  private static final int LAYOUT_DIALOGSELECTGROUPMODEL = 136;

  private static final int LAYOUT_DIALOGSELECTGROUPTYPE = 137;

  private static final int LAYOUT_DIALOGTIMELENGTHFPSTIP = 138;

  private static final int LAYOUT_DIALOGTIMEPICKER = 139;

  private static final int LAYOUT_DIALOGTIMELAPSEOVERTIME = 140;

  private static final int LAYOUT_DIALOGTIPS = 141;

  private static final int LAYOUT_DIALOGVERTICALCUPERTINO = 142;

  /**
   * Fragment layouts begin at 143 and continue to 277, crossing four blocks. Numbers 143 to 150
   * fall in block 2, 151 to 200 in block 3, 201 to 250 in block 4 and 251 to 277 in block 5.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 143;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 144;

  private static final int LAYOUT_FRAGMENTADJUSTLIGHT = 145;

  private static final int LAYOUT_FRAGMENTAIPICTUREANDVIDEODISPLAY = 146;

  private static final int LAYOUT_FRAGMENTALLFAVORITES = 147;

  private static final int LAYOUT_FRAGMENTBATTERYCONTROL = 148;

  private static final int LAYOUT_FRAGMENTCAMERACOLORPICKER = 149;

  /**
   * Value 150 closes the third block: (150 - 1) / 50 = 2. fragment_cartpay is therefore the last
   * case of internalGetViewDataBinding2, and fragment_cct at 151 starts
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTCARTPAY = 150;

  /**
   * Value 151 gives (151 - 1) / 50 = 3, the first number handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTCCT = 151;

  private static final int LAYOUT_FRAGMENTCCTFAVORITES = 152;

  private static final int LAYOUT_FRAGMENTCLOUDSERVICE = 153;

  private static final int LAYOUT_FRAGMENTCOLORCOORDINATE = 154;

  private static final int LAYOUT_FRAGMENTCOLORCOORDINATEFAVORITES = 155;

  private static final int LAYOUT_FRAGMENTCOLORPICKERFAVORITES = 156;

  private static final int LAYOUT_FRAGMENTCOLORTEMPERATUREFILM = 157;

  private static final int LAYOUT_FRAGMENTCOLORPICK = 158;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 159;

  private static final int LAYOUT_FRAGMENTCOMMUNITYDEVICELIST = 160;

  private static final int LAYOUT_FRAGMENTDEVICEWIFISTATE = 161;

  private static final int LAYOUT_FRAGMENTDIYFAVORITES = 162;

  private static final int LAYOUT_FRAGMENTDIYLIGHTINGEFFECT = 163;

  private static final int LAYOUT_FRAGMENTDL200AB = 164;

  private static final int LAYOUT_FRAGMENTDL200MAIN = 165;

  private static final int LAYOUT_FRAGMENTDL200MANUAL = 166;

  private static final int LAYOUT_FRAGMENTDL200REALTIME = 167;

  private static final int LAYOUT_FRAGMENTDL200TIMELAPSE = 168;

  private static final int LAYOUT_FRAGMENTDMX = 169;

  private static final int LAYOUT_FRAGMENTDMXCREATEVIEW = 170;

  private static final int LAYOUT_FRAGMENTDMXDETAIL = 171;

  private static final int LAYOUT_FRAGMENTDMXEDITCOLOR = 172;

  private static final int LAYOUT_FRAGMENTDMXEDITVIEW = 173;

  private static final int LAYOUT_FRAGMENTDMXEFFECTS = 174;

  private static final int LAYOUT_FRAGMENTDMXEFFECTSHELP = 175;

  private static final int LAYOUT_FRAGMENTDMXGROUP = 176;

  private static final int LAYOUT_FRAGMENTDMXMYEFFECTS = 177;

  private static final int LAYOUT_FRAGMENTDMXSHAREDEFFECTS = 178;

  private static final int LAYOUT_FRAGMENTDMXSYSTEMEFFECTS = 179;

  private static final int LAYOUT_FRAGMENTEDITINTRODUCTION = 180;

  private static final int LAYOUT_FRAGMENTEFFECTPICKERFAVORITES = 181;

  private static final int LAYOUT_FRAGMENTERMAIN = 182;

  private static final int LAYOUT_FRAGMENTERMANUAL = 183;

  private static final int LAYOUT_FRAGMENTERREALTIMEFAVORITES = 184;

  private static final int LAYOUT_FRAGMENTERREALTIMEVIDEO = 185;

  private static final int LAYOUT_FRAGMENTERTIMELAPSE = 186;

  private static final int LAYOUT_FRAGMENTERTIMELAPSEFAVORITES = 187;

  private static final int LAYOUT_FRAGMENTFACTORYTEST = 188;

  private static final int LAYOUT_FRAGMENTFASTBLE = 189;

  private static final int LAYOUT_FRAGMENTFAVORITES = 190;

  private static final int LAYOUT_FRAGMENTFLASHCONTROL = 191;

  private static final int LAYOUT_FRAGMENTFUSIONMINE = 192;

  private static final int LAYOUT_FRAGMENTGELFAVORITES = 193;

  private static final int LAYOUT_FRAGMENTGELSCONTROL = 194;

  private static final int LAYOUT_FRAGMENTGELSFAVORITES = 195;

  private static final int LAYOUT_FRAGMENTGETLOGOUTVERIFY = 196;

  private static final int LAYOUT_FRAGMENTGLCCT = 197;

  private static final int LAYOUT_FRAGMENTGLMAINCONTROL = 198;

  private static final int LAYOUT_FRAGMENTGLTEST = 199;

  /**
   * Value 200 is the last number of the fourth block, (200 - 1) / 50 = 3. So fragment_gm_main ends
   * internalGetViewDataBinding3, while its neighbours fragment_gm_manual, fragment_gm_realtime and
   * fragment_gm_timelapse (201 to 203) are handled in the next method.
   */
  private static final int LAYOUT_FRAGMENTGMMAIN = 200;

  /**
   * Value 201 gives (201 - 1) / 50 = 4, so this layout opens internalGetViewDataBinding4, the
   * method that also holds fragment_home at 206.
   */
  private static final int LAYOUT_FRAGMENTGMMANUAL = 201;

  private static final int LAYOUT_FRAGMENTGMREALTIME = 202;

  private static final int LAYOUT_FRAGMENTGMTIMELAPSE = 203;

  private static final int LAYOUT_FRAGMENTGROUP = 204;

  private static final int LAYOUT_FRAGMENTGROUPMODEL = 205;

  private static final int LAYOUT_FRAGMENTHOME = 206;

  private static final int LAYOUT_FRAGMENTHSIFAVORITES = 207;

  private static final int LAYOUT_FRAGMENTINFINITYRESETGUIDE = 208;

  private static final int LAYOUT_FRAGMENTINFINITYRESETGUIDESHOW = 209;

  private static final int LAYOUT_FRAGMENTLEDLIGHT = 210;

  private static final int LAYOUT_FRAGMENTLEDLIST = 211;

  private static final int LAYOUT_FRAGMENTLIGHTEFFECTPICKUP = 212;

  private static final int LAYOUT_FRAGMENTLIGHTSOURCELIB = 213;

  private static final int LAYOUT_FRAGMENTLIGHTSOURCEMATCH = 214;

  private static final int LAYOUT_FRAGMENTLOGOUTPROMT = 215;

  private static final int LAYOUT_FRAGMENTLSLIBFAVORITES = 216;

  private static final int LAYOUT_FRAGMENTLSLFAVORITES = 217;

  private static final int LAYOUT_FRAGMENTM30CONTROL = 218;

  private static final int LAYOUT_FRAGMENTMAINLP40S = 219;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 220;

  private static final int LAYOUT_FRAGMENTMINE = 221;

  private static final int LAYOUT_FRAGMENTMODIFYPWD = 222;

  private static final int LAYOUT_FRAGMENTMULTIDELETE = 223;

  private static final int LAYOUT_FRAGMENTMUSICFXCONTROL = 224;

  private static final int LAYOUT_FRAGMENTMYCOULDSERVICE = 225;

  private static final int LAYOUT_FRAGMENTMYDEVICES = 226;

  private static final int LAYOUT_FRAGMENTNFCFASTBLE = 227;

  private static final int LAYOUT_FRAGMENTNODEVICEFOUNDEXPLAIN = 228;

  private static final int LAYOUT_FRAGMENTNODELIST = 229;

  private static final int LAYOUT_FRAGMENTNONE = 230;

  private static final int LAYOUT_FRAGMENTNWDMXCHOICEMASTER = 231;

  private static final int LAYOUT_FRAGMENTPHOTOGRAPHYSUITE = 232;

  private static final int LAYOUT_FRAGMENTPIC = 233;

  private static final int LAYOUT_FRAGMENTPIXEL12EFFECT = 234;

  private static final int LAYOUT_FRAGMENTPIXELEFFECT = 235;

  private static final int LAYOUT_FRAGMENTPIXELEFFECTFAVORITES = 236;

  private static final int LAYOUT_FRAGMENTPRODUCT = 237;

  private static final int LAYOUT_FRAGMENTPRODUCTLANGUAGE = 238;

  private static final int LAYOUT_FRAGMENTPSCCTCONTROL = 239;

  private static final int LAYOUT_FRAGMENTPSHSICONTROL = 240;

  private static final int LAYOUT_FRAGMENTPSMAINCONTROL = 241;

  private static final int LAYOUT_FRAGMENTR360CONTROL = 242;

  private static final int LAYOUT_FRAGMENTR360CONTROLTABLE = 243;

  private static final int LAYOUT_FRAGMENTR360CONTROLTAPE = 244;

  private static final int LAYOUT_FRAGMENTRGB = 245;

  private static final int LAYOUT_FRAGMENTREPORTS = 246;

  private static final int LAYOUT_FRAGMENTRGBCONTROL = 247;

  private static final int LAYOUT_FRAGMENTRGBFAVORITES = 248;

  private static final int LAYOUT_FRAGMENTRGBCW = 249;

  /**
   * Value 250, (250 - 1) / 50 = 4, ends the fifth block with fragment_rgbcw_favorites.
   * fragment_rgblist at 251 belongs to internalGetViewDataBinding5.
   */
  private static final int LAYOUT_FRAGMENTRGBCWFAVORITES = 250;

  /**
   * Value 251 gives (251 - 1) / 50 = 5, the first number handled by internalGetViewDataBinding5.
   */
  private static final int LAYOUT_FRAGMENTRGBLIST = 251;

  private static final int LAYOUT_FRAGMENTRGBSENCE = 252;

  private static final int LAYOUT_FRAGMENTRGBTEST = 253;

  private static final int LAYOUT_FRAGMENTRGBW = 254;

  private static final int LAYOUT_FRAGMENTRGBWFAVORITES = 255;

  private static final int LAYOUT_FRAGMENTRIGHTLIGHT = 256;

  private static final int LAYOUT_FRAGMENTRINGLIGHT = 257;

  private static final int LAYOUT_FRAGMENTSCENE = 258;

  private static final int LAYOUT_FRAGMENTSCENECOLLECTION = 259;

  private static final int LAYOUT_FRAGMENTSCENECONTROL = 260;

  private static final int LAYOUT_FRAGMENTSCENEFAVORITES = 261;

  private static final int LAYOUT_FRAGMENTSCENEMAIN = 262;

  private static final int LAYOUT_FRAGMENTSHOP = 263;

  private static final int LAYOUT_FRAGMENTSHOPCART = 264;

  private static final int LAYOUT_FRAGMENTSMFAVORITES = 265;

  private static final int LAYOUT_FRAGMENTSTREAMCOLORSET = 266;

  private static final int LAYOUT_FRAGMENTSTREAMERBGSET = 267;

  private static final int LAYOUT_FRAGMENTSTREAMEREFFECTS = 268;

  private static final int LAYOUT_FRAGMENTSTREAMEREFFECTSEDIT = 269;

  private static final int LAYOUT_FRAGMENTUPLOADMAC = 270;

  private static final int LAYOUT_FRAGMENTUSERINFO = 271;

  private static final int LAYOUT_FRAGMENTVERIFYCONFIRM = 272;

  private static final int LAYOUT_FRAGMENTVERIFYNOTRECEIVED = 273;

  private static final int LAYOUT_FRAGMENTWIFICHOOSE = 274;

  private static final int LAYOUT_FRAGMENTWIIFLIGHT = 275;

  private static final int LAYOUT_FRAGMENTZYREALTIMEFAVORITES = 276;

  private static final int LAYOUT_FRAGMENTZYTIMELAPSEFAVORITES = 277;

  /**
   * From 278 to 287 the layouts no longer share a prefix: image_gallery, item and product layouts.
   * They still sit in the fifth block because only the number, not the name, decides the method.
   */
  private static final int LAYOUT_IMAGEGALLERY = 278;

  private static final int LAYOUT_ITEMMESSAGECENTER = 279;

  private static final int LAYOUT_ITEMNODE = 280;

  private static final int LAYOUT_LAYOUTSATURTTION = 281;

  private static final int LAYOUT_LIGHTEFFECTSETTING = 282;

  private static final int LAYOUT_MAINPRUDUCTITEM = 283;

  private static final int LAYOUT_MASKLAYERFUSIONLOADING = 284;

  private static final int LAYOUT_PRODUCTLIST = 285;

  private static final int LAYOUT_PRUDUCTITEM = 286;

  private static final int LAYOUT_PRUDUCTDETAILITEM = 287;

  private static final int LAYOUT_RECYCLERADDBUTTON = 288;

  /**
   * Recycler item layouts run from 288 to 315. Numbers up to 300 are handled in
   * internalGetViewDataBinding5 and 301 to 315 in internalGetViewDataBinding6.
   */
  private static final int LAYOUT_RECYCLERITEM = 289;

  private static final int LAYOUT_RECYCLERITEMBATCHCONTROL = 290;

  private static final int LAYOUT_RECYCLERITEMCOLORPAPER = 291;

  private static final int LAYOUT_RECYCLERITEMCOMMUNITYDEVICE = 292;

  private static final int LAYOUT_RECYCLERITEMDL200FAVORITES = 293;

  private static final int LAYOUT_RECYCLERITEMER1FAVORITES = 294;

  private static final int LAYOUT_RECYCLERITEMFLASHLIGHTDEVICE = 295;

  private static final int LAYOUT_RECYCLERITEMFLASHUNITS = 296;

  private static final int LAYOUT_RECYCLERITEMFLASHUNITSALT = 297;

  private static final int LAYOUT_RECYCLERITEMFOLDINGCHOOSE = 298;

  private static final int LAYOUT_RECYCLERITEMGROUPMODEDEVICE = 299;

  /**
   * Value 300 gives (300 - 1) / 50 = 5, the last number of the sixth block;
   * recycler_item_group_type is the final case of internalGetViewDataBinding5.
   */
  private static final int LAYOUT_RECYCLERITEMGROUPTYPE = 300;

  /**
   * Value 301 gives (301 - 1) / 50 = 6. internalGetViewDataBinding6 starts here and holds only 18
   * cases, 301 to 318, because the numbering stops at 318.
   */
  private static final int LAYOUT_RECYCLERITEMINFINITYRESETGUIDE = 301;

  private static final int LAYOUT_RECYCLERITEMMULTIDELETE = 302;

  private static final int LAYOUT_RECYCLERITEMNAVSCENE = 303;

  private static final int LAYOUT_RECYCLERITEMSCAN = 304;

  private static final int LAYOUT_RECYCLERITEMSCANDEVICE = 305;

  private static final int LAYOUT_RECYCLERITEMSCENE = 306;

  private static final int LAYOUT_RECYCLERITEMSCENEADD = 307;

  private static final int LAYOUT_RECYCLERITEMSCENECOLLECTION = 308;

  private static final int LAYOUT_RECYCLERITEMSCENEDEVICE = 309;

  private static final int LAYOUT_RECYCLERITEMSCENEDEVICEINGROUP = 310;

  private static final int LAYOUT_RECYCLERITEMSCENEGROUP = 311;

  private static final int LAYOUT_RECYCLERITEMSELECTDEVICE = 312;

  private static final int LAYOUT_RECYCLERITEMSTRATEGYDEVICE = 313;

  private static final int LAYOUT_RECYCLERITEMZYFAVORITES = 314;

  private static final int LAYOUT_RECYCLERREPORTADD = 315;

  private static final int LAYOUT_SHOPCOLLECTIONITEM = 316;

  private static final int LAYOUT_SWTICHLAYOUTONE = 317;

  /**
   * 318 is the largest local number and also the count of layouts. It equals the capacity passed
   * to INTERNAL_LAYOUT_ID_LOOKUP and to the InnerLayoutIdLookup HashMap. A layout numbered 319
   * would still go to block 6, since 318 / 50 = 6. From 351 on, the block index reaches 7, which
   * getDataBinder's switch does not handle.
   */
  private static final int LAYOUT_VIEWSEEKBAR = 318;

  /**
   * Keyed by R.layout id and valued by the local number above. The capacity 318 equals the number
   * of put calls below, so filling the table needs no array growth. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the puts does not matter for lookup.
   * An id never put, such as a layout from a library, reads back as the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(318);

  static {
    // The static block runs once during class initialization, before getDataBinder can read the
    // table. Each R.layout field must be paired with the constant of the same layout. Pairing
    // activity_advanced_setting with LAYOUT_ACTIVITYBATCHCONTROL, for example, would send its
    // views to the activity_batch_control case. There the tag "layout/activity_advanced_setting_0"
    // fails the comparison and an IllegalArgumentException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_setting, LAYOUT_ACTIVITYADVANCEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_control, LAYOUT_ACTIVITYBATCHCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_manage, LAYOUT_ACTIVITYBATTERYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_paper_search, LAYOUT_ACTIVITYCOLORPAPERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dl200_favorites, LAYOUT_ACTIVITYDL200FAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dl200_shooting_history, LAYOUT_ACTIVITYDL200SHOOTINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dl200_timelapse_run_over, LAYOUT_ACTIVITYDL200TIMELAPSERUNOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dmx_group, LAYOUT_ACTIVITYDMXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group, LAYOUT_ACTIVITYEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_er1_favorites, LAYOUT_ACTIVITYER1FAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_blue_test, LAYOUT_ACTIVITYFACTORYBLUETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_blue_test_reoprt, LAYOUT_ACTIVITYFACTORYBLUETESTREOPRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_abnormal_issues, LAYOUT_ACTIVITYFLASHABNORMALISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_channel_sync, LAYOUT_ACTIVITYFLASHCHANNELSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_check_reason, LAYOUT_ACTIVITYFLASHCHECKREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_faq, LAYOUT_ACTIVITYFLASHFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_more, LAYOUT_ACTIVITYFLASHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_ohp, LAYOUT_ACTIVITYFLASHOHP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_setting, LAYOUT_ACTIVITYFLASHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_type, LAYOUT_ACTIVITYFLASHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_new_password, LAYOUT_ACTIVITYFORGOTPASSWORDNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_verify, LAYOUT_ACTIVITYFORGOTPASSWORDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fusion_main, LAYOUT_ACTIVITYFUSIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gm16_favorites, LAYOUT_ACTIVITYGM16FAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruction, LAYOUT_ACTIVITYINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mask_cut_shoot, LAYOUT_ACTIVITYMASKCUTSHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_option, LAYOUT_ACTIVITYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overseas_login, LAYOUT_ACTIVITYOVERSEASLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overseas_password_login, LAYOUT_ACTIVITYOVERSEASPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verify, LAYOUT_ACTIVITYPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_display_mode, LAYOUT_ACTIVITYPOWERDISPLAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_supply_strategy, LAYOUT_ACTIVITYPOWERSUPPLYSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registry, LAYOUT_ACTIVITYREGISTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduled_tasks, LAYOUT_ACTIVITYSCHEDULEDTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduled_tasks_setting, LAYOUT_ACTIVITYSCHEDULEDTASKSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_standby_time, LAYOUT_ACTIVITYSCREENSTANDBYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_language, LAYOUT_ACTIVITYSETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_email, LAYOUT_ACTIVITYSETNEWEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shutter_speed, LAYOUT_ACTIVITYSHUTTERSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_verify, LAYOUT_ACTIVITYSIMPLEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_frame_time, LAYOUT_ACTIVITYSINGLEFRAMETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_frame_time_dl200, LAYOUT_ACTIVITYSINGLEFRAMETIMEDL200);
    // The put for local number 50, the last of internalGetViewDataBinding0's range. Every put with
    // a value from 1 to 50 must have its case in that method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standby_time, LAYOUT_ACTIVITYSTANDBYTIME);
    // The first put of the second block, value 51, whose case lives in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement, LAYOUT_ACTIVITYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_lapse, LAYOUT_ACTIVITYTIMELAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_length, LAYOUT_ACTIVITYTIMELENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifilogin, LAYOUT_ACTIVITYWIFILOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ai_assistant, LAYOUT_BOTTOMSHEETAIASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ai_effect_more, LAYOUT_BOTTOMSHEETAIEFFECTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_device_more, LAYOUT_BOTTOMSHEETDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_group_more, LAYOUT_BOTTOMSHEETGROUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_movement_mode, LAYOUT_BOTTOMSHEETMOVEMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_add, LAYOUT_BOTTOMSHEETSCENEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_collection_more, LAYOUT_BOTTOMSHEETSCENECOLLECTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_more, LAYOUT_BOTTOMSHEETSCENEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_more_for_demo, LAYOUT_BOTTOMSHEETSCENEMOREFORDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_list_item, LAYOUT_CARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_effect_delete, LAYOUT_DIALOGAIEFFECTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_start, LAYOUT_DIALOGAPPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_battery_common_tip, LAYOUT_DIALOGBATTERYCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_battery_too_low, LAYOUT_DIALOGBATTERYTOOLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_service_first_tip, LAYOUT_DIALOGCLOUDSERVICEFIRSTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_edit, LAYOUT_DIALOGCOLOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_message_common, LAYOUT_DIALOGCOMMUNITYMESSAGECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cupertino, LAYOUT_DIALOGCUPERTINO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cupertino_guidance, LAYOUT_DIALOGCUPERTINOGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_sync_finish, LAYOUT_DIALOGDATASYNCFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_syncing, LAYOUT_DIALOGDATASYNCING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_all_shoot_history, LAYOUT_DIALOGDELETEALLSHOOTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device, LAYOUT_DIALOGDELETEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_scene, LAYOUT_DIALOGDELETESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_diy_color_edit, LAYOUT_DIALOGDIYCOLOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_delete_favorite, LAYOUT_DIALOGDL200DELETEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_favorites, LAYOUT_DIALOGDL200FAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_first_ab, LAYOUT_DIALOGDL200FIRSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_first_in, LAYOUT_DIALOGDL200FIRSTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_duplicate_name_tip, LAYOUT_DIALOGDUPLICATENAMETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_group, LAYOUT_DIALOGEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_cause_of_failure, LAYOUT_DIALOGER1CAUSEOFFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_custom_ab_setting, LAYOUT_DIALOGER1CUSTOMABSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_first_in, LAYOUT_DIALOGER1FIRSTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_foce_update, LAYOUT_DIALOGER1FOCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_movement_time_tips, LAYOUT_DIALOGER1MOVEMENTTIMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_photo_finish, LAYOUT_DIALOGER1PHOTOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_favorites, LAYOUT_DIALOGER1REALTIMEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_time_tips, LAYOUT_DIALOGER1REALTIMETIMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_video_finish, LAYOUT_DIALOGER1REALTIMEVIDEOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_video_mode_tip, LAYOUT_DIALOGER1REALTIMEVIDEOMODETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_reset_failed, LAYOUT_DIALOGER1RESETFAILED);
    // Value 100, the last put handled by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_setting_fail, LAYOUT_DIALOGER1SETTINGFAIL);
    // Value 101; from here to 150 the cases live in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_setting_tip, LAYOUT_DIALOGER1SETTINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_shutter_speed_help, LAYOUT_DIALOGER1SHUTTERSPEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_speed_input, LAYOUT_DIALOGER1SPEEDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_time_length_help, LAYOUT_DIALOGER1TIMELENGTHHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_timelapse_favorites, LAYOUT_DIALOGER1TIMELAPSEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_timelapse_finish, LAYOUT_DIALOGER1TIMELAPSEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_video_finish, LAYOUT_DIALOGER1VIDEOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_video_mode_tip, LAYOUT_DIALOGER1VIDEOMODETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_video_tutorial, LAYOUT_DIALOGER1VIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fast_ble, LAYOUT_DIALOGFASTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favorite_detail, LAYOUT_DIALOGFAVORITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favourite, LAYOUT_DIALOGFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firmware_update, LAYOUT_DIALOGFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_flash_units_alt, LAYOUT_DIALOGFLASHUNITSALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folding_choose, LAYOUT_DIALOGFOLDINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fs230c_first_diy_tips, LAYOUT_DIALOGFS230CFIRSTDIYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fusion_data_sync, LAYOUT_DIALOGFUSIONDATASYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fusion_toast, LAYOUT_DIALOGFUSIONTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_angle, LAYOUT_DIALOGGM16ANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_first_in, LAYOUT_DIALOGGM16FIRSTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_loop_times, LAYOUT_DIALOGGM16LOOPTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_num_of_shots, LAYOUT_DIALOGGM16NUMOFSHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_realtime_favorites, LAYOUT_DIALOGGM16REALTIMEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_timelapse_favorites, LAYOUT_DIALOGGM16TIMELAPSEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invoking, LAYOUT_DIALOGINVOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_delete, LAYOUT_DIALOGMULTIDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_musicfx_color_map, LAYOUT_DIALOGMUSICFXCOLORMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pixel12_color_edit, LAYOUT_DIALOGPIXEL12COLOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_r360_add_light, LAYOUT_DIALOGR360ADDLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_r360_run_warning, LAYOUT_DIALOGR360RUNWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect, LAYOUT_DIALOGRECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_device, LAYOUT_DIALOGSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_group_model, LAYOUT_DIALOGSELECTGROUPMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_group_type, LAYOUT_DIALOGSELECTGROUPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_length_fps_tip, LAYOUT_DIALOGTIMELENGTHFPSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timelapse_overtime, LAYOUT_DIALOGTIMELAPSEOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vertical_cupertino, LAYOUT_DIALOGVERTICALCUPERTINO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjustlight, LAYOUT_FRAGMENTADJUSTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_picture_and_video_display, LAYOUT_FRAGMENTAIPICTUREANDVIDEODISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_favorites, LAYOUT_FRAGMENTALLFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_control, LAYOUT_FRAGMENTBATTERYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_color_picker, LAYOUT_FRAGMENTCAMERACOLORPICKER);
    // Value 150, the last put handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cartpay, LAYOUT_FRAGMENTCARTPAY);
    // Value 151 starts the range of internalGetViewDataBinding3, which runs to fragment_gm_main at
    // 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cct, LAYOUT_FRAGMENTCCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cct_favorites, LAYOUT_FRAGMENTCCTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_service, LAYOUT_FRAGMENTCLOUDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_coordinate, LAYOUT_FRAGMENTCOLORCOORDINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_coordinate_favorites, LAYOUT_FRAGMENTCOLORCOORDINATEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_favorites, LAYOUT_FRAGMENTCOLORPICKERFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_temperature_film, LAYOUT_FRAGMENTCOLORTEMPERATUREFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_colorpick, LAYOUT_FRAGMENTCOLORPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_device_list, LAYOUT_FRAGMENTCOMMUNITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_wifi_state, LAYOUT_FRAGMENTDEVICEWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_favorites, LAYOUT_FRAGMENTDIYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_lighting_effect, LAYOUT_FRAGMENTDIYLIGHTINGEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_ab, LAYOUT_FRAGMENTDL200AB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_main, LAYOUT_FRAGMENTDL200MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_manual, LAYOUT_FRAGMENTDL200MANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_realtime, LAYOUT_FRAGMENTDL200REALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_timelapse, LAYOUT_FRAGMENTDL200TIMELAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx, LAYOUT_FRAGMENTDMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_create_view, LAYOUT_FRAGMENTDMXCREATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_detail, LAYOUT_FRAGMENTDMXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_edit_color, LAYOUT_FRAGMENTDMXEDITCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_edit_view, LAYOUT_FRAGMENTDMXEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_effects, LAYOUT_FRAGMENTDMXEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_effects_help, LAYOUT_FRAGMENTDMXEFFECTSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_group, LAYOUT_FRAGMENTDMXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_my_effects, LAYOUT_FRAGMENTDMXMYEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_shared_effects, LAYOUT_FRAGMENTDMXSHAREDEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_system_effects, LAYOUT_FRAGMENTDMXSYSTEMEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_introduction, LAYOUT_FRAGMENTEDITINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_effect_picker_favorites, LAYOUT_FRAGMENTEFFECTPICKERFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_main, LAYOUT_FRAGMENTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_manual, LAYOUT_FRAGMENTERMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_realtime_favorites, LAYOUT_FRAGMENTERREALTIMEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_realtime_video, LAYOUT_FRAGMENTERREALTIMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_timelapse, LAYOUT_FRAGMENTERTIMELAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_timelapse_favorites, LAYOUT_FRAGMENTERTIMELAPSEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_factory_test, LAYOUT_FRAGMENTFACTORYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fastble, LAYOUT_FRAGMENTFASTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_control, LAYOUT_FRAGMENTFLASHCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fusion_mine, LAYOUT_FRAGMENTFUSIONMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gel_favorites, LAYOUT_FRAGMENTGELFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gels_control, LAYOUT_FRAGMENTGELSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gels_favorites, LAYOUT_FRAGMENTGELSFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_logout_verify, LAYOUT_FRAGMENTGETLOGOUTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gl_cct, LAYOUT_FRAGMENTGLCCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gl_main_control, LAYOUT_FRAGMENTGLMAINCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gltest, LAYOUT_FRAGMENTGLTEST);
    // Value 200, the last put for internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_main, LAYOUT_FRAGMENTGMMAIN);
    // Value 201 starts internalGetViewDataBinding4's range, which runs to fragment_rgbcw_favorites
    // at 250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_manual, LAYOUT_FRAGMENTGMMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_realtime, LAYOUT_FRAGMENTGMREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_timelapse, LAYOUT_FRAGMENTGMTIMELAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_model, LAYOUT_FRAGMENTGROUPMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hsi_favorites, LAYOUT_FRAGMENTHSIFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infinity_reset_guide, LAYOUT_FRAGMENTINFINITYRESETGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infinity_reset_guide_show, LAYOUT_FRAGMENTINFINITYRESETGUIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ledlight, LAYOUT_FRAGMENTLEDLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ledlist, LAYOUT_FRAGMENTLEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_effect_pickup, LAYOUT_FRAGMENTLIGHTEFFECTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_source_lib, LAYOUT_FRAGMENTLIGHTSOURCELIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_source_match, LAYOUT_FRAGMENTLIGHTSOURCEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_promt, LAYOUT_FRAGMENTLOGOUTPROMT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ls_lib_favorites, LAYOUT_FRAGMENTLSLIBFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lsl_favorites, LAYOUT_FRAGMENTLSLFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_m30_control, LAYOUT_FRAGMENTM30CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_lp40s, LAYOUT_FRAGMENTMAINLP40S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_pwd, LAYOUT_FRAGMENTMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_delete, LAYOUT_FRAGMENTMULTIDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_musicfx_control, LAYOUT_FRAGMENTMUSICFXCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_could_service, LAYOUT_FRAGMENTMYCOULDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mydevices, LAYOUT_FRAGMENTMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nfc_fastble, LAYOUT_FRAGMENTNFCFASTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_device_found_explain, LAYOUT_FRAGMENTNODEVICEFOUNDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nodelist, LAYOUT_FRAGMENTNODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_none, LAYOUT_FRAGMENTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nw_dmx_choice_master, LAYOUT_FRAGMENTNWDMXCHOICEMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photography_suite, LAYOUT_FRAGMENTPHOTOGRAPHYSUITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic, LAYOUT_FRAGMENTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_12_effect, LAYOUT_FRAGMENTPIXEL12EFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_effect, LAYOUT_FRAGMENTPIXELEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_effect_favorites, LAYOUT_FRAGMENTPIXELEFFECTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_language, LAYOUT_FRAGMENTPRODUCTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps_cct_control, LAYOUT_FRAGMENTPSCCTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps_hsi_control, LAYOUT_FRAGMENTPSHSICONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps_main_control, LAYOUT_FRAGMENTPSMAINCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r360_control, LAYOUT_FRAGMENTR360CONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r360_control_table, LAYOUT_FRAGMENTR360CONTROLTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r360_control_tape, LAYOUT_FRAGMENTR360CONTROLTAPE);
    // fragment_r_g_b maps to 245 (LAYOUT_FRAGMENTRGB) and its case builds ColorControlBinding.
    // fragment_rgb_control maps to 247 and builds RgbMainControlBinding. The two R ids differ, so
    // their views never meet each other's cases, even though both constant names begin with
    // FRAGMENTRGB.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r_g_b, LAYOUT_FRAGMENTRGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgb_control, LAYOUT_FRAGMENTRGBCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgb_favorites, LAYOUT_FRAGMENTRGBFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbcw, LAYOUT_FRAGMENTRGBCW);
    // Value 250, the last put for internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbcw_favorites, LAYOUT_FRAGMENTRGBCWFAVORITES);
    // Value 251 starts internalGetViewDataBinding5's range, which runs to recycler_item_group_type
    // at 300.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgblist, LAYOUT_FRAGMENTRGBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbsence, LAYOUT_FRAGMENTRGBSENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbtest, LAYOUT_FRAGMENTRGBTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbw, LAYOUT_FRAGMENTRGBW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbw_favorites, LAYOUT_FRAGMENTRGBWFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rightlight, LAYOUT_FRAGMENTRIGHTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_light, LAYOUT_FRAGMENTRINGLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene, LAYOUT_FRAGMENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_collection, LAYOUT_FRAGMENTSCENECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_control, LAYOUT_FRAGMENTSCENECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_favorites, LAYOUT_FRAGMENTSCENEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_main, LAYOUT_FRAGMENTSCENEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_cart, LAYOUT_FRAGMENTSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sm_favorites, LAYOUT_FRAGMENTSMFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_colorset, LAYOUT_FRAGMENTSTREAMCOLORSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streamer_bg_set, LAYOUT_FRAGMENTSTREAMERBGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streamer_effects, LAYOUT_FRAGMENTSTREAMEREFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streamer_effects_edit, LAYOUT_FRAGMENTSTREAMEREFFECTSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_mac, LAYOUT_FRAGMENTUPLOADMAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_confirm, LAYOUT_FRAGMENTVERIFYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_not_received, LAYOUT_FRAGMENTVERIFYNOTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifichoose, LAYOUT_FRAGMENTWIFICHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiiflight, LAYOUT_FRAGMENTWIIFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zy_realtime_favorites, LAYOUT_FRAGMENTZYREALTIMEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zy_timelapse_favorites, LAYOUT_FRAGMENTZYTIMELAPSEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_gallery, LAYOUT_IMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEMMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node, LAYOUT_ITEMNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saturttion, LAYOUT_LAYOUTSATURTTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.light_effect_setting, LAYOUT_LIGHTEFFECTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainpruduct_item, LAYOUT_MAINPRUDUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_layer_fusion_loading, LAYOUT_MASKLAYERFUSIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list, LAYOUT_PRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pruduct_item, LAYOUT_PRUDUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pruductdetail_item, LAYOUT_PRUDUCTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_addbutton, LAYOUT_RECYCLERADDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item, LAYOUT_RECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_batch_control, LAYOUT_RECYCLERITEMBATCHCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_color_paper, LAYOUT_RECYCLERITEMCOLORPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_community_device, LAYOUT_RECYCLERITEMCOMMUNITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_dl200_favorites, LAYOUT_RECYCLERITEMDL200FAVORITES);
    // The R field is recycler_item_er_favorites while the constant reads ER1FAVORITES. Only the
    // value 294 links them, and the case it leads to compares against
    // "layout/recycler_item_er_favorites_0". The tag always follows the layout file name, whatever
    // the constant is called.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_er_favorites, LAYOUT_RECYCLERITEMER1FAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_flash_light_device, LAYOUT_RECYCLERITEMFLASHLIGHTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_flash_units, LAYOUT_RECYCLERITEMFLASHUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_flash_units_alt, LAYOUT_RECYCLERITEMFLASHUNITSALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_folding_choose, LAYOUT_RECYCLERITEMFOLDINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_group_mode_device, LAYOUT_RECYCLERITEMGROUPMODEDEVICE);
    // Value 300, the last put for internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_group_type, LAYOUT_RECYCLERITEMGROUPTYPE);
    // Value 301 starts the final block; internalGetViewDataBinding6 holds only the 18 layouts
    // numbered 301 to 318.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_infinity_reset_guide, LAYOUT_RECYCLERITEMINFINITYRESETGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_multi_delete, LAYOUT_RECYCLERITEMMULTIDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_nav_scene, LAYOUT_RECYCLERITEMNAVSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scan, LAYOUT_RECYCLERITEMSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scan_device, LAYOUT_RECYCLERITEMSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene, LAYOUT_RECYCLERITEMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_add, LAYOUT_RECYCLERITEMSCENEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_collection, LAYOUT_RECYCLERITEMSCENECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_device, LAYOUT_RECYCLERITEMSCENEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_device_in_group, LAYOUT_RECYCLERITEMSCENEDEVICEINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_group, LAYOUT_RECYCLERITEMSCENEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_select_device, LAYOUT_RECYCLERITEMSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_strategy_device, LAYOUT_RECYCLERITEMSTRATEGYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_zy_favorites, LAYOUT_RECYCLERITEMZYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_reportadd, LAYOUT_RECYCLERREPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_collection_item, LAYOUT_SHOPCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swtichlayout_one, LAYOUT_SWTICHLAYOUTONE);
    // The 318th and last put; the total matches the SparseIntArray capacity given above. A new
    // layout added here also needs a constant, a case in the block its number selects, and an
    // entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seek_bar, LAYOUT_VIEWSEEKBAR);
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the root view's tag with its own layout's
   * tag literal. A tag of another type, or the tag of another layout, falls through to that case's
   * throw. getDataBinder has already rejected a null tag, so every call here has a tag to compare.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the local number, not the R.layout id. Case labels are compile-time constants,
    // so two constants with the same value in one switch would fail to compile. The same value in
    // different methods would compile, but only the method chosen by (internalId - 1) / 50 is ever
    // called.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADVANCEDSETTING: {
        // The literal is the tag data binding puts on the root of activity_advanced_setting. It is
        // the same string InnerLayoutIdLookup maps back to R.layout.activity_advanced_setting.
        // Calling equals on the literal makes the test a plain false, rather than an exception,
        // whenever the tag does not match.
        if ("layout/activity_advanced_setting_0".equals(tag)) {
          // Constructs the binding from the component and the already inflated root view. Nothing
          // is cached here, so two calls for the same view produce two distinct binding objects.
          return new ActivityAdvancedSettingBinding(component, view);
        }
        // Thrown when the view came from a different layout than the layoutId passed in. For
        // example, a root tagged "layout/activity_batch_control_0" passed with
        // R.layout.activity_advanced_setting produces "The tag for activity_advanced_setting is
        // invalid. Received: layout/activity_batch_control_0". The concatenation prints the tag
        // through its toString.
        throw new IllegalArgumentException("The tag for activity_advanced_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHCONTROL: {
        if ("layout/activity_batch_control_0".equals(tag)) {
          return new ActivityBatchControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYMANAGE: {
        if ("layout/activity_battery_manage_0".equals(tag)) {
          return new ActivityBatteryManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          // activity_change_password builds PasswordEditBinding. Because the case is chosen by
          // local number 4 and confirmed by the tag, a binding class name that differs from the
          // layout name has no effect on dispatch.
          return new PasswordEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLORPAPERSEARCH: {
        if ("layout/activity_color_paper_search_0".equals(tag)) {
          return new ActivityColorPaperSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_color_paper_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDL200FAVORITES: {
        if ("layout/activity_dl200_favorites_0".equals(tag)) {
          return new ActivityDl200FavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dl200_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDL200SHOOTINGHISTORY: {
        if ("layout/activity_dl200_shooting_history_0".equals(tag)) {
          // activity_dl200_shooting_history (7) builds ShootingHistoryBinding. Its neighbour
          // activity_dl200_favorites (6) builds ActivityDl200FavoritesBinding, so the two DL200
          // activity layouts use unrelated class names despite their shared prefix.
          return new ShootingHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dl200_shooting_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDL200TIMELAPSERUNOVER: {
        if ("layout/activity_dl200_timelapse_run_over_0".equals(tag)) {
          // Local number 8, (8 - 1) / 50 = 0. The timelapse run-over activity layout builds
          // TimelapseRunOverBindingImpl here.
          return new TimelapseRunOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dl200_timelapse_run_over is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDMXGROUP: {
        if ("layout/activity_dmx_group_0".equals(tag)) {
          // activity_dmx_group builds ActivityDmxGroupBindingImpl. The separate fragment_dmx_group
          // layout, number 176 in internalGetViewDataBinding3, builds DmxGroupBinding. The exact
          // tag comparison keeps the activity view from being accepted by the fragment case and
          // the reverse.
          return new ActivityDmxGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dmx_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITGROUP: {
        if ("layout/activity_edit_group_0".equals(tag)) {
          return new ActivityEditGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYER1FAVORITES: {
        if ("layout/activity_er1_favorites_0".equals(tag)) {
          // activity_er1_favorites builds FavoritesBinding. FavoritesBinding2, FavoritesBinding3
          // and FavoritesBinding4 are different classes, tied to fragment_favorites,
          // fragment_gels_favorites and fragment_sm_favorites. Swapping the numbered suffix in any
          // of these four cases would construct one layout's binding over another layout's views.
          return new FavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_er1_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACTORYBLUETEST: {
        if ("layout/activity_factory_blue_test_0".equals(tag)) {
          // activity_factory_blue_test (12) builds PinTestBindingImpl, and the next layout, 13,
          // builds PinTestReportBinding. The tag literals must match the layout file names
          // exactly, spelling included.
          return new PinTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_factory_blue_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACTORYBLUETESTREOPRT: {
        if ("layout/activity_factory_blue_test_reoprt_0".equals(tag)) {
          return new PinTestReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_factory_blue_test_reoprt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHABNORMALISSUES: {
        if ("layout/activity_flash_abnormal_issues_0".equals(tag)) {
          return new AbnormalIssuesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_abnormal_issues is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHCHANNELSYNC: {
        if ("layout/activity_flash_channel_sync_0".equals(tag)) {
          return new FlashChannelSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_channel_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHCHECKREASON: {
        if ("layout/activity_flash_check_reason_0".equals(tag)) {
          return new ActivityFlashCheckReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_check_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHFAQ: {
        if ("layout/activity_flash_faq_0".equals(tag)) {
          return new FlashFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHMORE: {
        if ("layout/activity_flash_more_0".equals(tag)) {
          return new ActivityFlashMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHOHP: {
        if ("layout/activity_flash_ohp_0".equals(tag)) {
          return new ActivityFlashOhpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_ohp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHSETTING: {
        if ("layout/activity_flash_setting_0".equals(tag)) {
          // activity_flash_setting (20) is the one flash activity here whose binding class ends in
          // BindingImpl. The other flash activities, 14 to 21, build their Binding classes
          // directly.
          return new FlashSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHTYPE: {
        if ("layout/activity_flash_type_0".equals(tag)) {
          return new ActivityFlashTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ForgotPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORDNEWPASSWORD: {
        if ("layout/activity_forgot_password_new_password_0".equals(tag)) {
          // The three forgot-password layouts, 22 to 24, build ForgotPasswordBinding,
          // ForgotPasswordNewPasswordBindingImpl and ForgotPasswordVerifyBinding. All three sit in
          // block 0, so their cases stay together in this method.
          return new ForgotPasswordNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORDVERIFY: {
        if ("layout/activity_forgot_password_verify_0".equals(tag)) {
          return new ForgotPasswordVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUSIONMAIN: {
        if ("layout/activity_fusion_main_0".equals(tag)) {
          return new ActivityFusionMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fusion_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGM16FAVORITES: {
        if ("layout/activity_gm16_favorites_0".equals(tag)) {
          return new ActivityGm16FavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gm16_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTRUCTION: {
        if ("layout/activity_instruction_0".equals(tag)) {
          return new ActivityInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login (28) builds ActivityLoginBindingImpl. activity_login_main (29) builds
          // LoginScreenBinding and activity_overseas_password_login (34) builds LoginBindingImpl.
          // Three login layouts use three different classes, and each is picked only by its own
          // number and tag.
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMAIN: {
        if ("layout/activity_login_main_0".equals(tag)) {
          return new LoginScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASKCUTSHOOT: {
        if ("layout/activity_mask_cut_shoot_0".equals(tag)) {
          return new ActivityMaskCutShootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mask_cut_shoot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPTION: {
        if ("layout/activity_option_0".equals(tag)) {
          return new ActivityOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERSEASLOGIN: {
        if ("layout/activity_overseas_login_0".equals(tag)) {
          return new OverseasLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overseas_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERSEASPASSWORDLOGIN: {
        if ("layout/activity_overseas_password_login_0".equals(tag)) {
          // activity_overseas_password_login builds LoginBindingImpl, a class name unrelated to
          // its layout name. A search by layout name finds it only through this tag literal or the
          // error text below.
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overseas_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
        if ("layout/activity_permission_setting_0".equals(tag)) {
          return new PermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEVERIFY: {
        if ("layout/activity_phone_verify_0".equals(tag)) {
          return new PhoneVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERDISPLAYMODE: {
        if ("layout/activity_power_display_mode_0".equals(tag)) {
          return new ActivityPowerDisplayModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_display_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERSUPPLYSTRATEGY: {
        if ("layout/activity_power_supply_strategy_0".equals(tag)) {
          // activity_power_supply_strategy builds ActivityPowerSupplyStrategyBinding2. The numeric
          // suffix is part of the class name and must be kept exactly as written.
          return new ActivityPowerSupplyStrategyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_supply_strategy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRY: {
        if ("layout/activity_registry_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEDTASKS: {
        if ("layout/activity_scheduled_tasks_0".equals(tag)) {
          return new ScheduledTasksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scheduled_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEDTASKSSETTING: {
        if ("layout/activity_scheduled_tasks_setting_0".equals(tag)) {
          return new ScheduledTaskSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scheduled_tasks_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSTANDBYTIME: {
        if ("layout/activity_screen_standby_time_0".equals(tag)) {
          // activity_screen_standby_time (42) builds ScreenStandbyTimeBinding2, while
          // activity_standby_time (50) builds ActivityStandbyTimeBinding. Both are standby-time
          // layouts with separate numbers and tags, so neither case accepts the other's view.
          return new ScreenStandbyTimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_standby_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLANGUAGE: {
        if ("layout/activity_set_language_0".equals(tag)) {
          return new SettingLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWEMAIL: {
        if ("layout/activity_set_new_email_0".equals(tag)) {
          return new SetNewEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHUTTERSPEED: {
        if ("layout/activity_shutter_speed_0".equals(tag)) {
          return new ActivityShutterSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shutter_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEVERIFY: {
        if ("layout/activity_simple_verify_0".equals(tag)) {
          return new SimpleVerifyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEFRAMETIME: {
        if ("layout/activity_single_frame_time_0".equals(tag)) {
          // activity_single_frame_time (48) builds WheelPickerBinding, while
          // activity_single_frame_time_dl200 (49) builds ActivitySingleFrameTimeDl200Binding.
          // equals is an exact comparison, not a prefix test, so
          // "layout/activity_single_frame_time_dl200_0" is rejected here.
          return new WheelPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_frame_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEFRAMETIMEDL200: {
        if ("layout/activity_single_frame_time_dl200_0".equals(tag)) {
          return new ActivitySingleFrameTimeDl200Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_frame_time_dl200 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTANDBYTIME: {
        if ("layout/activity_standby_time_0".equals(tag)) {
          return new ActivityStandbyTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standby_time is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case in this method. getDataBinder sends only numbers from
    // INTERNAL_LAYOUT_ID_LOOKUP, each routed to its block, and every number from 1 to 50 has a
    // case above. So the known ids end in a return or a throw before this line.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, from activity_statement through dialog_er1_setting_fail. The
   * structure matches internalGetViewDataBinding0: an exact tag comparison, then construction, or
   * an IllegalArgumentException naming the expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases run from LAYOUT_ACTIVITYSTATEMENT (51) to LAYOUT_DIALOGER1SETTINGFAIL (100). Losing a
    // case in this range would not throw; the layout would silently fall through to the null at
    // the end of the method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYSTATEMENT: {
        if ("layout/activity_statement_0".equals(tag)) {
          return new ActivityStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMELAPSE: {
        if ("layout/activity_time_lapse_0".equals(tag)) {
          return new TimeLapseSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_lapse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMELENGTH: {
        if ("layout/activity_time_length_0".equals(tag)) {
          // activity_time_length (53) builds FpsSettingsBinding, while activity_time_lapse (52)
          // builds TimeLapseSettingBinding. If the two constants were swapped in the static block,
          // each view would reach the other's case and fail the tag check.
          return new FpsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_length is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFY: {
        if ("layout/activity_verify_0".equals(tag)) {
          return new VerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSION: {
        if ("layout/activity_version_0".equals(tag)) {
          return new VersionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFILOGIN: {
        if ("layout/activity_wifilogin_0".equals(tag)) {
          return new WifiLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifilogin is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAIASSISTANT: {
        if ("layout/bottom_sheet_ai_assistant_0".equals(tag)) {
          return new BottomSheetAiAssistantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ai_assistant is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAIEFFECTMORE: {
        if ("layout/bottom_sheet_ai_effect_more_0".equals(tag)) {
          return new BottomSheetAiEffectMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ai_effect_more is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDEVICEMORE: {
        if ("layout/bottom_sheet_device_more_0".equals(tag)) {
          return new BottomSheetDeviceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_device_more is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGROUPMORE: {
        if ("layout/bottom_sheet_group_more_0".equals(tag)) {
          return new BottomSheetGroupMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_group_more is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMOVEMENTMODE: {
        if ("layout/bottom_sheet_movement_mode_0".equals(tag)) {
          return new BottomSheetMovementModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_movement_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSCENEADD: {
        if ("layout/bottom_sheet_scene_add_0".equals(tag)) {
          // bottom_sheet_scene_add builds AddDeviceSheetBindingImpl. The class name does not
          // repeat the layout name, so only the tag literal and the number 62 connect them.
          return new AddDeviceSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_scene_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSCENECOLLECTIONMORE: {
        if ("layout/bottom_sheet_scene_collection_more_0".equals(tag)) {
          return new BottomSheetSceneCollectionMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_scene_collection_more is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSCENEMORE: {
        if ("layout/bottom_sheet_scene_more_0".equals(tag)) {
          return new BottomSheetSceneMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_scene_more is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSCENEMOREFORDEMO: {
        if ("layout/bottom_sheet_scene_more_for_demo_0".equals(tag)) {
          // bottom_sheet_scene_more_for_demo (65) builds HideDemoBinding, while
          // bottom_sheet_scene_more (64) builds BottomSheetSceneMoreBindingImpl. Because equals is
          // exact, "layout/bottom_sheet_scene_more_0" does not satisfy this case even though the
          // demo layout's name begins with it.
          return new HideDemoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_scene_more_for_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTLISTITEM: {
        if ("layout/cart_list_item_0".equals(tag)) {
          // cart_list_item builds CartPayItemBinding, and fragment_cartpay (150) builds
          // CartPayBinding in internalGetViewDataBinding2. The two are separate classes for
          // separate layouts.
          return new CartPayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIEFFECTDELETE: {
        if ("layout/dialog_ai_effect_delete_0".equals(tag)) {
          return new DialogAiEffectDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_effect_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPSTART: {
        if ("layout/dialog_app_start_0".equals(tag)) {
          return new DialogAppStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_start is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPUPDATE: {
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBATTERYCOMMONTIP: {
        if ("layout/dialog_battery_common_tip_0".equals(tag)) {
          // dialog_battery_common_tip builds PortInfoBinding, and the next layout,
          // dialog_battery_too_low, builds MaskDialogBindingImpl. Neither class name repeats its
          // layout name, so these lines are the only place the pairing is written down.
          return new PortInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_common_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBATTERYTOOLOW: {
        if ("layout/dialog_battery_too_low_0".equals(tag)) {
          // MaskDialogBindingImpl, built here for dialog_battery_too_low, and
          // DialogMaskBindingImpl, built for dialog_delete_all_shoot_history at 79, are different
          // classes. The word order in the name is what tells them apart.
          return new MaskDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_too_low is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOUDSERVICEFIRSTTIP: {
        if ("layout/dialog_cloud_service_first_tip_0".equals(tag)) {
          return new DialogCloudServiceFirstTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cloud_service_first_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLOREDIT: {
        if ("layout/dialog_color_edit_0".equals(tag)) {
          return new ColorEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_color_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMUNITYMESSAGECOMMON: {
        if ("layout/dialog_community_message_common_0".equals(tag)) {
          // dialog_community_message_common builds DialogBinding. The tag check makes sure only a
          // view inflated from that layout is wrapped in this class.
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_community_message_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUPERTINO: {
        if ("layout/dialog_cupertino_0".equals(tag)) {
          return new DialogCupertinoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cupertino is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUPERTINOGUIDANCE: {
        if ("layout/dialog_cupertino_guidance_0".equals(tag)) {
          return new DialogCupertinoGuidanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cupertino_guidance is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATASYNCFINISH: {
        if ("layout/dialog_data_sync_finish_0".equals(tag)) {
          // dialog_data_sync_finish builds GuideLineBinding, with a capital L.
          // mask_layer_fusion_loading, number 284, builds GuidelineBinding with a lower-case l.
          // Java class names are case-sensitive, so these are two different types.
          return new GuideLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_sync_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATASYNCING: {
        if ("layout/dialog_data_syncing_0".equals(tag)) {
          return new DialogDataSyncingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_syncing is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEALLSHOOTHISTORY: {
        if ("layout/dialog_delete_all_shoot_history_0".equals(tag)) {
          // dialog_delete_all_shoot_history (79) builds DialogMaskBindingImpl; see
          // MaskDialogBindingImpl at 71 for the similarly named class.
          return new DialogMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_all_shoot_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEDEVICE: {
        if ("layout/dialog_delete_device_0".equals(tag)) {
          return new DialogDeleteDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETESCENE: {
        if ("layout/dialog_delete_scene_0".equals(tag)) {
          return new DialogDeleteSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDIYCOLOREDIT: {
        if ("layout/dialog_diy_color_edit_0".equals(tag)) {
          return new ColorEditDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_diy_color_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDL200DELETEFAVORITE: {
        if ("layout/dialog_dl200_delete_favorite_0".equals(tag)) {
          // dialog_dl200_delete_favorite builds ConfirmDialogBinding. dialog_timelapse_overtime,
          // number 140 in internalGetViewDataBinding2, builds ConfirmDialogBinding2. The suffix
          // picks the class, so it must stay with the right case.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dl200_delete_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDL200FAVORITES: {
        if ("layout/dialog_dl200_favorites_0".equals(tag)) {
          // dialog_dl200_favorites builds CollectOptionsBindingImpl. Its number 84 gives (84 - 1)
          // / 50 = 1, keeping it in this method with the other dialogs up to 100.
          return new CollectOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dl200_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDL200FIRSTAB: {
        if ("layout/dialog_dl200_first_ab_0".equals(tag)) {
          return new DialogDl200FirstAbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dl200_first_ab is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDL200FIRSTIN: {
        if ("layout/dialog_dl200_first_in_0".equals(tag)) {
          // dialog_dl200_first_in builds WelcomeBinding. The binding class is tied to the layout
          // only through this case and its tag literal.
          return new WelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dl200_first_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDUPLICATENAMETIP: {
        if ("layout/dialog_duplicate_name_tip_0".equals(tag)) {
          return new DialogDuplicateNameTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_duplicate_name_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITGROUP: {
        if ("layout/dialog_edit_group_0".equals(tag)) {
          return new DialogEditGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1CAUSEOFFAILURE: {
        if ("layout/dialog_er1_cause_of_failure_0".equals(tag)) {
          return new DialogEr1CauseOfFailureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_cause_of_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1CUSTOMABSETTING: {
        if ("layout/dialog_er1_custom_ab_setting_0".equals(tag)) {
          // dialog_er1_custom_ab_setting builds AbSettingBindingImpl. The next layout,
          // dialog_er1_first_in, builds AgreementDialogBindingImpl, a class separate from
          // DialogPrivacyAgreementBindingImpl used for dialog_privacy_agreement at 130.
          return new AbSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_custom_ab_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1FIRSTIN: {
        if ("layout/dialog_er1_first_in_0".equals(tag)) {
          return new AgreementDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_first_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1FOCEUPDATE: {
        if ("layout/dialog_er1_foce_update_0".equals(tag)) {
          // The layout is dialog_er1_foce_update and the class is DialogForceUpdateBindingImpl.
          // The literal must keep the layout file's exact spelling, because it is compared against
          // the root tag, which carries that spelling.
          return new DialogForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_foce_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1MOVEMENTTIMETIPS: {
        if ("layout/dialog_er1_movement_time_tips_0".equals(tag)) {
          return new TitleTipsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_movement_time_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1PHOTOFINISH: {
        if ("layout/dialog_er1_photo_finish_0".equals(tag)) {
          return new DialogEr1PhotoFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_photo_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1REALTIMEFAVORITES: {
        if ("layout/dialog_er1_realtime_favorites_0".equals(tag)) {
          // dialog_er1_realtime_favorites (95) builds ViewItemBinding, and
          // dialog_er1_realtime_time_tips (96) builds TitleBarBinding. Both class names differ
          // from their layout names, so these cases are where the pairing is recorded.
          return new ViewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_realtime_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1REALTIMETIMETIPS: {
        if ("layout/dialog_er1_realtime_time_tips_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_realtime_time_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1REALTIMEVIDEOFINISH: {
        if ("layout/dialog_er1_realtime_video_finish_0".equals(tag)) {
          return new DialogEr1RealtimeVideoFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_realtime_video_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1REALTIMEVIDEOMODETIP: {
        if ("layout/dialog_er1_realtime_video_mode_tip_0".equals(tag)) {
          // dialog_er1_realtime_video_mode_tip (98) builds TutorialDialogBinding2.
          // dialog_er1_video_mode_tip, number 108 in internalGetViewDataBinding2, builds
          // TutorialDialogBinding without a suffix. Swapping the two would pair each view with the
          // other layout's binding.
          return new TutorialDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_realtime_video_mode_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1RESETFAILED: {
        if ("layout/dialog_er1_reset_failed_0".equals(tag)) {
          return new DialogEr1ResetFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_reset_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1SETTINGFAIL: {
        if ("layout/dialog_er1_setting_fail_0".equals(tag)) {
          return new DialogEr1SettingFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_setting_fail is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 100. Each number in that range has a case above, and
    // getDataBinder sends only numbers from that range here.
    return null;
  }

  /**
   * Handles local numbers 101 to 150: the later ER1, GM16, R360 and general dialogs, then the
   * first eight fragment layouts. Tag rules and exceptions match the other blocks.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGER1SETTINGTIP: {
        if ("layout/dialog_er1_setting_tip_0".equals(tag)) {
          return new DialogEr1SettingTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_setting_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1SHUTTERSPEEDHELP: {
        if ("layout/dialog_er1_shutter_speed_help_0".equals(tag)) {
          // dialog_er1_shutter_speed_help builds DialogFragmentBindingImpl, a generic-sounding
          // class name. The tag check still ties it to this single layout.
          return new DialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_shutter_speed_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1SPEEDINPUT: {
        if ("layout/dialog_er1_speed_input_0".equals(tag)) {
          return new DialogEr1SpeedInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_speed_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1TIMELENGTHHELP: {
        if ("layout/dialog_er1_time_length_help_0".equals(tag)) {
          return new DialogEr1TimeLengthHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_time_length_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1TIMELAPSEFAVORITES: {
        if ("layout/dialog_er1_timelapse_favorites_0".equals(tag)) {
          return new DialogEr1TimelapseFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_timelapse_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1TIMELAPSEFINISH: {
        if ("layout/dialog_er1_timelapse_finish_0".equals(tag)) {
          // dialog_er1_timelapse_finish (106) builds PromptDialogBinding, while the neighbouring
          // finish dialogs, 94, 97 and 107, build classes named after their own layouts.
          return new PromptDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_timelapse_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1VIDEOFINISH: {
        if ("layout/dialog_er1_video_finish_0".equals(tag)) {
          return new DialogEr1VideoFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_video_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1VIDEOMODETIP: {
        if ("layout/dialog_er1_video_mode_tip_0".equals(tag)) {
          // dialog_er1_video_mode_tip builds TutorialDialogBinding; its realtime counterpart at 98
          // builds TutorialDialogBinding2 in internalGetViewDataBinding1.
          return new TutorialDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_video_mode_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGER1VIDEOTUTORIAL: {
        if ("layout/dialog_er1_video_tutorial_0".equals(tag)) {
          return new DialogEr1VideoTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er1_video_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFASTBLE: {
        if ("layout/dialog_fast_ble_0".equals(tag)) {
          return new DialogFastBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fast_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAVORITEDETAIL: {
        if ("layout/dialog_favorite_detail_0".equals(tag)) {
          // dialog_favorite_detail (111) builds FavoriteEffectItemBinding, and dialog_favourite
          // (112) builds DialogFavouriteBindingImpl. The two spellings belong to two different
          // layouts. Each literal must match its own file name, or that layout's views start
          // failing the tag check.
          return new FavoriteEffectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAVOURITE: {
        if ("layout/dialog_favourite_0".equals(tag)) {
          return new DialogFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRMWAREUPDATE: {
        if ("layout/dialog_firmware_update_0".equals(tag)) {
          return new FirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFLASHUNITSALT: {
        if ("layout/dialog_flash_units_alt_0".equals(tag)) {
          return new DialogFlashUnitsAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flash_units_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDINGCHOOSE: {
        if ("layout/dialog_folding_choose_0".equals(tag)) {
          return new DialogFoldingChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folding_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFS230CFIRSTDIYTIPS: {
        if ("layout/dialog_fs230c_first_diy_tips_0".equals(tag)) {
          return new DialogFs230cFirstDiyTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fs230c_first_diy_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFUSIONDATASYNC: {
        if ("layout/dialog_fusion_data_sync_0".equals(tag)) {
          // dialog_fusion_data_sync builds DataSyncDialogBindingImpl. dialog_data_syncing (78)
          // builds DialogDataSyncingBindingImpl, so two sync dialogs use unrelated classes.
          return new DataSyncDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fusion_data_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFUSIONTOAST: {
        if ("layout/dialog_fusion_toast_0".equals(tag)) {
          return new DialogFusionToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fusion_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGM16ANGLE: {
        if ("layout/dialog_gm16_angle_0".equals(tag)) {
          // dialog_gm16_angle builds AngleInputDialogBinding. The five GM16 dialogs, 119 to 124,
          // all fall in block 2, so their cases stay together in this method.
          return new AngleInputDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gm16_angle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGM16FIRSTIN: {
        if ("layout/dialog_gm16_first_in_0".equals(tag)) {
          return new DialogGm16FirstInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gm16_first_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGM16LOOPTIMES: {
        if ("layout/dialog_gm16_loop_times_0".equals(tag)) {
          // dialog_gm16_loop_times builds LoopTimesDialogBinding, while the two GM16 dialogs
          // around it build classes whose names begin with DialogGm16.
          return new LoopTimesDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gm16_loop_times is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGM16NUMOFSHOTS: {
        if ("layout/dialog_gm16_num_of_shots_0".equals(tag)) {
          return new DialogGm16NumOfShotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gm16_num_of_shots is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGM16REALTIMEFAVORITES: {
        if ("layout/dialog_gm16_realtime_favorites_0".equals(tag)) {
          return new DialogGm16RealtimeFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gm16_realtime_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGM16TIMELAPSEFAVORITES: {
        if ("layout/dialog_gm16_timelapse_favorites_0".equals(tag)) {
          // dialog_gm16_timelapse_favorites (124) builds LightEffectItemBinding.
          // dialog_gm16_realtime_favorites (123) builds DialogGm16RealtimeFavoritesBinding, so the
          // paired favorites dialogs do not share a class.
          return new LightEffectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gm16_timelapse_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVOKING: {
        if ("layout/dialog_invoking_0".equals(tag)) {
          return new DialogInvokingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invoking is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          // dialog_loading builds ConstraintGuidesBindingImpl. Every view inflated from that
          // layout and bound through this mapper receives a new instance of this class.
          return new ConstraintGuidesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIDELETE: {
        if ("layout/dialog_multi_delete_0".equals(tag)) {
          return new DialogMultiDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICFXCOLORMAP: {
        if ("layout/dialog_musicfx_color_map_0".equals(tag)) {
          return new DialogMusicfxColorMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_musicfx_color_map is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPIXEL12COLOREDIT: {
        if ("layout/dialog_pixel12_color_edit_0".equals(tag)) {
          return new DialogPixel12ColorEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pixel12_color_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
        if ("layout/dialog_privacy_agreement_0".equals(tag)) {
          return new DialogPrivacyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGR360ADDLIGHT: {
        if ("layout/dialog_r360_add_light_0".equals(tag)) {
          return new DialogR360AddLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_r360_add_light is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGR360RUNWARNING: {
        if ("layout/dialog_r360_run_warning_0".equals(tag)) {
          // dialog_r360_run_warning (132) builds CheckboxConfirmBinding, while
          // dialog_r360_add_light (131) builds DialogR360AddLightBindingImpl.
          return new CheckboxConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_r360_run_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECONNECT: {
        if ("layout/dialog_reconnect_0".equals(tag)) {
          // dialog_reconnect builds ReconnectDialogBindingImpl. Number 133 gives (133 - 1) / 50 =
          // 2, which selects this method.
          return new ReconnectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAME: {
        if ("layout/dialog_rename_0".equals(tag)) {
          return new DialogRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTDEVICE: {
        if ("layout/dialog_select_device_0".equals(tag)) {
          return new DialogSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTGROUPMODEL: {
        if ("layout/dialog_select_group_model_0".equals(tag)) {
          // dialog_select_group_model (136) builds GroupModeTipsBinding, and
          // dialog_select_group_type (137) builds GroupTypeBindingImpl. recycler_item_group_type,
          // at 300, builds the separate GroupTypeItemBinding.
          return new GroupModeTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_group_model is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTGROUPTYPE: {
        if ("layout/dialog_select_group_type_0".equals(tag)) {
          return new GroupTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_group_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMELENGTHFPSTIP: {
        if ("layout/dialog_time_length_fps_tip_0".equals(tag)) {
          return new DialogTimeLengthFpsTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_length_fps_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMEPICKER: {
        if ("layout/dialog_time_picker_0".equals(tag)) {
          // dialog_time_picker builds DateTimePickerBindingImpl, a name broader than the layout's.
          return new DateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMELAPSEOVERTIME: {
        if ("layout/dialog_timelapse_overtime_0".equals(tag)) {
          // dialog_timelapse_overtime builds ConfirmDialogBinding2; see ConfirmDialogBinding at 83
          // for the unsuffixed class.
          return new ConfirmDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_timelapse_overtime is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          return new DialogTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERTICALCUPERTINO: {
        if ("layout/dialog_vertical_cupertino_0".equals(tag)) {
          return new DialogVerticalCupertinoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vertical_cupertino is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          // fragment_about_us (143) is the first fragment layout. The eight fragments from 143 to
          // 150 are handled here, before internalGetViewDataBinding3 takes over at 151.
          return new AboutUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTING: {
        if ("layout/fragment_account_setting_0".equals(tag)) {
          return new AccountSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADJUSTLIGHT: {
        if ("layout/fragment_adjustlight_0".equals(tag)) {
          return new AdjustLightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adjustlight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIPICTUREANDVIDEODISPLAY: {
        if ("layout/fragment_ai_picture_and_video_display_0".equals(tag)) {
          return new FragmentAiPictureAndVideoDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_picture_and_video_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLFAVORITES: {
        if ("layout/fragment_all_favorites_0".equals(tag)) {
          return new FragmentAllFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATTERYCONTROL: {
        if ("layout/fragment_battery_control_0".equals(tag)) {
          return new FragmentBatteryControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERACOLORPICKER: {
        if ("layout/fragment_camera_color_picker_0".equals(tag)) {
          return new FragmentCameraColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTPAY: {
        if ("layout/fragment_cartpay_0".equals(tag)) {
          // fragment_cartpay (150) builds CartPayBinding and is the last case of this method,
          // because (150 - 1) / 50 = 2 and (151 - 1) / 50 = 3.
          return new CartPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cartpay is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150; every number in that range has a case above.
    return null;
  }

  /**
   * Handles local numbers 151 to 200, fragment_cct through fragment_gm_main. The cases follow the
   * same tag comparison and throw rule as the other blocks.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTCCT: {
        if ("layout/fragment_cct_0".equals(tag)) {
          // fragment_cct builds CctControlBinding, and fragment_cct_favorites builds
          // FragmentCctFavoritesBindingImpl. The exact equals check keeps the favorites view from
          // matching the shorter tag.
          return new CctControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cct is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCCTFAVORITES: {
        if ("layout/fragment_cct_favorites_0".equals(tag)) {
          return new FragmentCctFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cct_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDSERVICE: {
        if ("layout/fragment_cloud_service_0".equals(tag)) {
          return new CloudServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORCOORDINATE: {
        if ("layout/fragment_color_coordinate_0".equals(tag)) {
          return new ColorCoordinateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_coordinate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORCOORDINATEFAVORITES: {
        if ("layout/fragment_color_coordinate_favorites_0".equals(tag)) {
          return new FragmentColorCoordinateFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_coordinate_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORPICKERFAVORITES: {
        if ("layout/fragment_color_picker_favorites_0".equals(tag)) {
          return new FragmentColorPickerFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_picker_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORTEMPERATUREFILM: {
        if ("layout/fragment_color_temperature_film_0".equals(tag)) {
          return new FragmentColorTemperatureFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_temperature_film is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORPICK: {
        if ("layout/fragment_colorpick_0".equals(tag)) {
          return new FragmentColorpickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_colorpick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYDEVICELIST: {
        if ("layout/fragment_community_device_list_0".equals(tag)) {
          return new FragmentCommunityDeviceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEWIFISTATE: {
        if ("layout/fragment_device_wifi_state_0".equals(tag)) {
          return new FragmentDeviceWifiStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_wifi_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIYFAVORITES: {
        if ("layout/fragment_diy_favorites_0".equals(tag)) {
          // fragment_diy_favorites builds DiyFavoritesBindingImpl. The next layout,
          // fragment_diy_lighting_effect, builds FragmentDiyLightingEffectBinding without the Impl
          // ending; both are plain constructor calls with the same two arguments.
          return new DiyFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diy_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIYLIGHTINGEFFECT: {
        if ("layout/fragment_diy_lighting_effect_0".equals(tag)) {
          return new FragmentDiyLightingEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diy_lighting_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDL200AB: {
        if ("layout/fragment_dl200_ab_0".equals(tag)) {
          // The five DL200 fragments, 164 to 168, build Dl200AbBinding, Dl200MainFragmentBinding,
          // Dl200ManualBinding, Dl200RealtimeBinding and DL200TimelapseBinding2. The last one uses
          // an upper-case DL and a numeric suffix that must be written exactly.
          return new Dl200AbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl200_ab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDL200MAIN: {
        if ("layout/fragment_dl200_main_0".equals(tag)) {
          return new Dl200MainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl200_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDL200MANUAL: {
        if ("layout/fragment_dl200_manual_0".equals(tag)) {
          return new Dl200ManualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl200_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDL200REALTIME: {
        if ("layout/fragment_dl200_realtime_0".equals(tag)) {
          return new Dl200RealtimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl200_realtime is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDL200TIMELAPSE: {
        if ("layout/fragment_dl200_timelapse_0".equals(tag)) {
          return new DL200TimelapseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl200_timelapse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMX: {
        if ("layout/fragment_dmx_0".equals(tag)) {
          return new FragmentDmxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXCREATEVIEW: {
        if ("layout/fragment_dmx_create_view_0".equals(tag)) {
          // fragment_dmx_create_view builds DmxCreateBinding2, and fragment_dmx_edit_view at 173
          // builds DmxEditBinding. The DMX fragments, 169 to 179, all fall in this method.
          return new DmxCreateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_create_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXDETAIL: {
        if ("layout/fragment_dmx_detail_0".equals(tag)) {
          return new FragmentDmxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXEDITCOLOR: {
        if ("layout/fragment_dmx_edit_color_0".equals(tag)) {
          return new FragmentDmxEditColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_edit_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXEDITVIEW: {
        if ("layout/fragment_dmx_edit_view_0".equals(tag)) {
          return new DmxEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_edit_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXEFFECTS: {
        if ("layout/fragment_dmx_effects_0".equals(tag)) {
          return new FragmentDmxEffectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXEFFECTSHELP: {
        if ("layout/fragment_dmx_effects_help_0".equals(tag)) {
          return new DmxEffectsHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_effects_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXGROUP: {
        if ("layout/fragment_dmx_group_0".equals(tag)) {
          // fragment_dmx_group builds DmxGroupBinding; the activity layout of the same name,
          // number 9, builds ActivityDmxGroupBindingImpl in internalGetViewDataBinding0.
          return new DmxGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXMYEFFECTS: {
        if ("layout/fragment_dmx_my_effects_0".equals(tag)) {
          // fragment_dmx_my_effects (177), fragment_dmx_shared_effects (178) and
          // fragment_dmx_system_effects (179) build MyEffectsBinding, DmxSharedEffectsBinding2 and
          // NwdmxSystemEffectsBinding respectively.
          return new MyEffectsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_my_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXSHAREDEFFECTS: {
        if ("layout/fragment_dmx_shared_effects_0".equals(tag)) {
          return new DmxSharedEffectsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_shared_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMXSYSTEMEFFECTS: {
        if ("layout/fragment_dmx_system_effects_0".equals(tag)) {
          return new NwdmxSystemEffectsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dmx_system_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITINTRODUCTION: {
        if ("layout/fragment_edit_introduction_0".equals(tag)) {
          return new EditIntroductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEFFECTPICKERFAVORITES: {
        if ("layout/fragment_effect_picker_favorites_0".equals(tag)) {
          return new EffectPickerFavoritesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_effect_picker_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERMAIN: {
        if ("layout/fragment_er_main_0".equals(tag)) {
          // fragment_er_main builds BatteryStatusBinding, a class name that does not repeat the
          // layout name. The tag literal is the only place that states the pairing.
          return new BatteryStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERMANUAL: {
        if ("layout/fragment_er_manual_0".equals(tag)) {
          return new FragmentErManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERREALTIMEFAVORITES: {
        if ("layout/fragment_er_realtime_favorites_0".equals(tag)) {
          return new FragmentErRealtimeFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er_realtime_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERREALTIMEVIDEO: {
        if ("layout/fragment_er_realtime_video_0".equals(tag)) {
          return new FragmentErRealtimeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er_realtime_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERTIMELAPSE: {
        if ("layout/fragment_er_timelapse_0".equals(tag)) {
          // fragment_er_timelapse (186) builds ERTimelapseBindingImpl, and
          // fragment_er_timelapse_favorites (187) builds FragmentErTimelapseFavoritesBindingImpl.
          // The tag comparison separates the two despite the shared prefix.
          return new ERTimelapseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er_timelapse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERTIMELAPSEFAVORITES: {
        if ("layout/fragment_er_timelapse_favorites_0".equals(tag)) {
          return new FragmentErTimelapseFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er_timelapse_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACTORYTEST: {
        if ("layout/fragment_factory_test_0".equals(tag)) {
          return new FactoryTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_factory_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFASTBLE: {
        if ("layout/fragment_fastble_0".equals(tag)) {
          return new FastBleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fastble is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          // fragment_favorites builds FavoritesBinding2; see FavoritesBinding at 11,
          // FavoritesBinding3 at 195 and FavoritesBinding4 at 265.
          return new FavoritesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLASHCONTROL: {
        if ("layout/fragment_flash_control_0".equals(tag)) {
          return new FragmentFlashControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flash_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUSIONMINE: {
        if ("layout/fragment_fusion_mine_0".equals(tag)) {
          return new FragmentFusionMineBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fusion_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGELFAVORITES: {
        if ("layout/fragment_gel_favorites_0".equals(tag)) {
          // fragment_gel_favorites (193) builds GelFavoritesBinding and fragment_gels_favorites
          // (195) builds FavoritesBinding3. The layout names differ by one letter, so each tag
          // literal must keep its exact spelling.
          return new GelFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gel_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGELSCONTROL: {
        if ("layout/fragment_gels_control_0".equals(tag)) {
          return new GelsControlBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gels_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGELSFAVORITES: {
        if ("layout/fragment_gels_favorites_0".equals(tag)) {
          return new FavoritesBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gels_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETLOGOUTVERIFY: {
        if ("layout/fragment_get_logout_verify_0".equals(tag)) {
          // fragment_get_logout_verify builds LogoutVerifyBinding; fragment_logout_promt at 215
          // builds the separate LogoutPromptBinding.
          return new LogoutVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_logout_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGLCCT: {
        if ("layout/fragment_gl_cct_0".equals(tag)) {
          return new FragmentGlCctBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gl_cct is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGLMAINCONTROL: {
        if ("layout/fragment_gl_main_control_0".equals(tag)) {
          return new GLMainControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gl_main_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGLTEST: {
        if ("layout/fragment_gltest_0".equals(tag)) {
          return new GLTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gltest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMMAIN: {
        if ("layout/fragment_gm_main_0".equals(tag)) {
          // fragment_gm_main (200) ends this block. fragment_gm_manual (201) gives (201 - 1) / 50
          // = 4 and is handled by internalGetViewDataBinding4.
          return new FragmentGmMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gm_main is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 151 to 200; each number in that range has a case above.
    return null;
  }

  /**
   * Handles local numbers 201 to 250, fragment_gm_manual through fragment_rgbcw_favorites. This is
   * the method that builds HomeBinding for fragment_home.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTGMMANUAL: {
        if ("layout/fragment_gm_manual_0".equals(tag)) {
          return new GMManualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gm_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMREALTIME: {
        if ("layout/fragment_gm_realtime_0".equals(tag)) {
          // fragment_gm_realtime builds RealtimeControlBindingImpl, and fragment_gm_timelapse
          // builds FragmentGmTimelapseBindingImpl. Together with fragment_gm_manual they form the
          // three GM fragments of this block.
          return new RealtimeControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gm_realtime is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGMTIMELAPSE: {
        if ("layout/fragment_gm_timelapse_0".equals(tag)) {
          return new FragmentGmTimelapseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gm_timelapse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          // fragment_group (204) builds FragmentGroupBinding, and fragment_group_model (205)
          // builds FragmentGroupModeBinding2. The suffix 2 belongs to the class name as written.
          return new FragmentGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPMODEL: {
        if ("layout/fragment_group_model_0".equals(tag)) {
          return new FragmentGroupModeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // The path getDataBinder takes for R.layout.fragment_home: the lookup gives 206, (206 -
          // 1) / 50 = 4 selects this method, and the tag "layout/fragment_home_0" passes, so
          // HomeBinding is returned.
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHSIFAVORITES: {
        if ("layout/fragment_hsi_favorites_0".equals(tag)) {
          return new FragmentHsiFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hsi_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFINITYRESETGUIDE: {
        if ("layout/fragment_infinity_reset_guide_0".equals(tag)) {
          return new FragmentInfinityResetGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_infinity_reset_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFINITYRESETGUIDESHOW: {
        if ("layout/fragment_infinity_reset_guide_show_0".equals(tag)) {
          // fragment_infinity_reset_guide_show (209) builds DeviceResetGuideBinding, while
          // fragment_infinity_reset_guide (208) builds FragmentInfinityResetGuideBindingImpl. Only
          // the exact tag tells the two apart.
          return new DeviceResetGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_infinity_reset_guide_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEDLIGHT: {
        if ("layout/fragment_ledlight_0".equals(tag)) {
          return new FragmentLedlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ledlight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEDLIST: {
        if ("layout/fragment_ledlist_0".equals(tag)) {
          // fragment_ledlist (211) builds LedLightListBinding, and fragment_ledlight (210) builds
          // FragmentLedlightBindingImpl.
          return new LedLightListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ledlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTEFFECTPICKUP: {
        if ("layout/fragment_light_effect_pickup_0".equals(tag)) {
          return new FragmentLightEffectPickupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_light_effect_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTSOURCELIB: {
        if ("layout/fragment_light_source_lib_0".equals(tag)) {
          return new FragmentLightSourceLibBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_light_source_lib is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTSOURCEMATCH: {
        if ("layout/fragment_light_source_match_0".equals(tag)) {
          return new FragmentLightSourceMatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_light_source_match is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUTPROMT: {
        if ("layout/fragment_logout_promt_0".equals(tag)) {
          return new LogoutPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_promt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLSLIBFAVORITES: {
        if ("layout/fragment_ls_lib_favorites_0".equals(tag)) {
          // fragment_ls_lib_favorites (216) builds FragmentLsLibFavoritesBinding, and
          // fragment_lsl_favorites (217) builds FragmentLslFavoritesBindingImpl. The names are
          // close, so the underscore placement in each literal decides which case accepts a view.
          return new FragmentLsLibFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ls_lib_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLSLFAVORITES: {
        if ("layout/fragment_lsl_favorites_0".equals(tag)) {
          return new FragmentLslFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lsl_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTM30CONTROL: {
        if ("layout/fragment_m30_control_0".equals(tag)) {
          return new M30ControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_m30_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINLP40S: {
        if ("layout/fragment_main_lp40s_0".equals(tag)) {
          return new FragmentMainLp40sBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_lp40s is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECENTER: {
        if ("layout/fragment_message_center_0".equals(tag)) {
          return new MessageCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          // fragment_mine builds MineFragmentBinding2, a different class from
          // FragmentFusionMineBinding2 built for fragment_fusion_mine at 192.
          return new MineFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPWD: {
        if ("layout/fragment_modify_pwd_0".equals(tag)) {
          // fragment_modify_pwd builds ModifyPasswordBindingImpl, separate from
          // PasswordEditBinding used for activity_change_password at 4.
          return new ModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIDELETE: {
        if ("layout/fragment_multi_delete_0".equals(tag)) {
          // fragment_multi_delete builds MultiDeleteBinding. dialog_multi_delete (127) and
          // recycler_item_multi_delete (302) build DialogMultiDeleteBindingImpl and
          // MultiDeleteItemBinding, so the three multi-delete layouts have three classes.
          return new MultiDeleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICFXCONTROL: {
        if ("layout/fragment_musicfx_control_0".equals(tag)) {
          return new FragmentMusicfxControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_musicfx_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOULDSERVICE: {
        if ("layout/fragment_my_could_service_0".equals(tag)) {
          return new FragmentMyCouldServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_could_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDEVICES: {
        if ("layout/fragment_mydevices_0".equals(tag)) {
          // fragment_mydevices builds DevicesListBinding; the pairing is recorded only here and in
          // the error text.
          return new DevicesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mydevices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNFCFASTBLE: {
        if ("layout/fragment_nfc_fastble_0".equals(tag)) {
          return new FragmentNfcFastbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nfc_fastble is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNODEVICEFOUNDEXPLAIN: {
        if ("layout/fragment_no_device_found_explain_0".equals(tag)) {
          return new FragmentNoDeviceFoundExplainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_device_found_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNODELIST: {
        if ("layout/fragment_nodelist_0".equals(tag)) {
          return new NodeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nodelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNONE: {
        if ("layout/fragment_none_0".equals(tag)) {
          // fragment_none builds NonelControlBinding. As with every case, the class name plays no
          // part in selecting it; the number 230 and the tag do.
          return new NonelControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_none is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNWDMXCHOICEMASTER: {
        if ("layout/fragment_nw_dmx_choice_master_0".equals(tag)) {
          return new NWDMXChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nw_dmx_choice_master is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOGRAPHYSUITE: {
        if ("layout/fragment_photography_suite_0".equals(tag)) {
          return new PhotographySuiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photography_suite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIC: {
        if ("layout/fragment_pic_0".equals(tag)) {
          // fragment_pic builds PicShowBinding. Number 233 gives (233 - 1) / 50 = 4.
          return new PicShowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIXEL12EFFECT: {
        if ("layout/fragment_pixel_12_effect_0".equals(tag)) {
          // fragment_pixel_12_effect (234) builds Pixel12EffectControlBindingImpl, while
          // fragment_pixel_effect (235) builds FragmentPixelEffectBindingImpl. The layout names
          // differ only by the inserted "_12".
          return new Pixel12EffectControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pixel_12_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIXELEFFECT: {
        if ("layout/fragment_pixel_effect_0".equals(tag)) {
          return new FragmentPixelEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pixel_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIXELEFFECTFAVORITES: {
        if ("layout/fragment_pixel_effect_favorites_0".equals(tag)) {
          return new FragmentPixelEffectFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pixel_effect_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLANGUAGE: {
        if ("layout/fragment_product_language_0".equals(tag)) {
          // fragment_product_language builds LanguageSettingsBinding, separate from
          // SettingLanguageBindingImpl used for activity_set_language at 43.
          return new LanguageSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSCCTCONTROL: {
        if ("layout/fragment_ps_cct_control_0".equals(tag)) {
          return new FragmentPsCctControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ps_cct_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSHSICONTROL: {
        if ("layout/fragment_ps_hsi_control_0".equals(tag)) {
          return new FragmentPsHsiControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ps_hsi_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSMAINCONTROL: {
        if ("layout/fragment_ps_main_control_0".equals(tag)) {
          return new PsMainControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ps_main_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTR360CONTROL: {
        if ("layout/fragment_r360_control_0".equals(tag)) {
          // The three R360 fragments, 242 to 244, build R360ControlFragmentBinding,
          // FragmentR360ControlTableBinding and FragmentR360ControlTapeBinding. All three are
          // handled in this block.
          return new R360ControlFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_r360_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTR360CONTROLTABLE: {
        if ("layout/fragment_r360_control_table_0".equals(tag)) {
          return new FragmentR360ControlTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_r360_control_table is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTR360CONTROLTAPE: {
        if ("layout/fragment_r360_control_tape_0".equals(tag)) {
          return new FragmentR360ControlTapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_r360_control_tape is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGB: {
        if ("layout/fragment_r_g_b_0".equals(tag)) {
          // fragment_r_g_b builds ColorControlBinding; see the note on the static block for why
          // fragment_rgb_control at 247 never reaches this case.
          return new ColorControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_r_g_b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTS: {
        if ("layout/fragment_reports_0".equals(tag)) {
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBCONTROL: {
        if ("layout/fragment_rgb_control_0".equals(tag)) {
          return new RgbMainControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgb_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBFAVORITES: {
        if ("layout/fragment_rgb_favorites_0".equals(tag)) {
          return new FragmentRgbFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgb_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBCW: {
        if ("layout/fragment_rgbcw_0".equals(tag)) {
          return new FragmentRgbcwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgbcw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBCWFAVORITES: {
        if ("layout/fragment_rgbcw_favorites_0".equals(tag)) {
          // fragment_rgbcw_favorites (250) is the last case of this method; fragment_rgblist at
          // 251 moves to internalGetViewDataBinding5.
          return new FragmentRgbcwFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgbcw_favorites is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 201 to 250; every number in that range has a case above.
    return null;
  }

  /**
   * Handles local numbers 251 to 300: the remaining fragments, the gallery, item and product
   * layouts, and the first recycler items, up to recycler_item_group_type.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTRGBLIST: {
        if ("layout/fragment_rgblist_0".equals(tag)) {
          return new FragmentRgblistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgblist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBSENCE: {
        if ("layout/fragment_rgbsence_0".equals(tag)) {
          // fragment_rgbsence builds RgbSceneControlBinding. The tag literal must keep the
          // layout's own spelling, because the root tag carries exactly that name.
          return new RgbSceneControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgbsence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBTEST: {
        if ("layout/fragment_rgbtest_0".equals(tag)) {
          return new RgbTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgbtest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBW: {
        if ("layout/fragment_rgbw_0".equals(tag)) {
          return new RgbwControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgbw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRGBWFAVORITES: {
        if ("layout/fragment_rgbw_favorites_0".equals(tag)) {
          return new FragmentRgbwFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rgbw_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIGHTLIGHT: {
        if ("layout/fragment_rightlight_0".equals(tag)) {
          return new FragmentRightlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rightlight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGLIGHT: {
        if ("layout/fragment_ring_light_0".equals(tag)) {
          return new FragmentRingLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENE: {
        if ("layout/fragment_scene_0".equals(tag)) {
          // fragment_scene (258) builds MainPageBinding, while fragment_scene_main (262) builds
          // SceneMainBindingImpl. Each scene fragment from 258 to 262 has its own case in this
          // method.
          return new MainPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENECOLLECTION: {
        if ("layout/fragment_scene_collection_0".equals(tag)) {
          return new SceneCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENECONTROL: {
        if ("layout/fragment_scene_control_0".equals(tag)) {
          return new SceneControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEFAVORITES: {
        if ("layout/fragment_scene_favorites_0".equals(tag)) {
          return new FragmentSceneFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEMAIN: {
        if ("layout/fragment_scene_main_0".equals(tag)) {
          return new SceneMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          // fragment_shop builds ShopMainItemBinding2; shop_collection_item, number 316 in
          // internalGetViewDataBinding6, builds ShopMainItemBinding without the suffix.
          return new ShopMainItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPCART: {
        if ("layout/fragment_shop_cart_0".equals(tag)) {
          return new FragmentShopCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMFAVORITES: {
        if ("layout/fragment_sm_favorites_0".equals(tag)) {
          // fragment_sm_favorites builds FavoritesBinding4, the last of the four numbered
          // favorites classes.
          return new FavoritesBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sm_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMCOLORSET: {
        if ("layout/fragment_stream_colorset_0".equals(tag)) {
          // The four stream and streamer fragments, 266 to 269, build StreamColorSetBinding,
          // StreamerBgSetBinding, FragmentStreamerEffectsBinding and
          // FragmentStreamerEffectsEditBinding.
          return new StreamColorSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stream_colorset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMERBGSET: {
        if ("layout/fragment_streamer_bg_set_0".equals(tag)) {
          return new StreamerBgSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streamer_bg_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMEREFFECTS: {
        if ("layout/fragment_streamer_effects_0".equals(tag)) {
          return new FragmentStreamerEffectsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streamer_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMEREFFECTSEDIT: {
        if ("layout/fragment_streamer_effects_edit_0".equals(tag)) {
          return new FragmentStreamerEffectsEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streamer_effects_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADMAC: {
        if ("layout/fragment_upload_mac_0".equals(tag)) {
          return new FragmentUploadMacBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_mac is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYCONFIRM: {
        if ("layout/fragment_verify_confirm_0".equals(tag)) {
          return new VerifyConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYNOTRECEIVED: {
        if ("layout/fragment_verify_not_received_0".equals(tag)) {
          // fragment_verify_not_received builds VerifyNotReceivedBindingImpl.
          // fragment_verify_confirm (272) builds VerifyConfirmBinding and activity_verify (54)
          // builds VerifyBindingImpl; all three are distinct.
          return new VerifyNotReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_not_received is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFICHOOSE: {
        if ("layout/fragment_wifichoose_0".equals(tag)) {
          // fragment_wifichoose (274) builds WifiConnectBindingImpl, and fragment_wiiflight (275)
          // builds WifiLightBinding. The layout spellings stay as they are in the tag literals.
          return new WifiConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifichoose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIIFLIGHT: {
        if ("layout/fragment_wiiflight_0".equals(tag)) {
          return new WifiLightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiiflight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZYREALTIMEFAVORITES: {
        if ("layout/fragment_zy_realtime_favorites_0".equals(tag)) {
          return new FragmentZyRealtimeFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zy_realtime_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZYTIMELAPSEFAVORITES: {
        if ("layout/fragment_zy_timelapse_favorites_0".equals(tag)) {
          return new FragmentZyTimelapseFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zy_timelapse_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEGALLERY: {
        if ("layout/image_gallery_0".equals(tag)) {
          // image_gallery builds ProductDetailsBinding, a class named after neither gallery nor
          // image. This case and the error text are the only record of the pairing.
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTER: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new ItemMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNODE: {
        if ("layout/item_node_0".equals(tag)) {
          // item_node (280) builds DeviceItemBinding3. recycler_item (289) builds
          // DeviceItemBinding2 and recycler_item_batch_control (290) builds DeviceItemBinding. The
          // numeric suffix is what keeps each layout on its own class.
          return new DeviceItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_node is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSATURTTION: {
        if ("layout/layout_saturttion_0".equals(tag)) {
          // layout_saturttion builds LayoutSaturttionBinding. The layout name appears the same way
          // in the tag literal, the R field and the lookup key.
          return new LayoutSaturttionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saturttion is invalid. Received: " + tag);
      }
      case  LAYOUT_LIGHTEFFECTSETTING: {
        if ("layout/light_effect_setting_0".equals(tag)) {
          // light_effect_setting builds EffectControlBinding. Number 282 gives (282 - 1) / 50 = 5.
          return new EffectControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for light_effect_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINPRUDUCTITEM: {
        if ("layout/mainpruduct_item_0".equals(tag)) {
          return new MainpruductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mainpruduct_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MASKLAYERFUSIONLOADING: {
        if ("layout/mask_layer_fusion_loading_0".equals(tag)) {
          // mask_layer_fusion_loading builds GuidelineBinding with a lower-case l; see
          // GuideLineBinding for dialog_data_sync_finish at 77.
          return new GuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mask_layer_fusion_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTLIST: {
        if ("layout/product_list_0".equals(tag)) {
          // product_list (285), pruduct_item (286) and pruductdetail_item (287) build
          // ShopProductListBinding, ShopProductItemBinding and PruductdetailItemBinding. The last
          // class keeps the layout's spelling in its name, while the middle one does not.
          return new ShopProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PRUDUCTITEM: {
        if ("layout/pruduct_item_0".equals(tag)) {
          return new ShopProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pruduct_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRUDUCTDETAILITEM: {
        if ("layout/pruductdetail_item_0".equals(tag)) {
          return new PruductdetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pruductdetail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERADDBUTTON: {
        if ("layout/recycler_addbutton_0".equals(tag)) {
          return new RecyclerAddbuttonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_addbutton is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEM: {
        if ("layout/recycler_item_0".equals(tag)) {
          // recycler_item builds DeviceItemBinding2; see DeviceItemBinding3 for item_node and
          // DeviceItemBinding for recycler_item_batch_control.
          return new DeviceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMBATCHCONTROL: {
        if ("layout/recycler_item_batch_control_0".equals(tag)) {
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_batch_control is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCOLORPAPER: {
        if ("layout/recycler_item_color_paper_0".equals(tag)) {
          return new RecyclerItemColorPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_color_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCOMMUNITYDEVICE: {
        if ("layout/recycler_item_community_device_0".equals(tag)) {
          // recycler_item_community_device builds BleDeviceItemBinding. Number 292 gives (292 - 1)
          // / 50 = 5.
          return new BleDeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_community_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMDL200FAVORITES: {
        if ("layout/recycler_item_dl200_favorites_0".equals(tag)) {
          return new RecyclerItemDl200FavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_dl200_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMER1FAVORITES: {
        if ("layout/recycler_item_er_favorites_0".equals(tag)) {
          // The constant is LAYOUT_RECYCLERITEMER1FAVORITES, but the tag compared here is
          // "layout/recycler_item_er_favorites_0", the actual layout name. The binding class is
          // RecyclerItemErFavoritesBindingImpl.
          return new RecyclerItemErFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_er_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFLASHLIGHTDEVICE: {
        if ("layout/recycler_item_flash_light_device_0".equals(tag)) {
          // recycler_item_flash_light_device builds RecyclerItemFlashLightDeviceBinding. The next
          // two layouts, flash units and flash units alt (296 and 297), build their BindingImpl
          // classes.
          return new RecyclerItemFlashLightDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_flash_light_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFLASHUNITS: {
        if ("layout/recycler_item_flash_units_0".equals(tag)) {
          return new RecyclerItemFlashUnitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_flash_units is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFLASHUNITSALT: {
        if ("layout/recycler_item_flash_units_alt_0".equals(tag)) {
          return new RecyclerItemFlashUnitsAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_flash_units_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFOLDINGCHOOSE: {
        if ("layout/recycler_item_folding_choose_0".equals(tag)) {
          return new RecyclerItemFoldingChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_folding_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGROUPMODEDEVICE: {
        if ("layout/recycler_item_group_mode_device_0".equals(tag)) {
          return new RecyclerItemGroupModeDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_group_mode_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGROUPTYPE: {
        if ("layout/recycler_item_group_type_0".equals(tag)) {
          // recycler_item_group_type (300) builds GroupTypeItemBinding and is the last case of
          // this block. dialog_select_group_type at 137 builds GroupTypeBindingImpl.
          return new GroupTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_group_type is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 251 to 300; every number in that range has a case above.
    return null;
  }

  /**
   * Handles local numbers 301 to 318, the only block with fewer than 50 cases. New layouts
   * numbered 319 to 350 would still be routed here and need their cases added to this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_RECYCLERITEMINFINITYRESETGUIDE: {
        if ("layout/recycler_item_infinity_reset_guide_0".equals(tag)) {
          return new RecyclerItemInfinityResetGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_infinity_reset_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMMULTIDELETE: {
        if ("layout/recycler_item_multi_delete_0".equals(tag)) {
          // recycler_item_multi_delete builds MultiDeleteItemBinding, the third class among the
          // multi-delete layouts.
          return new MultiDeleteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_multi_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNAVSCENE: {
        if ("layout/recycler_item_nav_scene_0".equals(tag)) {
          return new RecyclerItemNavSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_nav_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCAN: {
        if ("layout/recycler_item_scan_0".equals(tag)) {
          return new RecyclerItemScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCANDEVICE: {
        if ("layout/recycler_item_scan_device_0".equals(tag)) {
          // recycler_item_scan_device (305) builds FastBleItemBinding, while recycler_item_scan
          // (304) builds RecyclerItemScanBindingImpl. The exact equals keeps the longer tag out of
          // the shorter layout's case.
          return new FastBleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scan_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCENE: {
        if ("layout/recycler_item_scene_0".equals(tag)) {
          return new RecyclerItemSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCENEADD: {
        if ("layout/recycler_item_scene_add_0".equals(tag)) {
          return new RecyclerItemSceneAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scene_add is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCENECOLLECTION: {
        if ("layout/recycler_item_scene_collection_0".equals(tag)) {
          return new RecyclerItemSceneCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scene_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCENEDEVICE: {
        if ("layout/recycler_item_scene_device_0".equals(tag)) {
          return new RecyclerItemSceneDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scene_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCENEDEVICEINGROUP: {
        if ("layout/recycler_item_scene_device_in_group_0".equals(tag)) {
          return new RecyclerItemSceneDeviceInGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scene_device_in_group is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSCENEGROUP: {
        if ("layout/recycler_item_scene_group_0".equals(tag)) {
          // recycler_item_scene_group builds SceneGroupItemBindingImpl. The six scene recycler
          // items, 306 to 311, all sit in this block.
          return new SceneGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_scene_group is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSELECTDEVICE: {
        if ("layout/recycler_item_select_device_0".equals(tag)) {
          return new RecyclerItemSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTRATEGYDEVICE: {
        if ("layout/recycler_item_strategy_device_0".equals(tag)) {
          // recycler_item_strategy_device builds BatteryStrategyItemBinding. Number 313 gives (313
          // - 1) / 50 = 6.
          return new BatteryStrategyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_strategy_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMZYFAVORITES: {
        if ("layout/recycler_item_zy_favorites_0".equals(tag)) {
          return new RecyclerItemZyFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_zy_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERREPORTADD: {
        if ("layout/recycler_reportadd_0".equals(tag)) {
          // recycler_reportadd builds ReportPicItemBinding, and shop_collection_item (316) builds
          // ShopMainItemBinding.
          return new ReportPicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_reportadd is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPCOLLECTIONITEM: {
        if ("layout/shop_collection_item_0".equals(tag)) {
          return new ShopMainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SWTICHLAYOUTONE: {
        if ("layout/swtichlayout_one_0".equals(tag)) {
          // swtichlayout_one builds LightControlBinding. The layout's spelling is repeated
          // unchanged in the tag literal and the lookup key.
          return new LightControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for swtichlayout_one is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEEKBAR: {
        if ("layout/view_seek_bar_0".equals(tag)) {
          // view_seek_bar, number 318, is the last layout in every table: the constants, both
          // static blocks and this switch.
          return new ViewSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seek_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 301 to 318; every number in that range has a case above.
    return null;
  }

  /**
   * Entry point for a single inflated root view: it converts layoutId to the local number, checks
   * for a tag, and delegates to the block method chosen by (local - 1) / 50. The result is a new
   * binding, an IllegalArgumentException for a tag from another layout, a RuntimeException for a
   * missing tag, or null for ids this module does not declare.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, for example for a library layout or an
    // id this module does not register. That 0 fails the test below, so the method returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so every case compares against the same value.
      // Only a missing tag is rejected at this level; a tag that belongs to another layout is left
      // for the case to reject.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layoutId with an untagged root throws instead of returning null. Callers cannot
        // use null to detect this situation; null means only that the layout id is not one of this
        // module's.
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are handled in blocks of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: numbers 1 to 50 give 0, 51 to 100 give 1, and so on.
      // R.layout.fragment_home maps to 206, and (206 - 1) / 50 = 4 selects
      // internalGetViewDataBinding4. The largest number, 318, gives 317 / 50 = 6. A number of 351
      // or more would give 7, which has no case here and falls to the null below.
      switch(methodIndex) {
        case 0: {
          // Block 0: local numbers 1 to 50, activity_advanced_setting through
          // activity_standby_time.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1: local numbers 51 to 100, activity_statement through dialog_er1_setting_fail.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2: local numbers 101 to 150, dialog_er1_setting_tip through fragment_cartpay.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3: local numbers 151 to 200, fragment_cct through fragment_gm_main.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4: local numbers 201 to 250, fragment_gm_manual through
          // fragment_rgbcw_favorites.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Block 5: local numbers 251 to 300, fragment_rgblist through recycler_item_group_type.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          // Block 6: local numbers 301 to 318, recycler_item_infinity_reset_guide through
          // view_seek_bar.
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. A known id returns or throws inside
    // its block method, because every block index from 0 to 6 has a case above.
    return null;
  }

  /**
   * Variant of getDataBinder that receives several root views for one layout. It uses the same
   * INTERNAL_LAYOUT_ID_LOOKUP and the same missing-tag rule as the single-view form, applied to
   * the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null tells the caller that this mapper built no binding from the given views.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id. The not-found value is 0, the same sentinel
   * INTERNAL_LAYOUT_ID_LOOKUP uses for ids it does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. HashMap would accept a null key in get, but no null key
    // is ever stored, so the early return only skips a lookup that could not succeed.
    if (tag == null) {
      return 0;
    }
    // The first call triggers loading of InnerLayoutIdLookup and runs its static block, so the
    // 318-entry map is built only once a tag lookup is made. Keys must match exactly:
    // "layout/fragment_home_0" yields R.layout.fragment_home, but "layout/fragment_home" or
    // "fragment_home_0" yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning tmpVal directly would unbox a null Integer and throw NullPointerException, so the
    // null test must come first. Any tag not in the map becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to the name of the bindable property it stands for. SparseArray.get returns null
   * for ids not held, such as 24 or -1, so an unknown id yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is loaded on first use, so its 24 puts run during the first conversion and
    // never again.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names the mappers of four libraries whose layouts and BR ids this class does not cover. A
   * merged mapper can then ask them for ids that this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of add calls below, so the list does not grow. Each call
    // creates new mapper instances instead of returning a shared list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx data binding baseAdapters module's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the me.goldze.mvvmhabit library.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    // Mappers of me.tatarka.bindingcollectionadapter2 and its recyclerview module, listed as two
    // separate entries.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds BR ids 0 to 23 with their property names, and the capacity 24 equals the entry count.
   * After _all at 0 the names appear in alphabetical order, for example adapter at 1 and viewModel
   * at 23, with ids assigned consecutively in that order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is _all, the id that androidx data binding uses to stand for every property at once
      // in change notifications.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "birthday");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "collect");
      sKeys.put(5, "countryId");
      sKeys.put(6, "device");
      sKeys.put(7, "email");
      sKeys.put(8, "flashUnitsInfo");
      sKeys.put(9, "gender");
      sKeys.put(10, "introduction");
      sKeys.put(11, "isLogin");
      sKeys.put(12, "jobId");
      sKeys.put(13, "light");
      // Names are stored exactly as declared, including prefixes and underscores such as
      // mGroupModeTipsBean and set_deviceNickName; convertBrIdToString returns them unchanged.
      sKeys.put(14, "mGroupModeTipsBean");
      sKeys.put(15, "networkId");
      sKeys.put(16, "nickName");
      sKeys.put(17, "photoPath");
      sKeys.put(18, "pwd");
      sKeys.put(19, "quantity");
      sKeys.put(20, "set_deviceNickName");
      sKeys.put(21, "set_name");
      sKeys.put(22, "user");
      sKeys.put(23, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId, in the same order as
   * INTERNAL_LAYOUT_ID_LOOKUP. HashMap(318) rounds its table up to 512 buckets, with a resize
   * threshold of 384 at the default 0.75 load factor. All 318 puts therefore fit without
   * rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(318);

    static {
      // Each key must equal, character for character, the literal in the matching switch case. If
      // a key differed, the layout would be missing from getLayoutId's results while its case
      // still accepted the correct tag.
      sKeys.put("layout/activity_advanced_setting_0", R.layout.activity_advanced_setting);
      sKeys.put("layout/activity_batch_control_0", R.layout.activity_batch_control);
      sKeys.put("layout/activity_battery_manage_0", R.layout.activity_battery_manage);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_color_paper_search_0", R.layout.activity_color_paper_search);
      sKeys.put("layout/activity_dl200_favorites_0", R.layout.activity_dl200_favorites);
      sKeys.put("layout/activity_dl200_shooting_history_0", R.layout.activity_dl200_shooting_history);
      sKeys.put("layout/activity_dl200_timelapse_run_over_0", R.layout.activity_dl200_timelapse_run_over);
      sKeys.put("layout/activity_dmx_group_0", R.layout.activity_dmx_group);
      sKeys.put("layout/activity_edit_group_0", R.layout.activity_edit_group);
      sKeys.put("layout/activity_er1_favorites_0", R.layout.activity_er1_favorites);
      sKeys.put("layout/activity_factory_blue_test_0", R.layout.activity_factory_blue_test);
      sKeys.put("layout/activity_factory_blue_test_reoprt_0", R.layout.activity_factory_blue_test_reoprt);
      sKeys.put("layout/activity_flash_abnormal_issues_0", R.layout.activity_flash_abnormal_issues);
      sKeys.put("layout/activity_flash_channel_sync_0", R.layout.activity_flash_channel_sync);
      sKeys.put("layout/activity_flash_check_reason_0", R.layout.activity_flash_check_reason);
      sKeys.put("layout/activity_flash_faq_0", R.layout.activity_flash_faq);
      sKeys.put("layout/activity_flash_more_0", R.layout.activity_flash_more);
      sKeys.put("layout/activity_flash_ohp_0", R.layout.activity_flash_ohp);
      sKeys.put("layout/activity_flash_setting_0", R.layout.activity_flash_setting);
      sKeys.put("layout/activity_flash_type_0", R.layout.activity_flash_type);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_new_password_0", R.layout.activity_forgot_password_new_password);
      sKeys.put("layout/activity_forgot_password_verify_0", R.layout.activity_forgot_password_verify);
      sKeys.put("layout/activity_fusion_main_0", R.layout.activity_fusion_main);
      sKeys.put("layout/activity_gm16_favorites_0", R.layout.activity_gm16_favorites);
      sKeys.put("layout/activity_instruction_0", R.layout.activity_instruction);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mask_cut_shoot_0", R.layout.activity_mask_cut_shoot);
      sKeys.put("layout/activity_option_0", R.layout.activity_option);
      sKeys.put("layout/activity_overseas_login_0", R.layout.activity_overseas_login);
      sKeys.put("layout/activity_overseas_password_login_0", R.layout.activity_overseas_password_login);
      sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
      sKeys.put("layout/activity_phone_verify_0", R.layout.activity_phone_verify);
      sKeys.put("layout/activity_power_display_mode_0", R.layout.activity_power_display_mode);
      sKeys.put("layout/activity_power_supply_strategy_0", R.layout.activity_power_supply_strategy);
      sKeys.put("layout/activity_registry_0", R.layout.activity_registry);
      sKeys.put("layout/activity_scheduled_tasks_0", R.layout.activity_scheduled_tasks);
      sKeys.put("layout/activity_scheduled_tasks_setting_0", R.layout.activity_scheduled_tasks_setting);
      sKeys.put("layout/activity_screen_standby_time_0", R.layout.activity_screen_standby_time);
      sKeys.put("layout/activity_set_language_0", R.layout.activity_set_language);
      sKeys.put("layout/activity_set_new_email_0", R.layout.activity_set_new_email);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shutter_speed_0", R.layout.activity_shutter_speed);
      sKeys.put("layout/activity_simple_verify_0", R.layout.activity_simple_verify);
      sKeys.put("layout/activity_single_frame_time_0", R.layout.activity_single_frame_time);
      sKeys.put("layout/activity_single_frame_time_dl200_0", R.layout.activity_single_frame_time_dl200);
      sKeys.put("layout/activity_standby_time_0", R.layout.activity_standby_time);
      sKeys.put("layout/activity_statement_0", R.layout.activity_statement);
      sKeys.put("layout/activity_time_lapse_0", R.layout.activity_time_lapse);
      sKeys.put("layout/activity_time_length_0", R.layout.activity_time_length);
      sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
      sKeys.put("layout/activity_wifilogin_0", R.layout.activity_wifilogin);
      sKeys.put("layout/bottom_sheet_ai_assistant_0", R.layout.bottom_sheet_ai_assistant);
      sKeys.put("layout/bottom_sheet_ai_effect_more_0", R.layout.bottom_sheet_ai_effect_more);
      sKeys.put("layout/bottom_sheet_device_more_0", R.layout.bottom_sheet_device_more);
      sKeys.put("layout/bottom_sheet_group_more_0", R.layout.bottom_sheet_group_more);
      sKeys.put("layout/bottom_sheet_movement_mode_0", R.layout.bottom_sheet_movement_mode);
      sKeys.put("layout/bottom_sheet_scene_add_0", R.layout.bottom_sheet_scene_add);
      sKeys.put("layout/bottom_sheet_scene_collection_more_0", R.layout.bottom_sheet_scene_collection_more);
      sKeys.put("layout/bottom_sheet_scene_more_0", R.layout.bottom_sheet_scene_more);
      sKeys.put("layout/bottom_sheet_scene_more_for_demo_0", R.layout.bottom_sheet_scene_more_for_demo);
      sKeys.put("layout/cart_list_item_0", R.layout.cart_list_item);
      sKeys.put("layout/dialog_ai_effect_delete_0", R.layout.dialog_ai_effect_delete);
      sKeys.put("layout/dialog_app_start_0", R.layout.dialog_app_start);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_battery_common_tip_0", R.layout.dialog_battery_common_tip);
      sKeys.put("layout/dialog_battery_too_low_0", R.layout.dialog_battery_too_low);
      sKeys.put("layout/dialog_cloud_service_first_tip_0", R.layout.dialog_cloud_service_first_tip);
      sKeys.put("layout/dialog_color_edit_0", R.layout.dialog_color_edit);
      sKeys.put("layout/dialog_community_message_common_0", R.layout.dialog_community_message_common);
      sKeys.put("layout/dialog_cupertino_0", R.layout.dialog_cupertino);
      sKeys.put("layout/dialog_cupertino_guidance_0", R.layout.dialog_cupertino_guidance);
      sKeys.put("layout/dialog_data_sync_finish_0", R.layout.dialog_data_sync_finish);
      sKeys.put("layout/dialog_data_syncing_0", R.layout.dialog_data_syncing);
      sKeys.put("layout/dialog_delete_all_shoot_history_0", R.layout.dialog_delete_all_shoot_history);
      sKeys.put("layout/dialog_delete_device_0", R.layout.dialog_delete_device);
      sKeys.put("layout/dialog_delete_scene_0", R.layout.dialog_delete_scene);
      sKeys.put("layout/dialog_diy_color_edit_0", R.layout.dialog_diy_color_edit);
      sKeys.put("layout/dialog_dl200_delete_favorite_0", R.layout.dialog_dl200_delete_favorite);
      sKeys.put("layout/dialog_dl200_favorites_0", R.layout.dialog_dl200_favorites);
      sKeys.put("layout/dialog_dl200_first_ab_0", R.layout.dialog_dl200_first_ab);
      sKeys.put("layout/dialog_dl200_first_in_0", R.layout.dialog_dl200_first_in);
      sKeys.put("layout/dialog_duplicate_name_tip_0", R.layout.dialog_duplicate_name_tip);
      sKeys.put("layout/dialog_edit_group_0", R.layout.dialog_edit_group);
      // The ER1 dialog entries, 89 to 109, straddle the block boundary at 100/101. That split
      // matters only for the switch methods: this map is a single HashMap and has no blocks.
      sKeys.put("layout/dialog_er1_cause_of_failure_0", R.layout.dialog_er1_cause_of_failure);
      sKeys.put("layout/dialog_er1_custom_ab_setting_0", R.layout.dialog_er1_custom_ab_setting);
      sKeys.put("layout/dialog_er1_first_in_0", R.layout.dialog_er1_first_in);
      sKeys.put("layout/dialog_er1_foce_update_0", R.layout.dialog_er1_foce_update);
      sKeys.put("layout/dialog_er1_movement_time_tips_0", R.layout.dialog_er1_movement_time_tips);
      sKeys.put("layout/dialog_er1_photo_finish_0", R.layout.dialog_er1_photo_finish);
      sKeys.put("layout/dialog_er1_realtime_favorites_0", R.layout.dialog_er1_realtime_favorites);
      sKeys.put("layout/dialog_er1_realtime_time_tips_0", R.layout.dialog_er1_realtime_time_tips);
      sKeys.put("layout/dialog_er1_realtime_video_finish_0", R.layout.dialog_er1_realtime_video_finish);
      sKeys.put("layout/dialog_er1_realtime_video_mode_tip_0", R.layout.dialog_er1_realtime_video_mode_tip);
      sKeys.put("layout/dialog_er1_reset_failed_0", R.layout.dialog_er1_reset_failed);
      sKeys.put("layout/dialog_er1_setting_fail_0", R.layout.dialog_er1_setting_fail);
      sKeys.put("layout/dialog_er1_setting_tip_0", R.layout.dialog_er1_setting_tip);
      sKeys.put("layout/dialog_er1_shutter_speed_help_0", R.layout.dialog_er1_shutter_speed_help);
      sKeys.put("layout/dialog_er1_speed_input_0", R.layout.dialog_er1_speed_input);
      sKeys.put("layout/dialog_er1_time_length_help_0", R.layout.dialog_er1_time_length_help);
      sKeys.put("layout/dialog_er1_timelapse_favorites_0", R.layout.dialog_er1_timelapse_favorites);
      sKeys.put("layout/dialog_er1_timelapse_finish_0", R.layout.dialog_er1_timelapse_finish);
      sKeys.put("layout/dialog_er1_video_finish_0", R.layout.dialog_er1_video_finish);
      sKeys.put("layout/dialog_er1_video_mode_tip_0", R.layout.dialog_er1_video_mode_tip);
      sKeys.put("layout/dialog_er1_video_tutorial_0", R.layout.dialog_er1_video_tutorial);
      sKeys.put("layout/dialog_fast_ble_0", R.layout.dialog_fast_ble);
      sKeys.put("layout/dialog_favorite_detail_0", R.layout.dialog_favorite_detail);
      sKeys.put("layout/dialog_favourite_0", R.layout.dialog_favourite);
      sKeys.put("layout/dialog_firmware_update_0", R.layout.dialog_firmware_update);
      sKeys.put("layout/dialog_flash_units_alt_0", R.layout.dialog_flash_units_alt);
      sKeys.put("layout/dialog_folding_choose_0", R.layout.dialog_folding_choose);
      sKeys.put("layout/dialog_fs230c_first_diy_tips_0", R.layout.dialog_fs230c_first_diy_tips);
      sKeys.put("layout/dialog_fusion_data_sync_0", R.layout.dialog_fusion_data_sync);
      sKeys.put("layout/dialog_fusion_toast_0", R.layout.dialog_fusion_toast);
      sKeys.put("layout/dialog_gm16_angle_0", R.layout.dialog_gm16_angle);
      sKeys.put("layout/dialog_gm16_first_in_0", R.layout.dialog_gm16_first_in);
      sKeys.put("layout/dialog_gm16_loop_times_0", R.layout.dialog_gm16_loop_times);
      sKeys.put("layout/dialog_gm16_num_of_shots_0", R.layout.dialog_gm16_num_of_shots);
      sKeys.put("layout/dialog_gm16_realtime_favorites_0", R.layout.dialog_gm16_realtime_favorites);
      sKeys.put("layout/dialog_gm16_timelapse_favorites_0", R.layout.dialog_gm16_timelapse_favorites);
      sKeys.put("layout/dialog_invoking_0", R.layout.dialog_invoking);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_multi_delete_0", R.layout.dialog_multi_delete);
      sKeys.put("layout/dialog_musicfx_color_map_0", R.layout.dialog_musicfx_color_map);
      sKeys.put("layout/dialog_pixel12_color_edit_0", R.layout.dialog_pixel12_color_edit);
      sKeys.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      sKeys.put("layout/dialog_r360_add_light_0", R.layout.dialog_r360_add_light);
      sKeys.put("layout/dialog_r360_run_warning_0", R.layout.dialog_r360_run_warning);
      sKeys.put("layout/dialog_reconnect_0", R.layout.dialog_reconnect);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/dialog_select_device_0", R.layout.dialog_select_device);
      sKeys.put("layout/dialog_select_group_model_0", R.layout.dialog_select_group_model);
      sKeys.put("layout/dialog_select_group_type_0", R.layout.dialog_select_group_type);
      sKeys.put("layout/dialog_time_length_fps_tip_0", R.layout.dialog_time_length_fps_tip);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/dialog_timelapse_overtime_0", R.layout.dialog_timelapse_overtime);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_vertical_cupertino_0", R.layout.dialog_vertical_cupertino);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_adjustlight_0", R.layout.fragment_adjustlight);
      sKeys.put("layout/fragment_ai_picture_and_video_display_0", R.layout.fragment_ai_picture_and_video_display);
      sKeys.put("layout/fragment_all_favorites_0", R.layout.fragment_all_favorites);
      sKeys.put("layout/fragment_battery_control_0", R.layout.fragment_battery_control);
      sKeys.put("layout/fragment_camera_color_picker_0", R.layout.fragment_camera_color_picker);
      sKeys.put("layout/fragment_cartpay_0", R.layout.fragment_cartpay);
      // fragment_cct is the entry for local number 151. Position in this map does not affect
      // lookup, but keeping the same order as the constants makes a missing or extra entry easy to
      // spot against the other tables.
      sKeys.put("layout/fragment_cct_0", R.layout.fragment_cct);
      sKeys.put("layout/fragment_cct_favorites_0", R.layout.fragment_cct_favorites);
      sKeys.put("layout/fragment_cloud_service_0", R.layout.fragment_cloud_service);
      sKeys.put("layout/fragment_color_coordinate_0", R.layout.fragment_color_coordinate);
      sKeys.put("layout/fragment_color_coordinate_favorites_0", R.layout.fragment_color_coordinate_favorites);
      sKeys.put("layout/fragment_color_picker_favorites_0", R.layout.fragment_color_picker_favorites);
      sKeys.put("layout/fragment_color_temperature_film_0", R.layout.fragment_color_temperature_film);
      sKeys.put("layout/fragment_colorpick_0", R.layout.fragment_colorpick);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_community_device_list_0", R.layout.fragment_community_device_list);
      sKeys.put("layout/fragment_device_wifi_state_0", R.layout.fragment_device_wifi_state);
      sKeys.put("layout/fragment_diy_favorites_0", R.layout.fragment_diy_favorites);
      sKeys.put("layout/fragment_diy_lighting_effect_0", R.layout.fragment_diy_lighting_effect);
      sKeys.put("layout/fragment_dl200_ab_0", R.layout.fragment_dl200_ab);
      sKeys.put("layout/fragment_dl200_main_0", R.layout.fragment_dl200_main);
      sKeys.put("layout/fragment_dl200_manual_0", R.layout.fragment_dl200_manual);
      sKeys.put("layout/fragment_dl200_realtime_0", R.layout.fragment_dl200_realtime);
      sKeys.put("layout/fragment_dl200_timelapse_0", R.layout.fragment_dl200_timelapse);
      sKeys.put("layout/fragment_dmx_0", R.layout.fragment_dmx);
      sKeys.put("layout/fragment_dmx_create_view_0", R.layout.fragment_dmx_create_view);
      sKeys.put("layout/fragment_dmx_detail_0", R.layout.fragment_dmx_detail);
      sKeys.put("layout/fragment_dmx_edit_color_0", R.layout.fragment_dmx_edit_color);
      sKeys.put("layout/fragment_dmx_edit_view_0", R.layout.fragment_dmx_edit_view);
      sKeys.put("layout/fragment_dmx_effects_0", R.layout.fragment_dmx_effects);
      sKeys.put("layout/fragment_dmx_effects_help_0", R.layout.fragment_dmx_effects_help);
      sKeys.put("layout/fragment_dmx_group_0", R.layout.fragment_dmx_group);
      sKeys.put("layout/fragment_dmx_my_effects_0", R.layout.fragment_dmx_my_effects);
      sKeys.put("layout/fragment_dmx_shared_effects_0", R.layout.fragment_dmx_shared_effects);
      sKeys.put("layout/fragment_dmx_system_effects_0", R.layout.fragment_dmx_system_effects);
      sKeys.put("layout/fragment_edit_introduction_0", R.layout.fragment_edit_introduction);
      sKeys.put("layout/fragment_effect_picker_favorites_0", R.layout.fragment_effect_picker_favorites);
      sKeys.put("layout/fragment_er_main_0", R.layout.fragment_er_main);
      sKeys.put("layout/fragment_er_manual_0", R.layout.fragment_er_manual);
      sKeys.put("layout/fragment_er_realtime_favorites_0", R.layout.fragment_er_realtime_favorites);
      sKeys.put("layout/fragment_er_realtime_video_0", R.layout.fragment_er_realtime_video);
      sKeys.put("layout/fragment_er_timelapse_0", R.layout.fragment_er_timelapse);
      sKeys.put("layout/fragment_er_timelapse_favorites_0", R.layout.fragment_er_timelapse_favorites);
      sKeys.put("layout/fragment_factory_test_0", R.layout.fragment_factory_test);
      sKeys.put("layout/fragment_fastble_0", R.layout.fragment_fastble);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_flash_control_0", R.layout.fragment_flash_control);
      sKeys.put("layout/fragment_fusion_mine_0", R.layout.fragment_fusion_mine);
      sKeys.put("layout/fragment_gel_favorites_0", R.layout.fragment_gel_favorites);
      sKeys.put("layout/fragment_gels_control_0", R.layout.fragment_gels_control);
      sKeys.put("layout/fragment_gels_favorites_0", R.layout.fragment_gels_favorites);
      sKeys.put("layout/fragment_get_logout_verify_0", R.layout.fragment_get_logout_verify);
      sKeys.put("layout/fragment_gl_cct_0", R.layout.fragment_gl_cct);
      sKeys.put("layout/fragment_gl_main_control_0", R.layout.fragment_gl_main_control);
      sKeys.put("layout/fragment_gltest_0", R.layout.fragment_gltest);
      sKeys.put("layout/fragment_gm_main_0", R.layout.fragment_gm_main);
      sKeys.put("layout/fragment_gm_manual_0", R.layout.fragment_gm_manual);
      sKeys.put("layout/fragment_gm_realtime_0", R.layout.fragment_gm_realtime);
      sKeys.put("layout/fragment_gm_timelapse_0", R.layout.fragment_gm_timelapse);
      sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
      sKeys.put("layout/fragment_group_model_0", R.layout.fragment_group_model);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hsi_favorites_0", R.layout.fragment_hsi_favorites);
      sKeys.put("layout/fragment_infinity_reset_guide_0", R.layout.fragment_infinity_reset_guide);
      sKeys.put("layout/fragment_infinity_reset_guide_show_0", R.layout.fragment_infinity_reset_guide_show);
      sKeys.put("layout/fragment_ledlight_0", R.layout.fragment_ledlight);
      sKeys.put("layout/fragment_ledlist_0", R.layout.fragment_ledlist);
      sKeys.put("layout/fragment_light_effect_pickup_0", R.layout.fragment_light_effect_pickup);
      sKeys.put("layout/fragment_light_source_lib_0", R.layout.fragment_light_source_lib);
      sKeys.put("layout/fragment_light_source_match_0", R.layout.fragment_light_source_match);
      sKeys.put("layout/fragment_logout_promt_0", R.layout.fragment_logout_promt);
      sKeys.put("layout/fragment_ls_lib_favorites_0", R.layout.fragment_ls_lib_favorites);
      sKeys.put("layout/fragment_lsl_favorites_0", R.layout.fragment_lsl_favorites);
      sKeys.put("layout/fragment_m30_control_0", R.layout.fragment_m30_control);
      sKeys.put("layout/fragment_main_lp40s_0", R.layout.fragment_main_lp40s);
      sKeys.put("layout/fragment_message_center_0", R.layout.fragment_message_center);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_modify_pwd_0", R.layout.fragment_modify_pwd);
      sKeys.put("layout/fragment_multi_delete_0", R.layout.fragment_multi_delete);
      sKeys.put("layout/fragment_musicfx_control_0", R.layout.fragment_musicfx_control);
      sKeys.put("layout/fragment_my_could_service_0", R.layout.fragment_my_could_service);
      sKeys.put("layout/fragment_mydevices_0", R.layout.fragment_mydevices);
      sKeys.put("layout/fragment_nfc_fastble_0", R.layout.fragment_nfc_fastble);
      sKeys.put("layout/fragment_no_device_found_explain_0", R.layout.fragment_no_device_found_explain);
      sKeys.put("layout/fragment_nodelist_0", R.layout.fragment_nodelist);
      sKeys.put("layout/fragment_none_0", R.layout.fragment_none);
      sKeys.put("layout/fragment_nw_dmx_choice_master_0", R.layout.fragment_nw_dmx_choice_master);
      sKeys.put("layout/fragment_photography_suite_0", R.layout.fragment_photography_suite);
      sKeys.put("layout/fragment_pic_0", R.layout.fragment_pic);
      sKeys.put("layout/fragment_pixel_12_effect_0", R.layout.fragment_pixel_12_effect);
      sKeys.put("layout/fragment_pixel_effect_0", R.layout.fragment_pixel_effect);
      sKeys.put("layout/fragment_pixel_effect_favorites_0", R.layout.fragment_pixel_effect_favorites);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_language_0", R.layout.fragment_product_language);
      sKeys.put("layout/fragment_ps_cct_control_0", R.layout.fragment_ps_cct_control);
      sKeys.put("layout/fragment_ps_hsi_control_0", R.layout.fragment_ps_hsi_control);
      sKeys.put("layout/fragment_ps_main_control_0", R.layout.fragment_ps_main_control);
      sKeys.put("layout/fragment_r360_control_0", R.layout.fragment_r360_control);
      sKeys.put("layout/fragment_r360_control_table_0", R.layout.fragment_r360_control_table);
      sKeys.put("layout/fragment_r360_control_tape_0", R.layout.fragment_r360_control_tape);
      sKeys.put("layout/fragment_r_g_b_0", R.layout.fragment_r_g_b);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_rgb_control_0", R.layout.fragment_rgb_control);
      sKeys.put("layout/fragment_rgb_favorites_0", R.layout.fragment_rgb_favorites);
      sKeys.put("layout/fragment_rgbcw_0", R.layout.fragment_rgbcw);
      sKeys.put("layout/fragment_rgbcw_favorites_0", R.layout.fragment_rgbcw_favorites);
      sKeys.put("layout/fragment_rgblist_0", R.layout.fragment_rgblist);
      sKeys.put("layout/fragment_rgbsence_0", R.layout.fragment_rgbsence);
      sKeys.put("layout/fragment_rgbtest_0", R.layout.fragment_rgbtest);
      sKeys.put("layout/fragment_rgbw_0", R.layout.fragment_rgbw);
      sKeys.put("layout/fragment_rgbw_favorites_0", R.layout.fragment_rgbw_favorites);
      sKeys.put("layout/fragment_rightlight_0", R.layout.fragment_rightlight);
      sKeys.put("layout/fragment_ring_light_0", R.layout.fragment_ring_light);
      sKeys.put("layout/fragment_scene_0", R.layout.fragment_scene);
      sKeys.put("layout/fragment_scene_collection_0", R.layout.fragment_scene_collection);
      sKeys.put("layout/fragment_scene_control_0", R.layout.fragment_scene_control);
      sKeys.put("layout/fragment_scene_favorites_0", R.layout.fragment_scene_favorites);
      sKeys.put("layout/fragment_scene_main_0", R.layout.fragment_scene_main);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_cart_0", R.layout.fragment_shop_cart);
      sKeys.put("layout/fragment_sm_favorites_0", R.layout.fragment_sm_favorites);
      sKeys.put("layout/fragment_stream_colorset_0", R.layout.fragment_stream_colorset);
      sKeys.put("layout/fragment_streamer_bg_set_0", R.layout.fragment_streamer_bg_set);
      sKeys.put("layout/fragment_streamer_effects_0", R.layout.fragment_streamer_effects);
      sKeys.put("layout/fragment_streamer_effects_edit_0", R.layout.fragment_streamer_effects_edit);
      sKeys.put("layout/fragment_upload_mac_0", R.layout.fragment_upload_mac);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_verify_confirm_0", R.layout.fragment_verify_confirm);
      sKeys.put("layout/fragment_verify_not_received_0", R.layout.fragment_verify_not_received);
      sKeys.put("layout/fragment_wifichoose_0", R.layout.fragment_wifichoose);
      sKeys.put("layout/fragment_wiiflight_0", R.layout.fragment_wiiflight);
      sKeys.put("layout/fragment_zy_realtime_favorites_0", R.layout.fragment_zy_realtime_favorites);
      sKeys.put("layout/fragment_zy_timelapse_favorites_0", R.layout.fragment_zy_timelapse_favorites);
      sKeys.put("layout/image_gallery_0", R.layout.image_gallery);
      sKeys.put("layout/item_message_center_0", R.layout.item_message_center);
      sKeys.put("layout/item_node_0", R.layout.item_node);
      sKeys.put("layout/layout_saturttion_0", R.layout.layout_saturttion);
      sKeys.put("layout/light_effect_setting_0", R.layout.light_effect_setting);
      sKeys.put("layout/mainpruduct_item_0", R.layout.mainpruduct_item);
      sKeys.put("layout/mask_layer_fusion_loading_0", R.layout.mask_layer_fusion_loading);
      sKeys.put("layout/product_list_0", R.layout.product_list);
      sKeys.put("layout/pruduct_item_0", R.layout.pruduct_item);
      sKeys.put("layout/pruductdetail_item_0", R.layout.pruductdetail_item);
      sKeys.put("layout/recycler_addbutton_0", R.layout.recycler_addbutton);
      sKeys.put("layout/recycler_item_0", R.layout.recycler_item);
      sKeys.put("layout/recycler_item_batch_control_0", R.layout.recycler_item_batch_control);
      sKeys.put("layout/recycler_item_color_paper_0", R.layout.recycler_item_color_paper);
      sKeys.put("layout/recycler_item_community_device_0", R.layout.recycler_item_community_device);
      sKeys.put("layout/recycler_item_dl200_favorites_0", R.layout.recycler_item_dl200_favorites);
      sKeys.put("layout/recycler_item_er_favorites_0", R.layout.recycler_item_er_favorites);
      sKeys.put("layout/recycler_item_flash_light_device_0", R.layout.recycler_item_flash_light_device);
      sKeys.put("layout/recycler_item_flash_units_0", R.layout.recycler_item_flash_units);
      sKeys.put("layout/recycler_item_flash_units_alt_0", R.layout.recycler_item_flash_units_alt);
      sKeys.put("layout/recycler_item_folding_choose_0", R.layout.recycler_item_folding_choose);
      sKeys.put("layout/recycler_item_group_mode_device_0", R.layout.recycler_item_group_mode_device);
      sKeys.put("layout/recycler_item_group_type_0", R.layout.recycler_item_group_type);
      sKeys.put("layout/recycler_item_infinity_reset_guide_0", R.layout.recycler_item_infinity_reset_guide);
      sKeys.put("layout/recycler_item_multi_delete_0", R.layout.recycler_item_multi_delete);
      sKeys.put("layout/recycler_item_nav_scene_0", R.layout.recycler_item_nav_scene);
      sKeys.put("layout/recycler_item_scan_0", R.layout.recycler_item_scan);
      sKeys.put("layout/recycler_item_scan_device_0", R.layout.recycler_item_scan_device);
      sKeys.put("layout/recycler_item_scene_0", R.layout.recycler_item_scene);
      sKeys.put("layout/recycler_item_scene_add_0", R.layout.recycler_item_scene_add);
      sKeys.put("layout/recycler_item_scene_collection_0", R.layout.recycler_item_scene_collection);
      sKeys.put("layout/recycler_item_scene_device_0", R.layout.recycler_item_scene_device);
      sKeys.put("layout/recycler_item_scene_device_in_group_0", R.layout.recycler_item_scene_device_in_group);
      sKeys.put("layout/recycler_item_scene_group_0", R.layout.recycler_item_scene_group);
      sKeys.put("layout/recycler_item_select_device_0", R.layout.recycler_item_select_device);
      sKeys.put("layout/recycler_item_strategy_device_0", R.layout.recycler_item_strategy_device);
      sKeys.put("layout/recycler_item_zy_favorites_0", R.layout.recycler_item_zy_favorites);
      sKeys.put("layout/recycler_reportadd_0", R.layout.recycler_reportadd);
      sKeys.put("layout/shop_collection_item_0", R.layout.shop_collection_item);
      sKeys.put("layout/swtichlayout_one_0", R.layout.swtichlayout_one);
      // The last entry, matching local number 318. A new layout needs an entry here as well as a
      // constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and a case in its block; without it
      // getLayoutId returns 0 for that layout's tag.
      sKeys.put("layout/view_seek_bar_0", R.layout.view_seek_bar);
    }
  }
}
