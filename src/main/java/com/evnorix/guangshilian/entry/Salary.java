/*
 * Salary filter response: BaseBean status plus data.list, where each ListBean has an id and a
 * title. SalaryAdapter highlights and looks up items by title, so the title is the selection key
 * and ids play no part in it.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 薪资范围(职位筛选), index/salary_list: data.list[].title。
 */
public class Salary extends BaseBean {

    /**
     * Null when data is absent; check it before calling getData().getList().
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data
     */
    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * data.list 的一项
         */
        public static class ListBean implements Serializable {

            private String id;
            private String title;

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
