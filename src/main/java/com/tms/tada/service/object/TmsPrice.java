/*
 * Holds a price quote that Gson builds from JSON, with each `@SerializedName` key mapped onto a
 * field and read back through getters. `FreeItem` and `ChargeItem` hold one line each, as an item
 * name and a price, both kept as strings. `@Keep` stops the shrinker from removing or renaming
 * these members, which Gson needs because it matches fields by reflection.
 */
package com.tms.tada.service.object;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TmsPrice
{
    @SerializedName("return_flag") private Boolean success;
    @SerializedName("tms_return_id") private String priceId;
    @SerializedName("right_type") private String priceType;
    @SerializedName("service_name") private String serviceName;
    @SerializedName("free_item_list") private List<FreeItem> freeItems;
    @SerializedName("item_list") private List<ChargeItem> chargeItems;
    /**
     * This is boxed, so `getPrice` returns null when the key is missing, and unboxing that null
     * throws.
     */
    @SerializedName("amount") private Integer price;
    @SerializedName("actual_distance") private String actualDistance;

    public TmsPrice(Boolean success, String priceId, String priceType, String serviceName, List<FreeItem> freeItems, List<ChargeItem> chargeItems, Integer price, String actualDistance){
        this.success = success;
        this.priceId = priceId;
        this.priceType = priceType;
        this.serviceName = serviceName;
        this.freeItems = freeItems;
        this.chargeItems = chargeItems;
        this.price = price;
        this.actualDistance = actualDistance;
    }

    public String getActualDistance()
    {
        return actualDistance;
    }

    public List<ChargeItem> getChargeItems()
    {
        // A missing list comes back as a new empty list, so callers can iterate without a null
        // check. Items added to that empty list are not stored in this object.
        return chargeItems == null ? new ArrayList<>() : chargeItems;
    }

    public List<FreeItem> getFreeItems()
    {
        // Same null handling as `getChargeItems`: a missing free-item list is returned as a new
        // empty list.
        return freeItems == null ? new ArrayList<>() : freeItems;
    }

    public Integer getPrice()
    {
        return price;
    }

    public String getPriceId()
    {
        return priceId;
    }

    public String getPriceType()
    {
        return priceType;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public Boolean getSuccess()
    {
        return success;
    }

    final public class FreeItem
    {
        @SerializedName("item") private String itemName;
        /**
         * Each price is a string here, while the total `amount` is an integer.
         */
        @SerializedName("price") private String itemPrice;

        public final String getItemName()
        {
            return itemName;
        }

        public final String getItemPrice()
        {
            return itemPrice;
        }
    }

    final public class ChargeItem
    {
        @SerializedName("item") private String itemName;
        @SerializedName("price") private String itemPrice;

        public final String getItemName()
        {
            return itemName;
        }

        public final String getItemPrice()
        {
            return itemPrice;
        }
    }
}
