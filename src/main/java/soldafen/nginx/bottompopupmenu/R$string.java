/*
 * Holds the identifier of the single string resource, cancel.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$string
{
    public static int cancel;

    static
    {
        cancel = 2131820748;
    }

    private R$string()
    {
    }
}
