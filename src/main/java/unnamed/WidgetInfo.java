/*
 * A plain mutable holder for one widget's position: an id, a shlok count, chapter and verse
 * numbers, and a language tag. Each value has its own getter and setter, except the language tag,
 * which can only be set.
 */
package unnamed;

/**
 * One row of table widget1: the shlok a home-screen widget shows, 1-based.
 */
public class WidgetInfo {
    private int id;
    private int shlokCount;
    private int adhyayNo;
    private int shlokNo;
    private String langType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShlokCount() {
        return shlokCount;
    }

    public void setShlokCount(int shlokCount) {
        this.shlokCount = shlokCount;
    }

    public int getAdhyayNo() {
        return adhyayNo;
    }

    public void setAdhyayNo(int adhyayNo) {
        this.adhyayNo = adhyayNo;
    }

    public int getShlokNo() {
        return shlokNo;
    }

    public void setShlokNo(int shlokNo) {
        this.shlokNo = shlokNo;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }
}
