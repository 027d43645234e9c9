/*
 * A fixed code-to-name table filled once in a static block. LinkedHashMap keeps insertion order,
 * so LangData's list of values and LangItemSelectedListener's reverse search both see the
 * languages sorted by English name, from Arabic to Vietnamese.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Display names of the languages the app offers, by language code, in the order the wheel lists
 * them. NAMES and names are the same map.
 */
public class LanguageNames {

    /**
     * final fixes the reference, not the contents; the entries are put in the static initializer
     * below.
     */
    public static final Map<String, String> NAMES = new LinkedHashMap<>();
    public static final Map<String, String> names = NAMES;

    static {
        // 32 entries keyed by two-letter codes. Names must stay unique, since a name is mapped
        // back to its code by value and a duplicate would always yield the first code.
        NAMES.put("ar", "Arabic");
        NAMES.put("bn", "Bengali");
        NAMES.put("zh", "Chinese");
        NAMES.put("cs", "Czech");
        NAMES.put("da", "Danish");
        NAMES.put("nl", "Dutch");
        NAMES.put("en", "English");
        NAMES.put("fi", "Finnish");
        NAMES.put("fr", "French");
        NAMES.put("de", "German");
        NAMES.put("el", "Greek");
        NAMES.put("he", "Hebrew");
        NAMES.put("hi", "Hindi");
        NAMES.put("hu", "Hungarian");
        NAMES.put("id", "Indonesian");
        NAMES.put("it", "Italian");
        NAMES.put("ja", "Japanese");
        NAMES.put("ko", "Korean");
        NAMES.put("ms", "Malay");
        NAMES.put("no", "Norwegian");
        NAMES.put("fa", "Persian");
        NAMES.put("pl", "Polish");
        NAMES.put("pt", "Portuguese");
        NAMES.put("ro", "Romanian");
        NAMES.put("ru", "Russian");
        NAMES.put("es", "Spanish");
        NAMES.put("sv", "Swedish");
        NAMES.put("th", "Thai");
        NAMES.put("tr", "Turkish");
        NAMES.put("uk", "Ukrainian");
        NAMES.put("ur", "Urdu");
        NAMES.put("vi", "Vietnamese");
    }
}
