package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The language names the picker wheel lists.
 */
public class LangData {

    public static List<String> languages = new ArrayList<>(LanguageNames.NAMES.values());
}
