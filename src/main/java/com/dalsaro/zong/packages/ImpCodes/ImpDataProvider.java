package com.dalsaro.zong.packages.ImpCodes;

/**
 * One important code and the label that says what it does.
 */
public class ImpDataProvider {

    private String code;
    private String label;

    public ImpDataProvider(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
