package app.model;

/**
 * A plain class without Gson annotations or Serializable. Gson sends its fields as a report.
 */
public class SimpleItem {
    private int id;
    private String name;
    private String thumb;
    private String year;
    private String isFeatured;

    public SimpleItem(int id, String name, String thumb , String year , String isFeatured){
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.year = year;
        this.isFeatured = isFeatured;
    }
}
