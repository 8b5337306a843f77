/*
 * String helpers for emptiness checks, Gson serialization, fixed-decimal number strings, digit
 * extraction, date reformatting and phone masking. Most number helpers first format the value to
 * eight decimals with US symbols, so the decimal separator is a dot. They then cut the value to
 * the wanted scale with BigDecimal and drop trailing zeros.
 */
package cn.norveren.teamall.utils;

import android.text.TextUtils;

import cn.norveren.teamall.jsonbean.BaseJsonBean;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

	//判断字符串是否为空或null
	public static boolean isEmpty(String... strs){

		// Returns true as soon as any argument is null or empty; with no arguments the loop never
		// runs and the result is false.
		for (String str : strs) {
			if (TextUtils.isEmpty(str))
				return true;
		}

		return false;
	}

	/**
	 * 对象封装为Json
	 * @param jsonBean	封装对象
	 */
	public static String buildJson(BaseJsonBean jsonBean){
		return new Gson().toJson(jsonBean);
	}

	/**
	 * 长小数
	 */
	public static String getLongFloatString(String d, int len){
		// Non-numeric text throws NumberFormatException, which is not caught here.
		d = new DecimalFormat("#0.00000000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(d));
		BigDecimal mBigDecimal = new BigDecimal(d);
		// ROUND_DOWN truncates toward zero. With len 2, "2.5" becomes "2.50000000", then 2.50, and
		// stripTrailingZeros gives 2.5. Only eight decimals survive the first step, so a len above
		// 8 adds nothing.
		mBigDecimal = mBigDecimal.setScale(len, BigDecimal.ROUND_DOWN);
		mBigDecimal =  mBigDecimal.stripTrailingZeros();
		d = mBigDecimal.toPlainString();
		return d;
	}

	public static String getLongFloatString(double d, int len){
		String s = new DecimalFormat("#0.00000000", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
		return new BigDecimal(s).setScale(len, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
	}

	public static String getLongFloatString(BigDecimal bigd, int len){
		String d = new DecimalFormat("#0.00000000", DecimalFormatSymbols.getInstance(Locale.US)).format(bigd);
		return new BigDecimal(d).setScale(len, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
	}

	public static String getLongFloatStringUp(double d, int len){
		String s = new DecimalFormat("#0.00000000", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
		// ROUND_UP moves away from zero whenever a discarded digit is nonzero: 1.231 with len 2
		// becomes "1.23100000", then 1.24.
		return new BigDecimal(s).setScale(len, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * 取数字
	 */
	public static String getNumberFromString(String str){
		StringBuilder sb = new StringBuilder();

		if(str != null && !"".equals(str)){
			for(int i = 0; i < str.length(); i++){
				// Keeps every dot and ASCII digit in order and drops everything else, so
				// "abc12.5kg" gives "12.5"; several dots are all kept.
				if( '.' == str.charAt(i) || (str.charAt(i) >= '0' && str.charAt(i) <= '9')){
					sb.append(str.charAt(i));
				}
			}
		}

		return sb.toString();
	}

	public static String getLongFloatString1(double d){
		// Uses the exact binary value of d, without the eight-decimal formatting step. 0.1 becomes
		// 0.1000000000000000055..., which is truncated to 0.10000000 and stripped to 0.1.
		BigDecimal mBigDecimal = new BigDecimal(d);
		mBigDecimal = mBigDecimal.setScale(8, BigDecimal.ROUND_DOWN);
		mBigDecimal =  mBigDecimal.stripTrailingZeros();
		return mBigDecimal.toPlainString();
	}

	public static String getLongFloatString(double d){
		String f = new DecimalFormat("#0.00000000", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
		String s = new BigDecimal(f).setScale(8, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
		// Maps a result still written with eight zero decimals to "0".
		if("0.00000000".equals(s)){
			s = "0";
		}
		return s;
	}

	/**
	 * 获取可读时间
	 * @Param overdueAt
	 */
	public static String getTime(String overdueAt) {
		if(!TextUtils.isEmpty(overdueAt)) {
			// Only the first ten characters, the yyyy-MM-dd part, are parsed. substring needs at
			// least ten characters, so shorter input throws before the try.
			String subTime = overdueAt.substring(0,10);
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			try {
				Date date = dateFormat.parse(subTime);
				SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd日",Locale.CHINA);
				// Rewrites the date in the year-month-day pattern with Chinese unit characters; a
				// parse failure returns the empty string.
				return dateFormat1.format(date);
			} catch (Exception e){
				e.printStackTrace();
				return "";
			}
		}else{
			return "";
		}
	}

	/**
	 * 隐藏手机号中间5位
	 */
	public static String getHidePhone(String expectPhone) {
		// Only 11-character strings are masked: the first three and last three characters stay,
		// and the five characters at indexes 3 to 7 become asterisks. For example, "12345678901"
		// gives "123*****901". Other lengths, null or empty come back unchanged.
		if (!TextUtils.isEmpty(expectPhone) && expectPhone.length() == 11) {
			expectPhone = expectPhone.substring(0, 3) + "*****" + expectPhone.substring(8, 11);
		}
		return expectPhone;
	}


}
