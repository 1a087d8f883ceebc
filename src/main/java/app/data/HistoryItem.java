/*
 * Plain holder for one history row, filled field by field by HistoryDbHelper's queries. All fields
 * are public; id, createdDate and historyType have setters but no getters, so readers use the
 * fields directly.
 */
package app.data;

public class HistoryItem {
    public int id;

    public String inputText,translateText,fromLanguage,toLanguage;
    /**
     * The value insertHistory stored in created_date, read back as a long.
     */
    public long createdDate;
    public int historyType;

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }


    public String getInputText() {
        return inputText;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setFromLanguage(String fromLanguage) {
        this.fromLanguage = fromLanguage;
    }
}
