/*
 * Produces a SHA1 digest of the single certificate an installed package is signed with.
 * getPackageCertificateHashBytes looks the package up with signature info and hashes only when
 * exactly one signature is present, using getMessageDigest for the digest instance. Any other case
 * returns null, while an unknown package raises NameNotFoundException to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Utilities for dealing with signatures of packages. */
@KeepForSdk
@ShowFirstParty
public class PackageSignatureHasher {

    @Deprecated
    @Nullable
    @KeepForSdk
    public static byte[] getPackageCertificateHashBytes(@NonNull Context context, @NonNull String pkgName)
            throws PackageManager.NameNotFoundException {

        PackageInfo packageInfo =
                PackageManagerProvider.packageManager(context).getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);

        // A package with no signatures or with several gets null rather than a hash of one of
        // them.
        if ((packageInfo.signatures != null && packageInfo.signatures.length == 1)) {
            MessageDigest messageDigest = getMessageDigest("SHA1");
            if (messageDigest != null) {
                byte[] input = packageInfo.signatures[0].toByteArray();
                return messageDigest.digest(input);
            }
        }
        return null;
    }

    @Nullable
    public static MessageDigest getMessageDigest(@NonNull String algorithm) {
        // Requests the algorithm up to twice, swallowing NoSuchAlgorithmException each time, so
        // callers get null instead of an exception.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }

}
