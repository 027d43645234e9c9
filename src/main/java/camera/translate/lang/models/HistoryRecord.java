package camera.translate.lang.models;

/**
 * One translation as it is stored: when it was made, both texts and languages, the picture it
 * came from, whether it is a favourite (isFav 1) and how it was entered (type).
 */
public class HistoryRecord {

    public Long id;
    public long date;
    public String from_text;
    public String to_text;
    public String from_language;
    public String to_language;
    public String file_path;
    public int isFav;
    public int type;

    public HistoryRecord(Long id, long date, String from_text, String to_text, String from_language,
                         String to_language, String file_path, int isFav, int type) {
        this(date, from_text, to_text, from_language, to_language, file_path, isFav, type);
        this.id = id;
    }

    public HistoryRecord(long date, String from_text, String to_text, String from_language,
                         String to_language, String file_path, int isFav, int type) {
        this.date = date;
        this.from_text = from_text;
        this.to_text = to_text;
        this.from_language = from_language;
        this.to_language = to_language;
        this.file_path = file_path;
        this.isFav = isFav;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFrom_text() {
        return from_text;
    }

    public String getTo_text() {
        return to_text;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
