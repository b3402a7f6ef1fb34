/*
 * On API 28 and up, weighted or italic typefaces come straight from Typeface.create(base, weight,
 * italic). Typefaces built from a font family instead go through the non-public
 * Typeface.createFromFamiliesWithDefault, found by reflection. The family is wrapped in a
 * one-element array of the inherited mFontFamily class and passed with "sans-serif", -1 and -1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Api 28 and up specification of TypefaceCompatApi26Impl
 */
@RequiresApi(28)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TypefaceCompatApi28Impl extends TypefaceCompatApi26Impl
{
    @Override
    Typeface createWeightStyle(Context context, Typeface base, int weight, boolean italic)
    {
        return Typeface.create(base, weight, italic);
    }

    @Override
    protected Typeface createFromFamiliesWithDefault(Object family)
    {
        try {
            Object families = Array.newInstance(mFontFamily, 1);
            Array.set(families, 0, family);
            return (Typeface)mCreateFromFamiliesWithDefault.invoke(null, new Object[] {
                families, "sans-serif", Integer.valueOf(-1), Integer.valueOf(-1)
            });
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers need not handle checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> fontFamily)
        throws NoSuchMethodException
    {
        // The parameter types must match exactly, or NoSuchMethodException propagates to the
        // caller.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[] {
            Array.newInstance(fontFamily, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE
        });
        method.setAccessible(true);
        return method;
    }
}
