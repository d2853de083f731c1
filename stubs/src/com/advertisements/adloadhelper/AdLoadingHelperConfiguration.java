package com.advertisements.adloadhelper;

import android.content.Context;

/**
 * Stand-in for the ad library's configuration (ad services are not rebuilt here): keeps the local
 * ad config file name; the show mode and online config URL have no use without an ad service.
 */
public class AdLoadingHelperConfiguration {
    private final String localAdConfigFileName;

    private AdLoadingHelperConfiguration(String localAdConfigFileName) {
        this.localAdConfigFileName = localAdConfigFileName;
    }

    public String getLocalAdConfigFileName() {
        return localAdConfigFileName;
    }

    public static class Builder {
        private String localAdConfigFileName;

        public Builder(Context context) {
        }

        public Builder setShowAdMode(String showAdMode) {
            return this;
        }

        public Builder setLocalAdConfigFileName(String localAdConfigFileName) {
            this.localAdConfigFileName = localAdConfigFileName;
            return this;
        }

        public Builder setOnlineAdConfigUrl(String onlineAdConfigUrl) {
            return this;
        }

        public AdLoadingHelperConfiguration build() {
            return new AdLoadingHelperConfiguration(localAdConfigFileName);
        }
    }
}
