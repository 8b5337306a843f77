/*
 * Holds a frozenBalance string and a Gson JsonObject of per-key details, as in the sample below,
 * whose entries stay unparsed until a caller reads them.
 */
package cn.norveren.teamall.bean;

import com.google.gson.JsonObject;

public class FrozenDetailBean {

    /**
     * frozenBalance : 总冻结
     * frozenDetails : {"bitcoin":"0.1","eoc":"10","ethereum":"1"}
     */

    private String frozenBalance;
    private JsonObject frozenDetails;

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    /**
     * Returns the held JsonObject itself, so edits made through it change this bean.
     */
    public JsonObject getFrozenDetails() {
        return frozenDetails;
    }

    public void setFrozenDetails(JsonObject frozenDetails) {
        this.frozenDetails = frozenDetails;
    }
}
