package store;

import com.tms.tada.service.object.TmsPrice;

/**
 * Holds the final bill of the case being paid; a failed payment call clears it.
 */
public final class PriceStore {

    public TmsPrice result;

    public void setResult(TmsPrice result) {
        this.result = result;
    }
}
