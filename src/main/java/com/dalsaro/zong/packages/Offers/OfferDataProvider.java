/*
 * Adds nothing to GDataProvider; an offer keeps the same six text fields under its own section's
 * type.
 */
package com.dalsaro.zong.packages.Offers;

import com.dalsaro.zong.packages.GInternet.GDataProvider;

public class OfferDataProvider extends GDataProvider {

    public OfferDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
