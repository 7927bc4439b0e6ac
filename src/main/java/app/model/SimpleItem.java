package app.model;

/**
 * A plain class without Gson annotations or Serializable.
 */
public class SimpleItem {
    public SimpleItem(int id, String name, String thumb , String year , String isFeatured){

    }
}
