/*
 * Gson-mapped list of rewarded features, each a string key paired with a free_count.
 */
package com.ez.filemanager.main_code.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardedFeatures {

    @SerializedName("features")
    @Expose
    private List<Features> features = null;


    public List<Features> getFeatures() {
        return features;
    }

    public static class Features {

        @SerializedName("key")
        @Expose
        private String key;
        /**
         * This is a primitive int, so an absent free_count parses as 0 rather than null.
         */
        @SerializedName("free_count")
        @Expose
        private int free_count;

        public String getKey() {
            return key;
        }

        public int getFree_count() {
            return free_count;
        }
    }
}
