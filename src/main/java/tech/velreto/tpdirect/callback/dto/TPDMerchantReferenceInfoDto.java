/*
 * Wraps the "affiliate_codes" list from a JSON object. fromJson accepts a null object, or a
 * missing or non-array key, and both give an empty list rather than null. A JSONException raised
 * while reading an element is rethrown unchecked.
 */
package tech.velreto.tpdirect.callback.dto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TPDMerchantReferenceInfoDto {
    public final List<String> affiliateCodes;

    public TPDMerchantReferenceInfoDto(
            ArrayList<String> affiliateCodes
    ) {
        // Stores the given list itself, so later changes to the caller's ArrayList show through
        // affiliateCodes.
        this.affiliateCodes = affiliateCodes;
    }

    public static TPDMerchantReferenceInfoDto fromJson(JSONObject merchantReferenceInfoJsonObject) {
        try {
            ArrayList<String> affiliateCodes = new ArrayList<>();

            if (merchantReferenceInfoJsonObject != null) {
                JSONArray affiliateCodesJsonArray = merchantReferenceInfoJsonObject.optJSONArray("affiliate_codes");
                if (affiliateCodesJsonArray != null) {
                    for (int i = 0; i < affiliateCodesJsonArray.length(); i++) {
                        // Elements are added in array order, so order and duplicates are kept as
                        // received.
                        affiliateCodes.add(affiliateCodesJsonArray.getString(i));
                    }
                }
            }

            return new TPDMerchantReferenceInfoDto(affiliateCodes);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String toString() {
        return "TPDMerchantReferenceInfo{" +
                "affiliateCodes=" + affiliateCodes +
                '}';
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
