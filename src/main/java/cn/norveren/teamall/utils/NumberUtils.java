/*
 * Reformats a numeric string with the default locale's NumberFormat, e.g. "1234.5" becomes
 * "1,234.5" under US rules. Empty or unparsable input comes back unchanged.
 */
package cn.norveren.teamall.utils;

import java.text.NumberFormat;

public class NumberUtils {
    public static String format(String sNum)
    {
        if(StringUtils.isEmpty(sNum))
            return sNum;

        double dNum;
        try {
            dNum = Double.parseDouble(sNum);
        }catch (Exception ex){
            return sNum;
        }

        //new一个数字格式化对象
        NumberFormat nf = NumberFormat.getInstance();
        return nf.format(dNum);
    }
}
