/*
 * Maps integer project codes and string identifiers of lighting devices to model names, and
 * answers capability questions about an integer code. Every method is static and reads no shared
 * state, so calls need no particular order. Each method is a fixed lookup done by integer
 * comparison, string equality, substring search or a switch. The capability predicates take the
 * same code space as getProjectName(int) and getSubDeviceStyle, so a code added to one table may
 * also need an entry in each predicate list. Unmatched input to the three name lookups returns an
 * empty string rather than null.
 */
package unnamed;

import android.util.Log;

/**
 * Holds no fields, so nothing here depends on prior calls.
 */
public class LightModelCatalog {

   /**
    * True only for codes 243 and 259. getProjectName(int) maps this pair to one name, and the same
    * pair appears in several of the negative predicates below, so a further variant of the same
    * device has to be added to each list.
    */
   public static boolean isSupportRGBW(int projectCode) {
      return projectCode == 243 || projectCode == 259;
   }

   /**
    * Negative sense: true means the feature is absent, so callers must invert it to enable the
    * feature. It is true for five codes: the 243/259 pair plus 217, 219 and 256. For example, 217
    * returns true and 215 returns false.
    */
   public static boolean isNotSupportDIY(int projectCode) {
      return projectCode == 243 || projectCode == 217 || projectCode == 219 || projectCode == 259 || projectCode == 256;
   }

   /**
    * True for seven codes: 57, 109, 63, 94, 92, 243 and 259. This is the same set that
    * isNotSupportPicker checks, so the two methods must be edited together or their answers will
    * differ for the changed code.
    */
   public static boolean isNotSupportRGB(int projectCode) {
      return projectCode == 57 // RGB18(II)
            || projectCode == 109
            || projectCode == 63 // RP19C
            || projectCode == 94 // RL45C
            || projectCode == 92 // RP19C-2
            || projectCode == 243 || projectCode == 259;
   }

   /**
    * Tests exactly the same seven codes, in the same order, as isNotSupportRGB.
    */
   public static boolean isNotSupportPicker(int projectCode) {
      return projectCode == 57 || projectCode == 109 || projectCode == 63 || projectCode == 94 || projectCode == 92 || projectCode == 243 || projectCode == 259;
   }

   /**
    * Only code 61 returns true. getProjectName(int) has no case for 61 and returns an empty string
    * for it, while getSubDeviceStyle does give 61 a name.
    */
   public static boolean isDoubleLight(int projectCode) {
      return projectCode == 61;
   }

   /**
    * Looks up a display name by switch. Any code without a case, including 0 and negatives, falls
    * to the default empty string, so callers should test isEmpty rather than null. Later variants
    * of a model share the base name here: 18, 43, 71 and 88 all give the same result.
    * getSubDeviceStyle instead adds -2, -3 and -4 to those codes.
    */
   public static String getProjectName(int projectId){
      // The debug log runs before the switch, so it records unknown codes too.
      Log.d("getProjectName", "type----->: "+projectId);
      switch(projectId){
         case 8:
            return "RGB1";
         case 14:
            return "SL90";
         case 18:
            return "RGB1200";
         case 21:
            return "RGB C80";
         case 22:
            return "CB60 RGB";
         case 24:
            return "Apollo 150D";
         case 25:
            return "MS60C";
         case 26:
            return "BH-30S RGB";
         case 28:
            return "CB200B";
         case 30:
            return "MS60B";
         case 31:
            return "CB60B";
         case 32:
            return "TL60 RGB";
         case 34:
            return "SL90 Pro";
         case 40:
            return "RGB62";
         case 42:
            return "BH-30S RGB";
         case 43:
            return "RGB1200";
         case 47:
            return "CB300B";
         case 49:
            return "CB100C";
         case 50:
            return "TL120C";
         case 53:
            return "FS230 5600K";
         case 54:
            return "FS150 5600K";
         case 55:
            return "FS230B";
         case 58:
            return "AS600B";
         case 59:
            return "TL60 RGB";
         case 60:
            return "PL60C";
         case 63:
            return "RP19C";
         case 64:
            return "TL97C";
         case 65:
            return "VL67C";
         case 66:
            return "HS60B";
         case 67:
            return "TL40";
         case 68:
            return "Q200";
         case 69:
            return "TL21C";
         case 71:
            return "RGB1200";
         case 72:
            return "RP18B PRO";
         case 73:
            return "MS150C";
         case 74:
            return "CB200C";
         case 75:
            return "FS150C";
         case 77:
            return "RL45B";
         case 78:
            return "MS60";
         case 79:
            return "MS150";
         case 80:
            return "CB200";
         case 81:
            return "CB300";
         case 82:
            return "CB300C";
         case 83:
            return "AP150C-2";
         case 84:
            return "CB120B";
         case 85:
            return "RGB2";
         case 86:
            return "TL40";
         case 87:
            return "T100C";
         case 88:
            return "RGB1200";
         case 89:
            return "A19C(E26)";
         case 90:
            return "BH20C";
         case 91:
            return "HS60C";
         case 92:
            return "RP19C-2";
         case 96:
            return "TL98C";
         case 100:
            return "VL67B";
         case 101:
            return "TL120C";
         case 102:
            return "AP100C";
         case 103:
            return "CB200B PRO";
         case 104:
            return "RB12B";
         case 105:
            return "HS200C";
         case 106:
            return "HB80C";
         case 107:
            return "FS300C";
         case 108:
            return "FL100C";
         case 109:
            return "RGB18(II)";
         case 110:
            return "AS600B";
         case 113:
            return "PS099S";
         case 114:
            return "Q6";
         case 208:
            return "HS60C PRO";
         case 209:
            return "FS600C";
         case 214:
            return "AS600C";
         case 215:
            return "AF200C";
         case 217:
            return "AP300C";
         case 218:
            return "TL97C";
         case 219:
            return "AP600C";
         case 220:
            return "HS200C";
         case 221:
            return "FS600B";
         case 222:
            return "HS200B";
         case 223:
            return "HB80C";
         case 224:
            return "FS300B";
         case 225:
            return "CB300C";
         case 226:
            return "FS600C";
         case 227:
            return "FS600B";
         case 228:
            return "HB60B";
         case 229:
            return "FS230C";
         case 230:
            return "FS60B";
         case 231:
            return "FS100B";
         case 232:
            return "AS1200B";
         case 233:
            return "LP40S";
         case 234:
            return "CB300C";
         case 235:
            return "Q120";
         case 236:
            return "CB300C";
         case 237:
            return "PS099U";
         case 239:
            return "CT90C";
         case 240:
            return "Q4Pro";
         case 241:
            return "FS60C";
         case 242:
            return "FS100C";
         // Codes 243 and 259 fall through to one return and so show the same name.
         // getSubDeviceStyle keeps them apart by giving 259 a -2 suffix.
         case 243:
         case 259:
            return "FL12C";
         case 244:
            return "BP300S";
         case 245:
            return "NL480S";
         case 246:
            return "NL660S";
         case 247:
            return "NL192SAI";
         case 248:
            return "NL116SAI";
         case 249:
            return "BP66S";
         case 250:
            return "R06S";
         case 251:
            return "GC22B";
         case 252:
            return "GC31B";
         case 253:
            return "GC22C";
         case 254:
            return "GC31C";
         case 255:
            return "HB200C";
         case 256:
            return "AS1200C";
         case 257:
            return "HB60C";
         case 258:
            return "M30";
         case 260:
            return "AS100C";
         case 261:
            return "RGB660 III";
         case 262:
            return "FS80C";
         case 263:
            return "FS120C";
         case 264:
            return "HB80C";
         case 265:
            return "HB80B";
         case 266:
            return "FS80C";
         case 267:
            return "GS15B";
         // The fallback is an empty string, not null, so string concatenation or equals on the
         // result does not throw.
         default:
            return "";
      }
   }

   /**
    * Exact, case-sensitive equality against nine names. Because equals is called on each literal,
    * a null code returns false instead of throwing. Unlike the substring tests in
    * getSubDeviceStyle type 3, a code carrying any extra text returns false. One of the names that
    * branch can return is not in this list.
    */
   public static boolean isRGBOther(String code){
      return "RGB480".equals(code) || "RGB530".equals(code) || "RGB660".equals(code) || "RGB530 PRO".equals(code) || "RGB660 PRO".equals(code) || "RGB-P200".equals(code) || "RGB450".equals(code) || "RGB650".equals(code) || "RGB660 PRO II".equals(code);
   }

   /**
    * Deny-list form: true for every code except the 27 listed. Unknown and newly added codes
    * therefore get master control by default. For example, 243 returns true and 217 returns false.
    * To withdraw the feature from a device, its code must be added here.
    */
   public static boolean isSupportChannelMasterControl(final int projectId) {
      return projectId != 217
            && projectId != 219
            && projectId != 18
            && projectId != 43
            && projectId != 71
            && projectId != 88
            && projectId != 60
            && projectId != 119
            && projectId != 66
            && projectId != 26
            && projectId != 42
            && projectId != 21
            && projectId != 85
            && projectId != 8
            && projectId != 102
            && projectId != 83
            && projectId != 204
            && projectId != 118
            && projectId != 117
            && projectId != 116
            && projectId != 14
            && projectId != 34
            && projectId != 202
            && projectId != 108
            && projectId != 58
            && projectId != 110
            && projectId != 214;
   }

   /**
    * Returns false for every input, so no code is reported as lacking light-source matching.
    */
   public static boolean isNotSupportLightSourceMatch(final int projectId) {
      return false;
   }

   /**
    * True only for the 243/259 pair. The parameter is named type but uses the same integer code
    * space as the other predicates.
    */
   public static boolean isNotSupportLightSourceLib(int type) {
      return type == 243 || type == 259;
   }

   /**
    * Deny-list of seven codes: 214, 243, 244, 249, 250, 259 and 256. Any other code, including an
    * unknown one, returns true. For example, 244 gives false and 245 gives true.
    */
   public static boolean isSupportMusicFx(final int projectId) {
      return projectId != 214 && projectId != 243 && projectId != 244 && projectId != 249 && projectId != 250 && projectId != 259 && projectId != 256;
   }

   /**
    * Same two-code set as isNotSupportLightSourceLib and isSupportRGBW, so all three answer
    * consistently only while their lists match.
    */
   public static boolean isNotSupportColorTemperatureFilm(int type) {
      return type == 243 || type == 259;
   }

   /**
    * Strips the "-2" variant suffix from advertised names by substring match. The whole input is
    * replaced by the canonical name, so "SOLDAFEN-TL97C-2 xyz" becomes "SOLDAFEN-TL97C".
    */
   public static String getNickName( String str)
   {
        // Branches are tried top to bottom and the first contained substring wins; the result is
        // the fixed literal, not a trimmed copy of the input. A null input fails every null check
        // and reaches the final return as null.
        if ( str!=null && str.contains("SOLDAFEN-RP18B PRO-2") ) {
            return "SOLDAFEN-RP18B PRO";
        } else if ( str!=null && str.contains("SOLDAFEN-RL45B-2") ) {
            return "SOLDAFEN-RL45B";
        } else if ( str!=null && str.contains("SOLDAFEN-T100C-2")) {
            return "SOLDAFEN-T100C";
        } else if ( str!=null && str.contains("SOLDAFEN-TL97C-2") ) {
            return "SOLDAFEN-TL97C";
        } else if ( str!=null && str.contains("SOLDAFEN-A19C(E26)-2") ) {
            return "SOLDAFEN-A19C(E26)";
        } else if ( str!=null && str.contains("SOLDAFEN-TL40-2") ) {
            return "SOLDAFEN-TL40";
        }else if ( str!=null && str.contains("SOLDAFEN-RP19C-2") ) {
            return "SOLDAFEN-RP19C";
        } else if ( str!=null && str.contains("SOLDAFEN-TL98C") ) {
            return "SOLDAFEN-TL98C";
        } else if ( str!=null && str.contains("SOLDAFEN-RGB18(II)-2") ) {
            return "SOLDAFEN-RGB18(II)";
        } else if ( str!=null && str.contains("SOLDAFEN-GL25C-2") ) {
            return "SOLDAFEN-GL25C";
        } else if ( str!=null && str.contains("SOLDAFEN-FL12C-2") ) {
            return "SOLDAFEN-FL12C";
        }
        if (str!=null) {
            // names starting with "NH" are returned unchanged
            str.startsWith("NH");
        }
        // Input that matches none of the patterns comes back as the same reference, and null comes
        // back as null.
        return str;
   }

   /**
    * A switch on a String compares with equals, so keys must match exactly, with no trimming or
    * case folding. Per the language, a null argument makes the switch throw NullPointerException.
    * Unmatched input returns an empty string. The keys are eight-digit numeric strings plus a few
    * model names near the end.
    */
   public static String getProjectName(String project)
   {
      switch (project) {
        // Several distinct keys map to the same name. The RGB1200 result, for example, comes from
        // five keys. A reverse lookup from name to key is therefore not unique.
        case "20200015":
          return "RGB1";
        case "20200037":
          return "SL90";
        case "20200040":
          return "AF200C";
        case "20200049":
          return "RGB1200";
        case "20210006":
          return "Apollo 150D";
        case "20210007":
          return "RGB C80";
        case "20210012":
          return "CB60 RGB";
        case "20210018":
          return "BH-30S RGB";
        case "20210034":
          return "MS60B";
        case "20210035":
          return "MS60C";
        case "20210036":
          return "TL60 RGB";
        case "20210037":
          return "CB200B";
        case "20220014":
          return "CB60B";
        case "20220016":
          return "PL60C";
        case "20220024":
          return "FL100C";
        case "20220035":
          return "MS150B";
        case "20220041":
          return "AS600B";
        case "20220043":
          return "FS150B";
        case "20220046":
          return "RP19C";
        case "20220051":
          return "CB100C";
        case "20220055":
          return "CB300B";
        case "20220057":
          return "SL90 Pro";
        case "20230022":
          return "HS60B";
        case "20230021":
          return "BH-30S RGB";
        case "20230025":
          return "RGB1200";
        case "20230029":
          return "FS150C";
        case "20230031":
          return "TL120C";
        case "20230036":
          return "AP300C";
        case "20230041":
          return "FS230C";
        case "20230042":
          return "HS60C";
        case "20230043":
          return "CB300C";
        case "20230044":
          return "CB200C";
        case "20230050":
          return "FS230 5600K";
        case "20230051":
          return "FS230B";
        case "20230052":
          return "FS150 5600K";
        case "20230054":
          return "MS150C";
        case "20230059":
          return "HS200C";
        case "20230064":
          return "TL60 RGB";
        case "20230070":
          return "AS1200B";
        case "20230080":
          return "MS60C";
        case "20230091":
          return "RGB2";
        case "20230092":
          return "RGB1200";
        case "20230093":
          return "BH20C";
        case "20230103":
          return "MS60";
        case "20230104":
          return "MS150";
        case "20230108":
          return "HB80C";
        case "20230110":
          return "CB200";
        case "20230111":
          return "CB300";
        case "20230112":
          return "CB120B";
        case "20240002":
          return "AS600C";
        case "20240003":
          return "FS600C";
        case "20240007":
          return "AP150C";
        case "20240009":
          return "FS300C";
        case "20240012":
          return "TL90C";
        case "20240014":
          return "RGB1200";
        case "20240015":
          return "AP100C";
        case "20240033":
          return "MS150C";
        case "20240037":
          return "CB200";
        case "20240042":
          return "AP600C";
        case "20240043":
          return "PL60B";
        case "20240044":
          return "AP100B";
        case "20240045":
          return "AP150B";
        case "20240047":
          return "TL120C";
        case "20240049":
          return "HB80B";
        case "20240050":
          return "HS200B";
        case "20240053":
          return "CB200B PRO";
        case "20240061":
          return "TL60 RGB";
        case "20240063":
          return "BH20C";
        case "20240064":
          return "AS600B";
        case "20240072":
          return "PL60C";
        case "20240073":
          return "SL90 Pro";
        case "20240074":
          return "CB120B";
        case "20240075":
          return "AP150C";
        case "20240076":
        // Two keys fall through to one return and give the same name.
        case "20240079":
          return "CB200B PRO";
        case "20240080":
          return "CT90C";
        case "20250003":
          return "FS300B";
        case "20250010":
          return "FS60B";
        case "20250015":
          return "FS100B";
        case "20250017":
          return "CB200C";
        case "20250018":
          return "RGB660 III";
        case "20250020":
          return "FS600B";
        case "20250024":
          return "FS300C";
        case "20250027":
          return "AS100C";
        case "20250031":
          return "MS150C";
        case "20250036":
          return "HS200C";
        case "20250038":
          return "HS200B";
        case "20250048":
          return "CB300C";
        case "20250049":
          return "FS600C";
        case "20250053":
          return "HB80C";
        case "20250066":
          return "HB60B";
        case "20250067":
          return "FS600B";
        case "20250086":
        // Both keys share the return below. Two more keys earlier in the switch yield the same
        // name, making four in all.
        case "20250104":
          return "CB300C";
        case "20250107":
          return "HB200C";
        case "20250111":
          return "FS100C";
        case "20250124":
          return "AS1200C";
        case "20250131":
          return "HB60C";
        case "20250135":
          return "FS60C";
        case "20250144":
          return "FS300C";
        case "20260047":
          return "FS80C";
        case "20260048":
          return "FS120C";
        case "20260063":
          return "HB80C";
        case "20260064":
          return "HB80B";
        case "20260079":
          return "FS80C";
        // Besides the numeric keys, a few suffixed model names are accepted and returned without
        // their "-2" or "SOLDAFEN-" part.
        case "T100C-2":
          return "T100C";
        case "TL97C-2":
          return "TL97C";
        case "SOLDAFEN-TL98C":
          return "TL98C";
        case "RP18B PRO-2":
          return "RP18B PRO";
        case "RGB18(II)-2":
          return "RGB18(II)";
        case "RL45B-2":
          return "RL45B";
        default:
          return "";
      }
   }

   /**
    * The integer type selects a case. Types 1, 2, 3, 6, 7 and 13 also examine the code string;
    * every other type ignores it. Unlike getProjectName(int), later variants keep distinct
    * suffixed styles: type 18 gives the base name, 43 adds -2, 71 adds -3 and 88 adds -4. Types
    * without a case return an empty string.
    */
   public static String getSubDeviceStyle(int type, String code)
   {
      switch (type) {
         case 1:
            // Guarded against null. A null code, or one without the substring, falls through to
            // the default style on the next line.
            if (null!=code&&code.contains("RP18-P")) {
               return "RP18-P";
            }
            return "SRP18C";
         case 2:
            // Only null gets the default. Any non-null code, even an empty one, is returned
            // unchanged as the style.
            if (null==code) {
               return "NL140D";
            } else {
               return code;
            }
         case 3:
            // The tests run from longest to shortest name because contains on a shorter name also
            // matches a longer one. A code holding the PRO name would be caught by the plain-name
            // test on the next check and lose its PRO part if the order were swapped. The same
            // ordering applies to the 530 pair below.
            if (code.contains("RGB660 PRO")) {
               return "RGB660 PRO";
            }
            if (code.contains("RGB660")) {
               return "RGB660";
            }
            if (code.contains("RGB530 PRO")) {
               return "RGB530 PRO";
            }
            if (code.contains("RGB530")) {
               return "RGB530";
            }
            if (code.contains("RGB-P280")) {
               return "RGB-P280";
            }
            if (code.contains("RGB-P200")) {
               return "RGB-P200";
            }
            if (code.contains("RGB450")) {
               return "RGB450";
            }
            if (code.contains("RGB650")) {
               return "RGB650";
            }
            // Reached when none of the eight substrings occurs in the code; that model is the
            // catch-all.
            return "RGB480";
         case 4:
            return "GL1";
         case 5:
            return "RGB176";
         case 6:
            // A code containing the two letters anywhere is returned whole, not trimmed to a model
            // name. Null or a code without them maps to the fixed OTHER style.
            if (null!=code&&code.contains("SL")) {
               return code;
            } else {
               return "SL-OTHER";
            }
         case 7:
         // Types 7 and 13 share one branch, so they always yield the same style for the same code.
         case 13:
            if (null!=code&&code.contains("SNL")) {
               // The three known sizes are reduced to their bare name, dropping any surrounding
               // text. Any other code containing the prefix is returned whole, for example a size
               // not among these three.
               if (code.contains("SNL960")) {
                  return "SNL960";
               }
               if (code.contains("SNL1320")) {
                  return "SNL1320";
               }
               if (code.contains("SNL1920")) {
                  return "SNL1920";
               }
               return code;
            }
            // Reached for a null code or one lacking the prefix.
            return "SNL-OTHER";
         // From here on, each type maps to a fixed style and the code argument is not read. Where
         // getProjectName(int) has the same number, the name often matches except for a variant
         // suffix.
         case 8:
            return "RGB1";
         case 9:
            return "RGB18";
         case 10:
            return "ZRP";
         case 11:
            return "RGB190";
         case 12:
            return "RGB960";
         case 14:
            return "SL90";
         case 15:
            return "RGB140";
         case 16:
            return "RGB168";
         case 17:
            return "ZK-RY";
         case 18:
            return "RGB1200";
         case 19:
            return "CL124-RGB";
         case 20:
            return "RGB176 A1";
         case 21:
            return "RGB C80";
         case 22:
            return "CB60 RGB";
         case 23:
            return "ER1";
         case 24:
            return "Apollo 150D";
         case 25:
            return "MS60C";
         case 26:
          return "BH-30S RGB";
         case 27:
            return "X2";
         case 28:
            return "CB200B";
         case 29:
            return "RGB-P280";
         case 30:
            return "MS60B";
         case 31:
            return "CB60B";
         case 32:
            return "TL60 RGB";
         case 33:
            return "GL1 PRO";
         case 34:
            return "SL90 Pro";
         case 35:
            return "DL200";
         case 36:
            return "GM16";
         case 37:
            return "FS150B";
         case 38:
            return "MS150B";
         case 39:
            return "GL1C";
         case 40:
            return "RGB62";
         case 41:
            return "DL300";
         case 42:
            // The suffix separates this code from type 26. getProjectName(int) returns the same
            // unsuffixed name for both 26 and 42.
            return "BH-30S RGB-2";
         case 43:
            return "RGB1200-2";
         case 44:
            return "T100C";
         case 45:
            return "A19C 220V";
         case 46:
            return "A19C(E26)";
         case 47:
            return "CB300B";
         case 48:
            return "R360";
         case 49:
            return "CB100C";
         case 50:
            return "TL120C";
         case 51:
            return "RP18B PRO";
         case 52:
            return "RL45B";
         case 53:
            return "FS230 5600K";
         case 54:
            return "FS150 5600K";
         case 55:
            return "FS230B";
         case 56:
            return "CL124 RGB(II)";
         case 57:
            return "RGB18(II)";
         case 58:
            return "AS600B";
         case 59:
            return "TL60 RGB-2";
         case 60:
            return "PL60C";
         case 61:
            return "BH40C";
         case 62:
            return "GR18C";
         case 63:
            return "RP19C";
         case 64:
            return "TL97C";
         case 65:
            return "VL67C";
         case 66:
            return "HS60B";
         case 67:
            return "TL40";
         case 68:
            return "Q200";
         case 69:
            return "TL21C";
         case 70:
            return "MS60C-2";
         case 71:
            return "RGB1200-3";
         case 72:
            // This suffixed value is one of the keys getProjectName(String) accepts and strips
            // back to the base name.
            return "RP18B PRO-2";
         case 73:
            return "MS150C";
         case 74:
            return "CB200C";
         case 75:
            return "FS150C";
         case 76:
            return "SRP18C";
         case 77:
            return "RL45B-2";
         case 78:
            return "MS60";
         case 79:
            return "MS150";
         case 80:
            return "CB200";
         case 81:
            return "CB300";
         case 82:
            return "CB300C";
         case 83:
            return "AP150C-2";
         case 84:
            return "CB120B";
         case 85:
            return "RGB2";
         case 86:
            return "TL40-2";
         case 87:
            return "T100C-2";
         case 88:
            return "RGB1200-4";
         case 89:
            return "A19C(E26)-2";
         case 90:
            return "BH20C";
         case 91:
            return "HS60C";
         case 92:
            return "RP19C-2";
         case 93:
            return "DL400";
         case 94:
            return "RL45C";
         case 95:
            return "TL90C";
         case 96:
            return "TL98C";
         case 97:
            return "GL25C";
         case 98:
            return "MS150C-2";
         case 99:
            return "CB200-2";
         case 100:
            return "VL67B";
         case 101:
            return "TL120C-2";
         case 102:
            return "AP100C";
         case 103:
            return "CB200B PRO";
         case 104:
            return "RB12B";
         case 105:
            return "HS200C";
         case 106:
            return "HB80C";
         case 107:
            return "FS300C";
         case 108:
            return "FL100C";
         case 109:
            return "RGB18(II)-2";
         case 110:
            return "AS600B-2";
         case 111:
            return "GL25C-2";
         case 112:
            return "BH20C-2";
         case 113:
            return "PS099S";
         case 114:
            return "Q6";
         case 115:
            return "TL60 RGB-3";
         case 116:
            return "PL60B";
         case 117:
            return "AP100B";
         case 118:
            return "AP150B";
         case 119:
            return "PL60C-2";
         case 200:
            return "HS200B";
         case 201:
            return "CB120B-2";
         case 202:
            return "SL90 Pro-2";
         case 203:
            return "CB200B Pro-2";
         case 204:
            return "AP150C-3";
         case 205:
            return "RH100B";
         case 206:
            return "HB80B";
         case 207:
            return "CB200B Pro-3";
         case 208:
            return "HS60C PRO";
         case 209:
            return "FS600C";
         case 210:
            return "FS300C";
         case 211:
            return "CB200C";
         case 212:
            return "PS050S";
         case 213:
            return "PS150S";
         case 214:
            return "AS600C";
         case 215:
            return "AF200C";
         case 216:
            return "MS150C-3";
         case 217:
            return "AP300C";
         case 218:
            return "TL97C-2";
         case 219:
            return "AP600C";
         case 220:
            return "HS200C-2";
         case 221:
            return "FS600B";
         case 222:
            return "HS200B-2";
         case 223:
            return "HB80C-2";
         case 224:
            return "FS300B";
         case 225:
            return "CB300C-2";
         case 226:
            return "FS600C-2";
         case 227:
            return "FS600B-2";
         case 228:
            return "HB60B";
         case 229:
            return "FS230C";
         case 230:
            return "FS60B";
         case 231:
            return "FS100B";
         case 232:
            return "AS1200B";
         case 233:
            return "LP40S";
         case 234:
            return "CB300C-3";
         case 235:
            return "Q120";
         case 236:
            return "CB300C-4";
         case 237:
            return "PS099U";
         case 238:
            return "FS300C-3";
         case 239:
            return "CT90C";
         case 240:
            return "Q4Pro";
         case 241:
            return "FS60C";
         case 242:
            return "FS100C";
         case 243:
            return "FL12C";
         case 244:
            return "BP300S";
         case 245:
            return "NL480S";
         case 246:
            return "NL660S";
         case 247:
            return "NL192SAI";
         case 248:
            return "NL116SAI";
         case 249:
            return "BP66S";
         case 250:
            return "R06S";
         case 251:
            return "GC22B";
         case 252:
            return "GC31B";
         case 253:
            return "GC22C";
         case 254:
            return "GC31C";
         case 255:
            return "HB200C";
         case 256:
            return "AS1200C";
         case 257:
            return "HB60C";
         case 258:
            return "M30";
         case 259:
            // Type 259 gets a -2 suffix here, while getProjectName(int) returns the same name for
            // 243 and 259. That is the only place the pair is told apart.
            return "FL12C-2";
         case 260:
            return "AS100C";
         case 261:
            return "RGB660 III";
         case 262:
            return "FS80C";
         case 263:
            return "FS120C";
         case 264:
            return "HB80C-3";
         case 265:
            return "HB80B-2";
         case 266:
            return "FS80C-2";
         case 267:
            return "GS15B";
          // Types with no case, such as 120 through 199 and anything above 267, give an empty
          // string.
          default:
          return "";
      }
   }

}
