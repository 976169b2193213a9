// Stand-in for the Facebook SDK's Graph API user (name and e-mail) handed to a login callback
// (see facebook.FacebookHelper).
package order;

public final class OrderPresenter {
    public final String name;
    public final String email;

    public OrderPresenter(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
