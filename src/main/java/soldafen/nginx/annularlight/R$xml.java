/*
 * Holds three int values, one per XML resource name, numbered consecutively.
 */
package soldafen.nginx.annularlight;

public final class R$xml {
   public static int file_paths = 2132017152;
   public static int network_security_config = 2132017153;
   public static int nfc_tech_filter = 2132017154;

   private R$xml() {}
}
