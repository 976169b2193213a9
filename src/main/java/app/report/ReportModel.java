package app.report;

import session.AppSession;

/** What an accident report shows: the reporting user, the service asked for and where. */
public class ReportModel {
    public String name;
    public String phone;
    public String service;
    public String address;

    /** A model for the signed-in user, with the name and phone the session holds. */
    public static ReportModel getInstance() {
        AppSession session = AppSession.getInstance();
        ReportModel model = new ReportModel();
        model.name = session.userName;
        model.phone = session.phone;
        return model;
    }
}
