package unnamed;

/**
 * 验证码类型 (vtype of Login/GetVerificationCode). 3 asks for a code to delete the account, as
 * the domestic endpoints' verifyType 3 does.
 */
public final class VerifyTypes {

    public static final String LOGOUT = "3";

    private VerifyTypes() {
    }
}
