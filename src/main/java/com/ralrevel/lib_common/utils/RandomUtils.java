/*
 * Produces random short codes and integers. The code generators draw each character from a fixed
 * alphabet using one shared SecureRandom. randomFinalQuick chains randomQuick, randomQuick2 and
 * randomQuick1 to build a six-character code, while randomInt uses a fresh java.util.Random.
 */
package com.ralrevel.lib_common.utils;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtils {

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public static String randomLogin(){
        String randomcode="";
        String model="0123456789abcdefghigklmnopqrstuvwxyz";
        char[] m=model.toCharArray();
        // The loop runs once, and the index is drawn from 0–25 of model, so the result is a single
        // digit or a letter up to 'p'.
        for (int j=0;j<1;j++){
            char c=m[SECURE_RANDOM.nextInt(26-0)];
            randomcode=randomcode+c;
        }
        return randomcode;
    }

    /**
     * 1-5个小写字母加上数字,共6位
     */
    public static String randomFinalQuick(){
        int i = randomQuick();
        // i letters come first, then 6-i digits. For example, i = 2 gives two letters then four
        // digits, like "kx3857", so each code has 1–5 letters and 1–5 digits.
        return randomQuick2(i)+randomQuick1(6-i);
    }
    /**
     * 1到5之间的随机数
     * @return i
     */
    private static int randomQuick(){
        // nextInt(5) yields 0–4, so the result is 1–5.
        return SECURE_RANDOM.nextInt(5)+1;
    }
    /**
     * 随机几个数字（2-9）
     */
    private static String randomQuick1(int i){
        String randomcode="";
        String model="23456789";
        char[] m=model.toCharArray();
        for (int j=0;j<i;j++){
            // The bound 8 matches the length of model, so any of its digits can be picked.
            char c=m[SECURE_RANDOM.nextInt(8-0)];
            randomcode=randomcode+c;
        }
        return randomcode;
    }
    /**
     * 随机几个小写字母（除i、l、o）
     */
    private static String randomQuick2(int i){
        String randomcode="";
        String model="abcdefghjkmnpqrstwvuxyz";
        char[] m=model.toCharArray();
        for (int j=0;j<i;j++){
            // The bound 23 matches the length of model, so any of its letters can be picked.
            char c=m[SECURE_RANDOM.nextInt(23-0)];
            randomcode=randomcode+c;
        }
        return randomcode;
    }

    public static int randomInt(int total) {
        int result = 0;
        // A new Random is created on each call. total must be positive, or nextInt throws
        // IllegalArgumentException. The result lies between 0 and total-1.
        Random random = new Random();
        int value = random.nextInt(total);
        result = value;
        return result;
    }
}
