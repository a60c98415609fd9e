/*
 * Models one page of a tour list: the page count, a total kept as text, and a list of ListBean
 * entries. Each entry is a set of text fields with getters, setters and a readable toString. No
 * field carries @SerializedName, so under a field-name based mapper such as Gson each JSON key
 * must match the underscored field name, for example page_total or photo_num.
 */
package com.pi.pilot.go.event;

import java.io.Serializable;
import java.util.List;

public class PitourBean {

    /**
     * page_total is an int while total is a String, so the total stays text and the caller must
     * parse it before doing arithmetic.
     */
    private int page_total;
    private String total;
    /**
     * May be null until set. toString prints it through List.toString, which calls each
     * ListBean.toString.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_total() {
        return page_total;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PitourBean{" +
                "list=" + list +
                ", page_total=" + page_total +
                ", total='" + total + '\'' +
                '}';
    }

    /**
     * Only the nested entry implements Serializable; PitourBean itself does not. Single entries
     * can therefore be serialized, but the page object cannot.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String title;
        /**
         * Every field, including counts such as photo_num, is a String and is returned unparsed.
         */
        private String photo_num;
        private String created_at;
        private String make_status;
        private String make_message;
        private String thumbnail;
        private String url;

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getMake_message() {
            return make_message;
        }

        public String getMake_status() {
            return make_status;
        }

        public String getPhoto_num() {
            return photo_num;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMake_message(String make_message) {
            this.make_message = make_message;
        }

        public void setMake_status(String make_status) {
            this.make_status = make_status;
        }

        public void setPhoto_num(String photo_num) {
            this.photo_num = photo_num;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // String values are wrapped in single quotes, so a null field shows as 'null'.
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", photo_num='" + photo_num + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", make_status='" + make_status + '\'' +
                    ", make_message='" + make_message + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
