/*
 * Gson-mapped model of a premium settings JSON object. The features, sku_details and events arrays
 * become lists of key/value PremiumFeature pairs, SkuDetail product entries and plain strings.
 * @Expose matters only when Gson is built to exclude fields without it. Each list stays null when
 * its key is absent, so callers check before iterating.
 */
package com.ez.filemanager.MainWrapper.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiumSettings {

    @SerializedName("features")
    @Expose
    private List<PremiumFeature> features = null;
    @SerializedName("sku_details")
    @Expose
    private List<SkuDetail> skuDetails = null;
    @SerializedName("events")
    @Expose
    private List<String> events = null;

    public List<PremiumFeature> getFeatures() {
        return features;
    }

    public List<SkuDetail> getSkuDetails() {
        return skuDetails;
    }

    public List<String> getEvents() {
        return events;
    }

    public static class PremiumFeature {

        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("value")
        @Expose
        private String value;

        public PremiumFeature(String key, String value){
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

    }

    public static class SkuDetail {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("sku")
        @Expose
        private String sku;
        /**
         * Boxed Integer, so getIsDefault returns null when is_default is missing, and unboxing
         * that into an int would throw.
         */
        @SerializedName("is_default")
        @Expose
        private Integer isDefault;
        /**
         * The price is kept as the raw JSON string and never parsed here.
         */
        @SerializedName("USDPrice")
        @Expose
        private String USDPrice;

        public String getTitle() {
            return title;
        }

        public String getSku() {
            return sku;
        }

        public Integer getIsDefault() {
            return isDefault;
        }

        public String getUSDPrice() {
            return USDPrice;
        }

    }

}
