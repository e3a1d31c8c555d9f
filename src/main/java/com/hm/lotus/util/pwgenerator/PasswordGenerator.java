/*
 * Builds random passwords from up to four character sets. generPassword picks which sets to join
 * from four flags, and genPwByNum draws length characters from the joined set with a SecureRandom,
 * redrawing until a digit appears whenever the set contains digits. HasDigit performs that check
 * with a regex. randArr, collectStr and shuffleString split a count, draw characters with
 * Math.random and reorder a string; generPassword does not call them.
 */
package com.hm.lotus.util.pwgenerator;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.RandomStringUtils;

public class PasswordGenerator {
    private static String number="0123456789";
    private static String lowerChar="abcdefghijklmnopqrstuvwxyz";
    private static String upperChar="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static String specialChar="!#$%&()*+,-./'\":;<=>?@[\\]^_`{|}~";

    //生成密码用的安全随机源
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();


    public static String generPassword(boolean num,boolean lower,boolean upper,boolean special,int length){
//        数字
        if(num&&!lower&&!upper&&!special){
            return genPwByNum(1,length,number);
        }//小写
        if(lower&&!num&&!upper&&!special){
            return genPwByNum(1,length,lowerChar);
        }//大写
        if(upper&&!lower&&!num&&!special){
            return genPwByNum(1,length,upperChar);
        }//特殊
        if(special&&!lower&&!upper&&!num){
            return genPwByNum(1,length,specialChar);
        }//数字-小写
        if(num&&lower&&!upper&&!special){
            return genPwByNum(2,length,number,lowerChar);
        }//数字-大写
        if(num&&upper&&!lower&&!special){
            return genPwByNum(2,length,number,upperChar);
        }//数字-特殊
        if(num&&special&&!lower&&!upper){
            return genPwByNum(2,length,number,specialChar);
        }//小写-大写
        if(lower&&upper&&!num&&!special){
            return genPwByNum(2,length,lowerChar,upperChar);
        }//小写-特殊
        if(lower&&special&&!num&&!upper){
            return genPwByNum(2,length,lowerChar,specialChar);
        }//大写-特殊
        if(upper&&special&&!num&&!lower){
            return genPwByNum(2,length,upperChar,specialChar);
        }//数字-小写-大写
        if(num&&lower&&upper&&!special){
            return genPwByNum(3,length,number,lowerChar,upperChar);
        }//数字-小写-特殊
        if(num&&lower&&special&&!upper){
            return genPwByNum(3,length,number,lowerChar,specialChar);
        }//数字-大写-特殊
        if(num&&upper&&special&&!lower){
            return genPwByNum(3,length,number,upperChar,specialChar);
        }//小写-大写-特殊
        if(lower&&upper&&special&&!num){
            return genPwByNum(3,length,lowerChar,upperChar,specialChar);
        }//数字-小写-大写-特殊
        if(num&&lower&&upper&&special){
            return genPwByNum(4,length,number,lowerChar,upperChar,specialChar);
        }
        // Reached only when all four flags are false, since each of the fifteen branches above
        // needs at least one true flag.
        return null;
    }
    public static String genPwByNum(int num, int length, String... code){
        StringBuilder stringBuilder = new StringBuilder();
        for(String content:code){
            stringBuilder.append(content);
        }
        String content=stringBuilder.toString();

        //字符集含数字时，重新生成直到结果含数字
        String randomStr = RandomStringUtils.random(length, 0, content.length(), false, false, content.toCharArray(), SECURE_RANDOM);
        // HasDigit is tested on the joined set, not the draw: for number plus lowerChar (36
        // characters) each character is a digit with chance 10/36, so a length-8 draw lacks a
        // digit with chance (26/36)^8, about 7%, and is redrawn. Length must be at least 1 when
        // the set has digits, since an empty draw can never contain one.
        while (HasDigit(stringBuilder.toString())&&(!HasDigit(randomStr))) {
            randomStr = RandomStringUtils.random(length, 0, content.length(), false, false, content.toCharArray(), SECURE_RANDOM);
        }
        return randomStr;

    }


    //判断是否包含数
    public static boolean HasDigit(String content) {
        // Matches when any character is a decimal digit; the pattern is compiled again on each
        // call.
        String regex = ".*\\d+.*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.matches();
    }
    //把number随机拆分成size份，各份之和为number
    public static int[] randArr(int size, int number){
        int[] arr = new int[size];
        if(size==1){
            arr[0]=number;
        }else {
            int count=size;
            int m=0;
            while (count > 1){
                // Each part is at least 1 and leaves at least 1 for every remaining part. With
                // number 10 and size 3, the first draw lies in 1..8, say 4, leaving 6; the second
                // lies in 1..5, say 2; the last part takes the remaining 4.
                int col = (int) (Math.random() * (number-count+1))+1;
                arr[m++]=col;
                number=number-col;
                if(--count==1){
                    arr[m]=number;
                }
            }
        }
        for (int aArr : arr) {
            // Each part is also printed to standard output.
            System.out.println(aArr);
        }
        return arr;
    }

    //收集字符串
    public static String collectStr(int size,String code){
        StringBuilder stringBuilder=new StringBuilder();
        char chars[] = new char[size];
        for(int i=0;i<size;i++){
            // Each of the size characters is picked independently with Math.random rather than
            // SECURE_RANDOM, so repeats are allowed.
            int n=(int)(Math.random()*code.length());
            chars[i]=code.charAt(n);
        }
        for(int i=0;i<chars.length;i++){
            stringBuilder.append(chars[i]);
        }
        return stringBuilder.toString();
    }

    //交换字符串位置
    public static String shuffleString(String str){
        StringBuilder stringBuilder=new StringBuilder();
        // split("") yields one string per char, so the shuffle reorders characters; Arrays.asList
        // is fixed-size, but Collections.shuffle only swaps elements, which it allows.
        List <String> list= Arrays.asList(str.split(""));
        Collections.shuffle(list);
        for (String s:list) {
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }
}
