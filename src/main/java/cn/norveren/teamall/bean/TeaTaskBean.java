/*
 * Holds four strings for a task: a name, a remark, a target value and a current value.
 */
package cn.norveren.teamall.bean;

/**
 * The current tea task and how far it has come.
 */
public class TeaTaskBean {
    private String name;
    private String remark;
    /**
     * Both values are strings. Progress such as 3 of 10 needs both parsed first, then currentValue
     * / targetValue gives 30%, and a zero or missing target must be guarded.
     */
    private String targetValue;
    private String currentValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }
}
