/*
 * Formats and sums money amounts given as doubles, strings or BigDecimals into strings with two
 * decimal digits. String sums and string formatting go through BigDecimal rounded half-up to scale
 * 2, then through convertToMoney(String), which pads or cuts the fractional part. Blank inputs
 * count as zero.
 */
package com.ralrevel.lib_base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyUtil {

    public static String formatPrice(double price) {
        // DecimalFormat rounds HALF_EVEN by default, so 2.345 and 2.355 may not round the same way
        // as the HALF_UP BigDecimal paths.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    //格式化double类型
    public static String convertToMoney(double tmpData) {
        String strResult;
        DecimalFormat fmt = new DecimalFormat("0.00");
        strResult = fmt.format(tmpData);
        // The pattern already yields two decimals, so the string pass normally leaves the result
        // as it is.
        return convertToMoney(strResult);
    }

    /**
     * 将货币值的小数部分规整为两位（不足补0，超出截断），科学计数法原样返回
     *
     * @param tmpContent, 被格式化的原始内容
     * @return 格式化好的内容
     */
    public static String convertToMoney(String tmpContent) {
        String strContent;
        // Exponent notation such as "1E+3" is passed back untouched.
        if (tmpContent.contains("e") || tmpContent.contains("E")) {
            strContent = tmpContent;
        } else {
            // The text is split into two parts only when it contains a single dot, so "12.3" gives
            // left "12" and right "3", which becomes "12.30".
            if (tmpContent.split("\\.").length == 2) {
                String left = tmpContent.split("\\.")[0];
                String right = tmpContent.split("\\.")[1];
                switch (tmpContent.split("\\.")[1].length()) {
                    case 2:
                        strContent = left + "." + right;
                        break;
                    case 1:
                        strContent = left + "." + right + "0";
                        break;
                    default:
                        // Extra digits are cut, not rounded, so "1.999" becomes "1.99".
                        if (right.length() > 2) {
                            strContent = left + "." + right.substring(0, 2);
                        } else {
                            strContent = tmpContent;
                        }
                        break;
                }
            } else {
                // With no dot, "7" becomes "7.00".
                strContent = tmpContent + ".00";
            }
        }
        return strContent;
    }

    /**
     * 将一个String类型的数字加入逗号显示，(支持负数,不支持带有小数点的数字)
     */
    private static String getCommaStr(String str) {
        if (str.length() > 0) {
            String resultstr;
            // 如果该数字是负数，先去除负号
            if (str.substring(0, 1).equals("-")) {
                resultstr = str.substring(1, str.length());
            } else {
                resultstr = str;
            }
            int len = resultstr.length();
            StringBuilder sb = new StringBuilder(resultstr);
            // Commas are inserted from the right. For "123456" (len 6) they go at index 3 and then
            // 0, giving ",123,456".
            for (int i = 0; i < len / 3; i++) {
                // 每隔3位数插入逗号
                sb.insert(len - (i + 1) * 3, ",");
            }
            // When the length is a multiple of three, the loop leaves a leading comma, so it is
            // deleted here.
            if (len % 3 == 0) {
                sb.deleteCharAt(0);
            }
            return (str.substring(0, 1).equals("-")) ? ("-" + sb.toString()) : sb.toString();
        } else {
            return "";
        }
    }

    /**
     * The four amounts are added exactly as BigDecimal and then rounded half-up to two places. For
     * example, "1.005" plus "2" gives 3.005, which becomes "3.01". Non-numeric text throws
     * NumberFormatException.
     */
    public static String getSumAmmout(String amount1, String amount2, String amount3, String amount4) {
        amount1 = TextUtils.isEmpty(amount1) ? "0" : amount1;
        amount2 = TextUtils.isEmpty(amount2) ? "0" : amount2;
        amount3 = TextUtils.isEmpty(amount3) ? "0" : amount3;
        amount4 = TextUtils.isEmpty(amount4) ? "0" : amount4;
        BigDecimal sumPrice = new BigDecimal(0);
        return convertToMoney(sumPrice
                .add(new BigDecimal(amount1))
                .add(new BigDecimal(amount2))
                .add(new BigDecimal(amount3))
                .add(new BigDecimal(amount4)).setScale(2, RoundingMode.HALF_UP).toString());
    }
    /**
     * This is the same sum without rounding or formatting. The result keeps the largest scale
     * among the inputs, so "1.5" plus "2.25" gives 3.75.
     */
    public static BigDecimal getSumAmmoutBigDecimal(String amount1, String amount2, String amount3, String amount4) {
        amount1 = TextUtils.isEmpty(amount1) ? "0" : amount1;
        amount2 = TextUtils.isEmpty(amount2) ? "0" : amount2;
        amount3 = TextUtils.isEmpty(amount3) ? "0" : amount3;
        amount4 = TextUtils.isEmpty(amount4) ? "0" : amount4;
        BigDecimal sumPrice = new BigDecimal(0);
        return sumPrice
                .add(new BigDecimal(amount1))
                .add(new BigDecimal(amount2))
                .add(new BigDecimal(amount3))
                .add(new BigDecimal(amount4));
    }

    /**
     * Blank input returns "0" with no decimals, unlike the "0.00" that a numeric zero produces.
     */
    public static String formatPrice(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        BigDecimal sumPrice = new BigDecimal(0);
        return convertToMoney(sumPrice
                .add(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP).toString());
    }
    public static BigDecimal stringToBigDecimal(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return new BigDecimal(0);
        }
        // Thousands commas are removed first, so "1,234.567" parses and then rounds to 1234.57.
        String newAmount = amount.replaceAll(",", "");

        BigDecimal sumPrice = new BigDecimal(0);
        return sumPrice
                .add(new BigDecimal(newAmount)).setScale(2, RoundingMode.HALF_UP);
    }
}
