/*
 * Wraps a single rule string, passed through its accessors unchanged.
 */
package cn.norveren.teamall.bean;

public class RuleBean {
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
