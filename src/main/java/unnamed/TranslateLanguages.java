package unnamed;

/**
 * Source and target language of the current voice translation.
 */
public class TranslateLanguages {

    public static String source;
    public static String target;
}
