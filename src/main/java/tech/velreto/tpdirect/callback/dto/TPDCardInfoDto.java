/*
 * Immutable holder of card details built from a JSON object. fromJson requires "bincode" and
 * "lastfour", and getString throws JSONException if either is absent. The other keys are optional
 * and fall back to org.json defaults: an empty string for text, and -1 for "type" and "funding".
 * The checked JSONException is rethrown unchecked through sneakyThrow, so callers see it without a
 * throws clause. toString prints every field.
 */
package tech.velreto.tpdirect.callback.dto;

import org.json.JSONException;
import org.json.JSONObject;

public class TPDCardInfoDto {
    public final String bincode;
    public final String lastFour;
    public final String issuer;
    public final String issuerZhTw;
    public final String bankId;
    /**
     * Boxed, but cardType and funding are filled from int constructor parameters, so they are
     * never null; -1 means the JSON lacked the key.
     */
    public final Integer cardType;
    public final Integer funding;
    public final String level;
    public final String country;
    public final String countryCode;

    public TPDCardInfoDto(
            String bincode,
            String lastFour,
            String issuer,
            String issuerZhTw,
            String bankId,
            int cardType,
            int funding,
            String level,
            String country,
            String countryCode) {
        this.bincode = bincode;
        this.lastFour = lastFour;
        this.issuer = issuer;
        this.issuerZhTw = issuerZhTw;
        this.bankId = bankId;
        this.cardType = cardType;
        this.funding = funding;
        this.level = level;
        this.country = country;
        this.countryCode = countryCode;
    }

    public static TPDCardInfoDto fromJson(JSONObject cardInfoJsonObject) {
        try {
            // JSON keys differ from field names: "lastfour", "issuer_zh_tw", "bank_id", "type" and
            // "countrycode" feed lastFour, issuerZhTw, bankId, cardType and countryCode.
            return new TPDCardInfoDto(
                    cardInfoJsonObject.getString("bincode"),
                    cardInfoJsonObject.getString("lastfour"),
                    cardInfoJsonObject.optString("issuer"),
                    cardInfoJsonObject.optString("issuer_zh_tw"),
                    cardInfoJsonObject.optString("bank_id"),
                    cardInfoJsonObject.optInt("type", -1),
                    cardInfoJsonObject.optInt("funding", -1),
                    cardInfoJsonObject.optString("level"),
                    cardInfoJsonObject.optString("country"),
                    cardInfoJsonObject.optString("countrycode")
            );
        } catch (JSONException e) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler accept
            // that this branch ends here.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String toString() {
        return "TPDCardInfo{" +
                "bincode='" + bincode + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", issuer='" + issuer + '\'' +
                ", issuerZhTw='" + issuerZhTw + '\'' +
                ", bankId='" + bankId + '\'' +
                ", cardType=" + cardType +
                ", funding=" + funding +
                ", level='" + level + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original JSONException itself propagates
        // unchanged.
        throw (T) thrown;
    }
}
