package unnamed;

/**
 * Hides most of a phone number or email on screen: "13812345678" shows as "138****5678",
 * "alice@example.com" as "al****@example.com".
 */
public class MaskUtils {

    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, phone.length() > 7 ? 3 : 0) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String keep = email.substring(0, Math.min(2, at));
        return keep + "****" + email.substring(at);
    }
}
