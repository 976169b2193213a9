/*
 * Holds the Context, an AppSession instance and a RequestLimiter built with 10 for the news
 * callbacks. It also declares the two method-less listener types those callbacks store. The shown
 * callbacks use only its context.
 */
package app.news;

import android.content.Context;

import limit.RequestLimiter;

import session.AppSession;

public final class NewsRepository {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public interface NewsListListener {
    }

    public interface NewsContentListener {
    }

    public final Context context;
    public final RequestLimiter cache;
    public final AppSession store;

    public NewsRepository(Context context) {
        this.context = context;
        this.store = AppSession.getInstance();
        this.cache = new RequestLimiter(10);
    }
}
