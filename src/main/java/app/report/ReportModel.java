package app.report;

/** What an accident report shows: the service asked for and where. */
public class ReportModel {
    public String service;
    public String address;
}
