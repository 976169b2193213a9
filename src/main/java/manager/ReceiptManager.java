package manager;

import invoice.CompanyInfo;
import invoice.DonationReceipt;
import invoice.DuplicateReceipt;
import invoice.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's three receipt settings (duplicate, triplicate, donation) as User/Info reports them;
 * the checked one is the default receipt.
 */
public final class ReceiptManager {
    private static ReceiptManager instance;

    private final List<PaymentViewModel> receipts = new ArrayList<>();
    private DuplicateReceipt duplicate;
    private CompanyInfo triplicate;
    private DonationReceipt donation;
    private final Selection session = new Selection();

    public static ReceiptManager getInstance() {
        if (instance == null) {
            instance = new ReceiptManager();
        }
        return instance;
    }

    /** Replaces the three receipt settings; the list keeps its identity for adapters built on it. */
    public void setInvoices(DuplicateReceipt duplicate, CompanyInfo triplicate, DonationReceipt donation) {
        this.duplicate = duplicate;
        this.triplicate = triplicate;
        this.donation = donation;
        receipts.clear();
        receipts.add(duplicate);
        receipts.add(triplicate);
        receipts.add(donation);
    }

    public List<PaymentViewModel> getReceipts() {
        return receipts;
    }

    public DuplicateReceipt getDuplicate() {
        return duplicate;
    }

    public CompanyInfo getTriplicate() {
        return triplicate;
    }

    public DonationReceipt getDonation() {
        return donation;
    }

    /** The checked receipt setting, or null. */
    public PaymentViewModel getPaymentViewModel() {
        for (PaymentViewModel receipt : receipts) {
            if (receipt.checked) {
                return receipt;
            }
        }
        return null;
    }

    public Selection getSession() {
        return session;
    }

    /** Which receipt setting is the default. */
    public final class Selection {
        /** Unchecks every receipt setting, before the newly saved one is marked. */
        public void clear() {
            for (PaymentViewModel receipt : receipts) {
                receipt.checked = false;
            }
        }
    }
}
