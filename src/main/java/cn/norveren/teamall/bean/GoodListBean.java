/*
 * Holds a list of goods summaries for display, each with an id, name, price text, sales count and
 * picture. The holder does no sorting, paging or checks, and the list is null until set.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class GoodListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private long id;
        private String name;
        private String price;
        /**
         * A primitive int, so a count that was never set reads 0, which cannot be told apart from
         * a true zero.
         */
        private int sale;
        private String pic;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
