/*
 * Holds a total, a valuation and a list of TaskBatchBean rows; nothing here checks that the total
 * matches the rows.
 */
package cn.norveren.teamall.bean;

import java.util.List;

public class TaskBatchAllBean {
    private String frozenBalanceTotal;
    private String valuation;
    private List<TaskBatchBean> list;

    public String getFrozenBalanceTotal() {
        return frozenBalanceTotal;
    }

    public void setFrozenBalanceTotal(String frozenBalanceTotal) {
        this.frozenBalanceTotal = frozenBalanceTotal;
    }

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    /**
     * Returns the held list itself, null until setList runs, so edits made through it change this
     * bean.
     */
    public List<TaskBatchBean> getList() {
        return list;
    }

    public void setList(List<TaskBatchBean> list) {
        this.list = list;
    }
}
