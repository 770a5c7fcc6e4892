package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * One card of the Discover tab: drawable, article URL, title and whether the title shows.
 */
public class Discovery {
    private int imgSource;
    private String url;
    private String title;
    private boolean titleVisibility;

    public Discovery(int imgSource, String url, String title, boolean titleVisibility) {
        this.imgSource = imgSource;
        this.url = url;
        this.title = title;
        this.titleVisibility = titleVisibility;
    }

    public int getImgSource() {
        return imgSource;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }
}
