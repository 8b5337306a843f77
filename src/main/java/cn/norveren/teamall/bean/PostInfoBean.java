/*
 * Holds an order's tracking answer: a state string plus a list of trace entries, each carrying
 * only its acceptStation text.
 */
package cn.norveren.teamall.bean;

import java.util.List;

/**
 * Logistics of an order; state "0" none yet, "3" signed for.
 */
public class PostInfoBean {
    private String state;
    /**
     * The list stays null until set, and the getter returns this same list, so whoever reads it
     * must handle null or empty traces.
     */
    private List<TracesBean> traces;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public static class TracesBean {
        private String acceptStation;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
