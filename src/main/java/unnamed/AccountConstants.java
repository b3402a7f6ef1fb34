package unnamed;

/**
 * 账号接口常量。vtype of Login/GetVerificationCode: 2 asks for a code to reset the password
 * (the domestic endpoints take the same number as an int verifyType).
 */
public final class AccountConstants {

    public static final String VERIFICA_2 = "2";

    private AccountConstants() {
    }
}
