package com.evnorix.guangshilian.entry;

/**
 * Response wrapper whose data holds a CVId.
 */
public class CVIdRoot extends BaseBean {

    private CVId data;

    public void setData(CVId data) {
        this.data = data;
    }

    public CVId getData() {
        return data;
    }

}
