/*
 * Groups the data of one goods detail: a ProductBean with name, price and picture, a DetailBean
 * with the album and the mobile HTML, and a list of SkuStockListBean choices. The outer class and
 * every nested class implement Serializable, and each field is a String, a primitive, a list or
 * one of these nested types, so the whole detail can go through Java serialization as one object.
 * Prices are strings in both the product and each choice, so any sum or comparison needs a parse
 * first. Nothing here links a choice back to the product or checks that the list is non-empty.
 */
package cn.norveren.teamall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDetailData implements Serializable {
    private ProductBean product;
    private DetailBean detail;
    /**
     * Null until set, and null reads differently from an empty list, so callers test both before
     * showing choices.
     */
    private List<SkuStockListBean> skuStockList;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<SkuStockListBean> getSkuStockList() {
        return skuStockList;
    }

    public void setSkuStockList(List<SkuStockListBean> skuStockList) {
        this.skuStockList = skuStockList;
    }

    public static class ProductBean implements Serializable {
        private String name;
        /**
         * Kept as the text given; nothing here checks that it is a number.
         */
        private String price;
        private String pic;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class DetailBean implements Serializable {
        private String albumPics; // picture addresses separated by ","
        /**
         * Stored as a single string; nothing here parses or cleans it.
         */
        private String detailMobileHtml;

        public String getAlbumPics() {
            return albumPics;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public String getDetailMobileHtml() {
            return detailMobileHtml;
        }

        public void setDetailMobileHtml(String detailMobileHtml) {
            this.detailMobileHtml = detailMobileHtml;
        }
    }

    /**
     * One choosable specification of the goods, with its own price.
     */
    public static class SkuStockListBean implements Serializable {
        /**
         * A primitive, so it reads 0 until set rather than null.
         */
        private long id;
        private String skuName;
        private String price;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
