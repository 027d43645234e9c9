package unnamed;

/**
 * Language pair that the home screen read from the stored settings on its last resume.
 */
public class LanguagePrefs {

    public static String fromCode;
    public static String toCode;
}
