package detail;

import com.google.gson.annotations.SerializedName;

/**
 * Result of GET Activity: the news title, the line under it and its text.
 */
public final class NewsDetail {
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String price;
    @SerializedName("content")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
