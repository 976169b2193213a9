package item;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of GET Activity/List. type "1" or "2" picks the tab it is listed under.
 */
public final class NewsItem {
    @SerializedName("activity_id")
    private String activityId;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;

    public String getActivityId() {
        return activityId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
