/*
 * Pairs an Integer key with a text value, and gives the value to the picker library's interface as
 * the label the picker shows.
 */
package cn.norveren.teamall.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A kind of coin record, offered in the record filter.
 */
public class TransactionTypeBean implements IPickerViewData {
    /**
     * The key is an Integer, not an int, so a key left unset is null rather than 0.
     */
    private Integer key;
    private String value;

    @Override
    public String getPickerViewText() {
        return value;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
