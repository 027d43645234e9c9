package unnamed;

/**
 * Language pair that the floating bubble read from the stored settings on its last tap.
 */
public class LangConfig {

    public static String fromLang;
    public static String toLang;
}
