package app.profile;

/** The receipt form's values: name, e-mail, address and whether it is the chosen one. */
public class FormImpl {
    public String name;
    public String email;
    public String address;
    public boolean checked;
}
