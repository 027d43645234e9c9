package camera.translate.lang.models.json;

/**
 * One translation in the service's reply, read by Gson.
 */
public class TranslateObject {

    public String text;

    public String getText() {
        return text;
    }
}
