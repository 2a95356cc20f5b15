package com.galsalor.lib_common.adapter.bean;

/** One row of a list with several row types: its type and the object it shows. */
public class ItemBean {
    private int item_type;
    private Object object;

    public ItemBean() {
    }

    public ItemBean(int item_type) {
        this.item_type = item_type;
    }

    public ItemBean(int item_type, Object object) {
        this.item_type = item_type;
        this.object = object;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
