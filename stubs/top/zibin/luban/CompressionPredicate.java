/*
 * Stand-in for top.zibin.luban.CompressionPredicate (Luban), which no registry serves: says
 * whether the image at path is to be compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
