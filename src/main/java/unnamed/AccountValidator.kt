/*
 * Checks login accounts and passwords with regexes and per-character tests. Every check turns null
 * into an empty string first, so null input fails instead of throwing. isValidLoginAccount accepts
 * an account that is a phone number, an email or a digit ID. The required ID length comes from
 * getSoldafenIdLength.
 */
package unnamed

/**
 * 登录账号校验规则（phone / email / 数字 ID）
 */
object AccountValidator {
    /**
     * The number must be eleven digits starting with 1, such as "13800000000", and the whole
     * string must match.
     */
    private val phonePattern = Regex("^1\\d{10}$")

    private val emailPattern = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

    private val letterPattern = Regex("[A-Za-z]")

    private val digitPattern = Regex("\\d")

    private val whitespacePattern = Regex("\\s")

    /** 统一 trim */
    @JvmStatic
    fun normalizeAccount(account: String?): String = account?.trim().orEmpty()

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone.orEmpty().matches(phonePattern)

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email.orEmpty().matches(emailPattern)

    /**
     * ID 为数字串，长度为 getSoldafenIdLength()
     */
    @JvmStatic
    fun isValidSoldafenId(soldafenId: String?): Boolean = isValidSoldafenId(soldafenId, getSoldafenIdLength())

    @JvmStatic
    fun isValidSoldafenId(soldafenId: String?, requiredLength: Int): Boolean {
        val value = soldafenId.orEmpty()
        if (value.length != requiredLength) return false
        // Only ASCII 0-9 pass. With length 6, "012345" is valid, but "12345" and "12a456" both
        // fail.
        return value.all { it in '0'..'9' }
    }

    @JvmStatic
    fun isValidLoginAccount(account: String?): Boolean {
        // This does not trim the account. Run it through normalizeAccount first, or " 123456"
        // fails all three checks.
        return isValidPhone(account) || isValidEmail(account) || isValidSoldafenId(account)
    }

    @JvmStatic
    fun getSoldafenIdLength(): Int = 6

    /** 密码需在 6-20 位之间（含收尾） */
    @JvmStatic
    fun hasValidPasswordLength(password: String?): Boolean {
        val length = password?.length ?: 0
        return length in 6..20
    }

    /**
     * 基础校验：长度 6-20，无空白字符，含字母与数字。
     */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean {
        val value = password.orEmpty()
        if (!hasValidPasswordLength(value)) return false
        if (value.contains(whitespacePattern)) return false

        val hasLetter = value.contains(letterPattern)
        if (!hasLetter) return false

        val hasDigit = value.contains(digitPattern)
        return hasDigit
    }
}
