/*
 * Wraps a list of KaoqinFinal items in a package-access field, so code in the same package can
 * read or replace it without the accessors.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class Kaoqin1 implements Serializable {

    List<KaoqinFinal> data;


    public void setData(List<KaoqinFinal> data) {
        this.data = data;
    }

    public List<KaoqinFinal> getData() {
        return data;
    }
}
