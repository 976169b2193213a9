package session;

import com.tms.tada.service.object.TmsPrice;

/**
 * The signed-in user's session: the token the API calls send, the profile fields loaded from
 * User/Info, and the latest price estimate.
 */
public final class AppSession {
    private static AppSession instance;

    public String token;
    public String name;
    public String phone;
    public String email;
    public String photoUrl;
    /** Reply text of the last profile picture upload. */
    public String result;
    private TmsPrice price;

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPicture(String url) {
        this.photoUrl = url;
    }

    public TmsPrice getTmsPrice() {
        return price;
    }

    public void setPrice(TmsPrice price) {
        this.price = price;
    }
}
