package com.dalsaro.zong.packages.GInternet;

/**
 * One package as the lists hold it. The price is a bare amount: the adapters and the detail
 * screens add "Rs." around it. SmSDataProvider and OfferDataProvider are the same package under
 * their sections' names.
 */
public class GDataProvider {

    private String title;
    private String detail;
    private String price;
    private String volume;
    private String validity;
    private String code;

    public GDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
