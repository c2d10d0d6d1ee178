/*
 * Turns a decimal string into a number by deleting every dot rather than by scaling.
 */
package com.ralrevel.lib_common.utils;

import android.text.TextUtils;

public class NumberUtils {
    /**
     * 去掉数字字符串中的小数点后转为数字,如 "200.00" 转为 20000
     * @param number 数字字符串
     * @return 转换后的数字,空字符串返回0
     */
    public static double getNumber(String number){
        if (TextUtils.isEmpty(number)){
            return 0;
        }
        String resultNumber = "";
        if (number.contains(".")){
            // Splitting on a literal dot and rejoining removes every dot. So "200.00" becomes
            // 20000, "200.5" becomes 2005 and "1.2.3" becomes 123, which means the result depends
            // on how many decimals the input has.
            String[] splitNumber = number.split("[.]");
            for (int i=0;i<splitNumber.length;i++){
                resultNumber += splitNumber[i];
            }
        } else {
            resultNumber = number;
        }
        // If the text is still not numeric once the dots are removed, Double.parseDouble throws
        // NumberFormatException.
        return Double.parseDouble(resultNumber);
    }

}
