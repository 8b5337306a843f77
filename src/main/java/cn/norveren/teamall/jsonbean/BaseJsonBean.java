/*
 * Marker interface with no members that groups the request body beans.
 */
package cn.norveren.teamall.jsonbean;

public interface BaseJsonBean {
}
