/*
 * Holds one package-visible result string and does not implement Serializable.
 */
package com.evnorix.guangshilian.entry;

public class MoneyYe {
    String result;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
