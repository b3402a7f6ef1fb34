/*
 * Holds the endpoint URLs for the personal-info requests. The get and change paths are built by
 * appending to one shared base, while the job and country URLs are complete literals.
 */
package soldafen.nginx.annularlight.httpservice.account.personal;

/**
 * 修改个人信息
 * */
public class PersonManger {
    public static final String PERSIONAL_BASE="https://support.lightvendor.example/Login";
    public static final String GET_PERSIONAL_INFO = PERSIONAL_BASE+"/GetUserInfo";
    public static final String SET_PERSIONAL_INFO = PERSIONAL_BASE+"/ChangeUserInfo";
    public static final String GET_JOB = "https://support.lightvendor.example/job/get";
    public static final String GET_CITY = "https://support.lightvendor.example/country/get";
}
