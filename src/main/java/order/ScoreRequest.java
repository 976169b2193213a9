package order;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST Order/Score: the case, its score (1 to 5) and the user's comment.
 */
public final class ScoreRequest {
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("score")
    public final float score;
    @SerializedName("comment")
    public final String comment;

    public ScoreRequest(String orderId, float score, String comment) {
        this.orderId = orderId;
        this.score = score;
        this.comment = comment;
    }
}
