/*
 * Turns a string into a file name: its MD5 digest is read as a signed BigInteger, made
 * non-negative and written in base 36.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 获取md5值
     */
    private static byte[] getMD5(byte[] data){
        byte[] hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    public static String getMd5FileName(String input) {
        // getBytes uses the platform default charset, so the same text can yield different names
        // where that charset differs; leading zeros vanish, so name length varies.
        byte[] result = getMD5(input.getBytes());
        BigInteger bigInt = new BigInteger(result);
        String md5FileName = bigInt.abs().toString(36);// 转为36进制
        return md5FileName;
    }
}
