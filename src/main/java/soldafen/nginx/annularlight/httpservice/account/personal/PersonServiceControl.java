/*
 * Sends account requests for the current user. Each method puts the email of
 * App.getInstance().user under "emailName", posts it through OKHttpUtils, and handles the reply
 * later in an asynchronous callback. The lookup methods only log the server message on a 200 code
 * and drop both errors and other codes. modifyUserInfo is the only method that writes state back.
 * On a 200 reply it updates the in-memory user for three known keys, saves the pair to the
 * "annular" preferences and shows a toast.
 */
package soldafen.nginx.annularlight.httpservice.account.personal;

import android.util.Log;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.CommonParamUtil;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import com.blankj.utilcode.util.ToastUtils;
import unnamed.SpUtils2;

/**
 * Every method except modifyUserInfo is static, so only modifyUserInfo needs an instance.
 */
public class PersonServiceControl {

    //获取职业
    public static void getCity(){{
        PersonalBean personalBean = new PersonalBean();

        // App.getInstance().user must be set before this runs, because its email is read with no
        // null check.
        Map<String,Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        // post请求数据
        OKHttpUtils.build().postOkHttp(PersonManger.GET_JOB,map).setCallback(new OKHttpUtils.ResponseCallback() {
            // Network failures are ignored here, with no log and no toast.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // OKHttpUtils reads the code out of the raw response string. Any code other than
                // 200 returns without logging anything.
                if (OKHttpUtils.getRespondCode(response)== 200) {
                    String message = OKHttpUtils.getRespondMessage(response);
                    Log.e("getPersonInfo", "getPersonInfo---->" + message.toString());
                } else {
                    return;
                }
            }
        });
    }}


    //获取国家
    public static void getCountry(){
        // Posts the user's email to the GET_CITY URL and handles the reply the same way getCity
        // does.
        Map<String,Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        // post请求数据
        OKHttpUtils.build().postOkHttp(PersonManger.GET_CITY,map).setCallback(new OKHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (OKHttpUtils.getRespondCode(response)== 200) {
                    String message = OKHttpUtils.getRespondMessage(response);
                    Log.e("getPersonInfo", "getPersonInfo---->" + message.toString());
                } else {
                    return;
                }
            }
        });
    }


    /**
     * 获取个人信息
     * */
    public static PersonalBean getPersonInfo(){
        // The bean is created empty and returned once the request has been queued. The callback
        // below only logs the message.
        PersonalBean personalBean = new PersonalBean();

        Map<String,Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        // post请求数据
        OKHttpUtils.build().postOkHttp(PersonManger.GET_PERSIONAL_INFO,map).setCallback(new OKHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (OKHttpUtils.getRespondCode(response)== 200) {
                    String message = OKHttpUtils.getRespondMessage(response);
                    Log.e("getPersonInfo", "getPersonInfo---->" + message.toString());
                } else {
                    return;
                }
            }
        });

        return personalBean;
    }

    /**
     * 组装个人信息参数
     * */
    public static void setPersonInfo(String nickName,String gender,String jobId,String countryId){
        PersonalBean personalBean = new PersonalBean();

        Map<String,String>map = new HashMap<>();

        // The keys are written exactly as the server expects them, including the capitalised
        // "Gender" that modifyUserInfo also matches.
        JsonObject params=new JsonObject();
        params.addProperty("emailName", App.getInstance().user.getEmail());
        params.addProperty("nickName", nickName);
        params.addProperty("Gender", gender);
        params.addProperty("jobId", jobId);
        params.addProperty("countryId", countryId);
        // CommonParamUtil adds the shared request parameters to this same JSON object.
        CommonParamUtil.INSTANCE.addCommonParam(params);

        Log.e("setPersonInfo","setPersonInfo---->"+map.toString());
    }


    /**
     * param serves as both the request key and the preferences key. Only Gender, Birthday and
     * nickName also update the cached user. Any other key is still sent and, on success, stored.
     */
    public void modifyUserInfo(final String param,final String value){
        Map<String,Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        // If param is "emailName", this replaces the email added on the line above.
        map.put(param, value);
        OKHttpUtils.build().postOkHttp("https://app-cn.lightvendor.example/appserver/Login/ChangeUserInfo",map).setCallback(new OKHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // A transport failure shows the check_network toast, and nothing is stored.
                ToastUtils.showShort(R.string.check_network);
            }

            @Override
            public void onResponse(String response) {
                if (OKHttpUtils.getRespondCode(response) == 200) {
                    // param must not be null, or this equals call throws inside the callback.
                    if (param.equals("Gender")) {
                        App.getInstance().user.setGender(value);
                    } else if (param.equals("Birthday")) {
                        App.getInstance().user.setBirthday(value);
                    } else if (param.equals("nickName")) {
                        App.getInstance().user.setNickName(value);
                    }
                    // The value is stored under the raw param name, whichever branch above ran.
                    SpUtils2.getInstance("annular").put(param, value);
                    ToastUtils.showShort(R.string.account_modify_success);
                } else {
                    // String.valueOf turns a null server message into the text "null" instead of
                    // throwing.
                    ToastUtils.showShort(String.valueOf(OKHttpUtils.getRespondMessage(response)));
                    return;
                }
            }
        });
    }


}
