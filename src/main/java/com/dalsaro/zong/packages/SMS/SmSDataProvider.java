/*
 * Adds nothing to GDataProvider; SMS bundles get their own type with the same six fields.
 */
package com.dalsaro.zong.packages.SMS;

import com.dalsaro.zong.packages.GInternet.GDataProvider;

public class SmSDataProvider extends GDataProvider {

    public SmSDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
