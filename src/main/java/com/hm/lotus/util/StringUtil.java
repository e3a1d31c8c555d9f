/*
 * Static helpers for a wallet app: lenient number parsing, string joining and splitting,
 * BigDecimal money and fee arithmetic, date and duration formatting, and form checks that return a
 * message. The class holds no state, and the private constructor keeps it from being instantiated.
 * Each check method returns null when the input passes and otherwise the message for the first
 * rule that fails, so the order of the branches decides which message the user sees. Several date
 * helpers take epoch seconds and multiply by 1000, while getWeek(long) and getLongWeek take
 * milliseconds. Fee helpers choose a gas limit by coin type and address, then scale the product
 * down by 10^-18.
 */
package com.hm.lotus.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.hm.lotus.R;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.WalletUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Allows zero to thirty characters from the listed punctuation, ASCII letters and digits, and
     * the CJK range, so an empty string also matches. The four-argument checkWalletName builds its
     * own local copy with the same content, which shadows this field, so changing one does not
     * change the other.
     */
    public static final String regex = "^[~`!@#%&*.?\u3001,_A-Za-z0-9\u4e00-\u9fa5]{0,30}";

    private StringUtil() {

    }

    /**
     * A parse failure is only printed and gives 0, so a caller cannot tell bad input from a real
     * "0". Long.parseLong(null) throws NumberFormatException, so null also gives 0.
     */
    public static long parseLong(String string) {
        try {
            return Long.parseLong(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes the text after the first '?', or the whole string when there is none because indexOf
     * gives -1 and -1 + 1 is 0, and splits it on '&'. The first pair that contains name anywhere
     * wins, and "name=" is then removed from it. For example, name "id" with "a?uid=5&id=7" stops
     * at "uid=5" and returns "u5". Null or empty url, or no matching pair, gives "".
     */
    public static String getValueByName(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String value = "";
        String[] strs = url.substring(url.indexOf("?") + 1).split("&");
        for (String str : strs) {
            if (str.contains(name)) {
                value = str.replace(name + "=", "");
                break;
            }
        }
        return value;
    }
    /**
     * Same rule as parseLong: bad text or null gives 0, since Integer.parseInt(null) throws
     * NumberFormatException.
     */
    public static int parseInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Double.parseDouble(null) throws NullPointerException rather than NumberFormatException, so
     * null input is not turned into 0 here; only malformed text is.
     */
    public static double parseDouble(String string) {
        try {
            return Double.parseDouble(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Like parseDouble: Float.parseFloat(null) throws NullPointerException, which this catch does
     * not cover.
     */
    public static float parsefloat(String string) {
        try {
            return Float.parseFloat(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isEmpty(String string) {
        return null == string || 0 == string.length();
    }

    /**
     * Puts flag between elements but not after the last one, so [a, b, c] with "," gives "a,b,c".
     * A null or empty list gives "", and a null element is appended as the text "null" through
     * string concatenation.
     */
    public static String listToString(List list, String flag) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    stringBuilder.append(list.get(i) + flag);
                } else {
                    stringBuilder.append(list.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Splits on newlines, drops empty lines and rejoins the rest with "\n", so "a\n\nb" becomes
     * "a\nb". String.split already removes trailing empty pieces, and a null resource throws when
     * split is called.
     */
    public static String arrayToString(String resource) {
        String[] split = resource.split("\\n");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if (i < split.length - 1) {
                if (!TextUtils.isEmpty(split[i])) {
                    stringBuilder.append(split[i] + "\n");
                }
            } else if (!TextUtils.isEmpty(split[i])) {
                stringBuilder.append(split[i]);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same line filtering as arrayToString, but the kept lines are joined with a full-width comma,
     * so "a\n\nb" gives "a，b".
     */
    public static String arrayComma(String resource) {
        String[] split = resource.split("\\n");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if (i < split.length - 1) {
                if (!TextUtils.isEmpty(split[i])) {
                    stringBuilder.append(split[i] + "，");
                }
            } else if (!TextUtils.isEmpty(split[i])) {
                stringBuilder.append(split[i]);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each character matched by "." is followed by a space, so "abc" becomes "a b c " with a
     * trailing space. Line terminators are not matched by "." and get no space.
     */
    public static String getAddSpace(String content) {
        return content.replaceAll("(.{1})", "$1 ");
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so halves that are stored slightly low
     * round down: 0.25 gives "0.3", but 0.35, stored just under 0.35, gives "0.3".
     */
    public static String formateOne(double d) {
        return new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Same exact-binary rounding as formateOne, to two places; 2.675 is stored just below 2.675
     * and gives "2.67".
     */
    public static String formate(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Goes through Double.toString so the divisor and dividend keep their short decimal form, then
     * divides to one place with half-up rounding: 10 / 3 gives 3.3. Dividing by zero throws
     * ArithmeticException, which is printed, and 0 is returned.
     */
    public static double formateNum(double d1, double d2) {
        double res = 0;
        try {
            BigDecimal b1 = new BigDecimal(Double.toString(d1));
            BigDecimal b2 = new BigDecimal(Double.toString(d2));
            res = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns true only when oldVer is found greater than newVer by comparing dot-separated
     * numeric segments from the left. Empty strings give false, while null reaches split and
     * throws. A non-numeric segment makes Integer.parseInt throw, and that is not caught here.
     */
    public static boolean compareVersions(String oldVer, String newVer) {
        String old0 = oldVer;
        String new0 = newVer;
        if (TextUtils.equals(old0, "")) {
            return false;
        }
        if (TextUtils.equals(new0, "")) {
            return false;
        }
        String[] oldArray = old0.split("\\.");
        String[] newArray = new0.split("\\.");
        // Equal segment counts: the first differing segment decides, and identical versions give
        // false, so "1.10" vs "1.9" gives true.
        if (oldArray.length == newArray.length) {
            for (int i = 0; i < oldArray.length; i++) {
                if (Integer.parseInt(oldArray[i]) > Integer.parseInt(newArray[i])) {
                    return true;
                } else if (Integer.parseInt(oldArray[i]) < Integer.parseInt(newArray[i])) {
                    return false;
                } else {
                    Integer.parseInt(oldArray[i]);
                    Integer.parseInt(newArray[i]);
                }
            }
            return false;
        } else if (oldArray.length > newArray.length) {
            for (int i = 0; i < newArray.length; i++) {
                if (Integer.parseInt(oldArray[i]) > Integer.parseInt(newArray[i])) {
                    return true;
                } else if (Integer.parseInt(oldArray[i]) < Integer.parseInt(newArray[i])) {
                    return false;
                } else if (Integer.parseInt(oldArray[i]) == Integer.parseInt(newArray[i])) {
                    // When newVer has a single segment the loop only continues and then falls to
                    // false, so "2.1" vs "2" gives false even though the extra segment is
                    // non-zero.
                    if (newArray.length == 1) {
                        continue;
                    }
                    if (i == newArray.length - 1) {
                        for (i++; i < oldArray.length; i++) {
                            if (Integer.parseInt(oldArray[i]) != 0) {
                                return true;
                            } else if (i == oldArray.length - 1) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        } else {
            for (int i = 0; i < oldArray.length; i++) {
                if (Integer.parseInt(oldArray[i]) > Integer.parseInt(newArray[i])) {
                    return true;
                } else if (Integer.parseInt(oldArray[i]) < Integer.parseInt(newArray[i])) {
                    return false;
                } else if (Integer.parseInt(oldArray[i]) == Integer.parseInt(newArray[i])) {
                    if (oldArray.length == 1) {
                        continue;
                    }
                    if (i == oldArray.length - 1) {
                        return false;
                    }
                }
            }
            return false;
        }
    }


    /**
     * Multiplies exactly with BigDecimal, then formats the double result with at least one integer
     * digit and exactly two decimals, so "2" and "1.5" give "3.00". DecimalFormat rounds half-even
     * by default. Any parse error or null input is caught and gives "".
     */
    public static String multiply(String str1, String str2) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            BigDecimal mul = new BigDecimal(str1).multiply(new BigDecimal(str2));
            return decimalFormat.format(mul.doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Scales a decimal amount by 10^8 and cuts off the fractional part without rounding. For
     * example, "0.123456789" times 1.0E8 is 12345678.90, and splitting on '.' keeps "12345678";
     * "1" gives "100000000". A non-numeric value throws NumberFormatException.
     */
    public static String setValue(String value) {
        BigDecimal decimal = new BigDecimal(value).multiply(BigDecimal.valueOf(Math.pow(10.0, 8.0)));
        return decimal.toPlainString().split("\\.")[0];

    }

    /**
     * Fee = gasTier x 10^9 x gas limit x 10^-18, rounded half-up to six places. With gasTier 20
     * and limit 25200 this is 20 x 10^9 x 25200 = 5.04 x 10^14, times 10^-18 gives 0.000504. new
     * BigDecimal(gasTier) uses the exact binary value of the double.
     */
    public static BigDecimal setGas(double gasTier, int coinType, String address) {
        BigDecimal limit_amount;
        // Coin type 12 uses a limit of 1; the other types choose the same limit as getGasLimit,
        // depending on whether address equals WalletUtil.getBlock(coinType, true).
        if (coinType == 12) {
            limit_amount = new BigDecimal("1");
        } else {
            if (!TextUtils.equals(address, WalletUtil.getBlock(coinType, true))) {
                if (coinType == 4) {
                    limit_amount = new BigDecimal("100000");
                } else {
                    limit_amount = new BigDecimal("200000");
                }

            } else {
                if (coinType == 13 || coinType == 15) {
                    limit_amount = new BigDecimal("200000");
                } else {
                    limit_amount = new BigDecimal("25200");
                }
            }
        }
        // The product is turned into a string and parsed again before scaling;
        // BigDecimal.valueOf(Math.pow(10.0, -18.0)) reads the double as "1.0E-18", so the scale
        // factor is exact.
        BigDecimal decimal = new BigDecimal(gasTier).multiply(BigDecimal.valueOf(Math.pow(10.0, 9.0)).multiply(limit_amount));
        return new BigDecimal(decimal.toString()).multiply(BigDecimal.valueOf(Math.pow(10.0, -18.0))).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 获取燃油上限
     */
    public static String getGasLimit(int coinType, String coinAddress) {
        // Same limit choice as setGas without the coin-type-12 case: an address different from
        // WalletUtil.getBlock(coinType, true) gives 100000 for type 4 and 200000 otherwise, and an
        // equal address gives 200000 for types 13 and 15 and 25200 otherwise.
        String limit_amount_str;
        if (!TextUtils.equals(coinAddress, WalletUtil.getBlock(coinType, true))) {
            if (coinType == 4) {
                limit_amount_str = "100000";
            } else {
                limit_amount_str = "200000";
            }
        } else {
            if (coinType == 13 || coinType == 15) {
                limit_amount_str = "200000";
            } else {
                limit_amount_str = "25200";
            }
        }
        return limit_amount_str;
    }

    /**
     * Fee = gasPrice x limit x 10^-18, rounded half-up to eight places. A limit of 1000000 with
     * price "2000000000" gives 2 x 10^15 x 10^-18 = 0.00200000. A gasPrice that is not a number
     * throws NumberFormatException.
     */
    public static BigDecimal setFilGas(long mGasLimit, String gasPrice) {
        BigDecimal limit_amount = new BigDecimal(mGasLimit);
        BigDecimal decimal = new BigDecimal(gasPrice).multiply(limit_amount);
        return new BigDecimal(decimal.toString()).multiply(BigDecimal.valueOf(Math.pow(10.0, -18.0))).setScale(8, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Multiplies the price by the unit factor given as text and rounds half-up to four places; a
     * non-numeric unit throws NumberFormatException.
     */
    public static BigDecimal setGasPrice(BigDecimal gasPrice, String unit) {
        BigDecimal decimal = gasPrice.multiply(new BigDecimal(unit));
        return decimal.setScale(4, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Returns true when the hour part of (endTime - startTime), after full days are removed, is at
     * least 6. A 30-hour gap is 1 day and 6 hours and gives true, while exactly 24 hours gives day
     * 1, hour 0 and false. A negative gap or a parse failure also gives false.
     */
    public static boolean TimeCompare(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = simpleDateFormat.parse(startTime);
            Date endDate = simpleDateFormat.parse(endTime);
            long l = endDate.getTime() - startDate.getTime();
            // Integer division truncates toward zero, so each unit keeps only whole days, hours or
            // minutes.
            long dayCompare = l / (24 * 60 * 60 * 1000);
            long hourCompare = (l / (60 * 60 * 1000) - dayCompare * 24);
            long minCompare = ((l / (60 * 1000)) - dayCompare * 24 * 60 - hourCompare * 60);
            if (hourCompare >= 6) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
     * which is caught; "0" is then returned instead of a time.
     */
    public static String currentTime(String pattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static String currentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return format;
    }


    public static String currentData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return format;
    }

    /**
     * Both dates are moved to local midnight before subtracting, so the result counts calendar-day
     * boundaries, not 24-hour spans: 23:59 on one day to 00:01 on the next gives 1. A later
     * startDate gives a negative count.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Days from the given "yyyy-MM-dd HH:mm:ss" time up to now, as text, through getGapCount; a
     * time in the future gives a negative number. Null or unparseable input gives "".
     */
    public static String getDays(String string) {
        if (string != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start = null;
            Date end = null;
            try {
                start = simpleDateFormat.parse(string);
                end = new Date(System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            int gapCount = getGapCount(start, end);
            return gapCount + "";
        }
        return "";
    }

    /**
     * time is in seconds and is multiplied by 1000 for Date. If formatting fails the current time
     * string from getCurrentTime is returned instead.
     */
    public static String stampToDate(long time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(new Date(time * 1000));
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCurrentTime();
    }

    /**
     * Returns epoch milliseconds for stringtime read with the given pattern. A bad pattern,
     * unparseable text or null input is caught and gives 0L, which is the same value as the epoch
     * itself.
     */
    public static long stampToLong(String stringtime, String style) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(style);
            Date date = df.parse(stringtime);
            if (date == null)
                return 0L;
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String getSpecificDate(long time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = simpleDateFormat.format(new Date(time * 1000));
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCurrentTime();
    }

    /**
     * Formats epoch seconds with a caller-given pattern; an invalid pattern is caught and gives
     * "".
     */
    public static String getMatchDate(long time, String style) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style);
            String format = simpleDateFormat.format(new Date(time * 1000));
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Splits a count of seconds into parts padded to two digits; hours are shown only when
     * non-zero. For example, 3725 gives 62 minutes, which become 1 hour and 2 minutes, so
     * "01:02:05", while 125 gives "02:05".
     */
    public static String getTimeString(long userTimes) {
        long second = 0, minute = 0, hour = 0;
        second = userTimes % 60;
        minute = userTimes / 60;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String secondStr = "";
        String minuteStr = "";
        String hourStr = "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = hour + "";
        }
        if (hour != 0) {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;
        }
    }

    /**
     * Epoch seconds become a fixed "today" label when the date falls on today, a "yesterday" label
     * when it falls on the day before, and otherwise the date formatted with style. The label
     * rules are those of isToday and isYesterday.
     */
    public static String getMatchYTDate(long time, String style) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(style);
            Date data = new Date(time * 1000);
            boolean isToday = isToday(data);
            if (isToday) {
                return "今天";
            }
            boolean isYesterday = isYesterday(data);
            if (isYesterday) {
                return "昨天";
            }
            return sdf.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Like getMatchYTDate but with only the "today" label; any other day is formatted with style.
     */
    public static String getMatchTDate(long time, String style) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(style);
            Date data = new Date(time * 1000);
            boolean isToday = isToday(data);
            if (isToday) {
                return "今";
            }
            return sdf.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the helpers that take seconds, time here is in milliseconds and goes straight into
     * Date. The weekday comes from the default time zone; the default branch covers Saturday.
     */
    public static String getWeek(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));

        int year = cal.get(Calendar.YEAR);
        int month = (cal.get(Calendar.MONTH));
        int day = cal.get(Calendar.DATE);

        String week;
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "星期日";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            default:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * Same weekday lookup as getWeek(long), also taking milliseconds, but returning the short
     * weekday labels.
     */
    public static String getLongWeek(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));

        int year = cal.get(Calendar.YEAR);
        int month = (cal.get(Calendar.MONTH));
        int day = cal.get(Calendar.DATE);

        String week;
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            default:
                week = "周六";
                break;
        }
        return week;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" and rewrites it as "MM-dd HH:mm". On a parse failure the
     * exception is only printed and date stays null, which is then passed to format.
     */
    public static String getDate(String time) {
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both formatters use the time zone ID "CCT", so the fields come back unchanged
            // whatever the device zone is.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * Same parse as getDate, rewritten as "MM.dd".
     */
    public static String getTimes(String time) {
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * Same parse as getDate, keeping only the "yyyy-MM-dd" part.
     */
    public static String getYearsDate(String time) {
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * Weekday label for the current moment in the device time zone; the default branch and the
     * final "" are only reached if DAY_OF_WEEK is outside Sunday to Saturday.
     */
    public static String getWeek() {
        Calendar cal = Calendar.getInstance();

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:

                break;
        }
        return "";
    }

    /**
     * afterDays may be negative, so -1 gives yesterday. Setting DATE beyond the month's range
     * works because Calendar is lenient by default and rolls into the next or previous month, so
     * 35 days ahead lands in a later month. The format, parse and format round trip keeps only
     * "yyyy-MM-dd".
     */
    public static String getOldDate(int afterDays) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.set(Calendar.DATE, ca.get(Calendar.DATE) + afterDays);
        try {
            date = sdf.parse(sdf.format(ca.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return sdf.format(date);
    }

    /**
     * Shifts today by afterDays in the same way as getOldDate, then formats the day as a full
     * weekday name ("EEEE") in the default locale before parsing and formatting that text again.
     */
    public static String getOldWeek(int afterDays) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.set(Calendar.DATE, ca.get(Calendar.DATE) + afterDays);
        try {
            date = sdf.parse(sdf.format(ca.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return sdf.format(date);
    }

    /**
     * Reads a "yyyy-MM-dd" date in the "CCT" zone and returns only its two-digit day of month.
     */
    public static String getDay(String time) {
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CCT"));
        String format = simpleDateFormat.format(date);
        return format;
    }

    public static String getCurrentTime() {
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date());
        return format;
    }

    /**
     * Returns startTime minus now in milliseconds, so a positive value means startTime is still
     * ahead. Now goes through getCurrentTime and a parse, so it is cut to whole seconds like
     * startTime. A parse failure gives 0, the same as an exact match.
     */
    public static long compareToTime(String startTime) {
        try {
            long timeDifferent = 0;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = simpleDateFormat.parse(getCurrentTime());
            Date startDate = simpleDateFormat.parse(startTime);
            timeDifferent = startDate.getTime() - currentDate.getTime();
            return timeDifferent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Concatenates sym followed by every row item with no separator, so ("$", "1", "2") gives
     * "$12"; with no row items sym alone is returned.
     */
    public static String getSpliceString(String sym, String... row) {
        String res = sym;
        for (String item : row) {
            res += item;
        }
        return res;
    }

    /**
     * Like every check method here, it returns null when the code passes and a localized message
     * otherwise; only emptiness is checked.
     */
    public static String checkInviteCode(Context context, String code) {
        String error = null;
        if (StringUtil.isEmpty(code)) {
            error = context.getString(R.string.input_invitation_code);
        }
        return error;
    }


    /**
     * Empty input is checked first, so VerifyUtil.verifyEmail only ever sees non-empty text.
     */
    public static String checkEmail(Context context, String email) {
        String error = null;
        if (StringUtil.isEmpty(email)) {
            error = context.getString(R.string.input_email);
        } else if (!VerifyUtil.verifyEmail(email)) {
            error = context.getString(R.string.please_email_number);
        }
        return error;
    }

    /**
     * type 0 is checked with the BTC validator and type 1 with the ETH validator; for any other
     * type only emptiness is checked, so any non-empty address passes.
     */
    public static String checkWalletAddress(Context context, String address, int type) {
        String error = null;
        if (StringUtil.isEmpty(address)) {
            error = context.getString(R.string.please_correct_wallet_address);
        } else {
            if (type == 0) {
                if (!WalletUtil.isBTCValidAddress(address)) {
                    error = context.getString(R.string.please_correct_wallet_address);
                }
            } else if (type == 1){
                if (!WalletUtil.isETHValidAddress(address)) {
                    error = context.getString(R.string.please_correct_wallet_address);
                }
            }
        }
        return error;
    }

    /**
     * Integer.parseInt throws on a decimal or non-numeric amount, and that is not caught.
     * intValue() drops the fraction of smartAmount, so "10" against 9.8 compares 10 with 9 and
     * reports insufficient balance.
     */
    public static String checkFreeze(Context context, String freezeAmount, BigDecimal smartAmount) {
        String error = null;
        if (StringUtil.isEmpty(freezeAmount)) {
            error = context.getString(R.string.enter_frozen_resources);
        } else if (smartAmount == null) {
            error = context.getString(R.string.insufficient_balance);
        } else if (Integer.parseInt(freezeAmount) > smartAmount.intValue()) {
            error = context.getString(R.string.insufficient_balance);
        }
        return error;
    }

    /**
     * Checks the freeze time when isFreeze is true and the unfreeze time otherwise; an error is
     * returned when DateUtil.compare gives true for now against that time. When the relevant time
     * is empty the "no freezing" message is returned. A ParseException leaves error null, so the
     * input passes.
     */
    public static String checkFreezeTime(Context context, String freeze, String unFreeze, boolean isFreeze) {
        String error = null;
        try {
            if (isFreeze && !TextUtils.isEmpty(freeze)) {
                boolean compare = DateUtil.compare(DateUtil.stampToDate(System.currentTimeMillis() + ""), freeze);
                if (compare) {
                    error = context.getString(R.string.less_than_three);
                }
            } else if (!isFreeze && !TextUtils.isEmpty(unFreeze)) {
                boolean compare = DateUtil.compare(DateUtil.stampToDate(System.currentTimeMillis() + ""), unFreeze);
                if (compare) {
                    error = context.getString(R.string.less_than_three);
                }
            } else {
                error = context.getString(R.string.no_freezing);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * walletAmount is trimmed before any check, so null throws, and non-numeric text makes
     * Double.parseDouble or BigDecimal throw. Empty or zero gives the "enter amount" message.
     */
    public static String checkWalletAmount(Context context, String walletAmount, String amount) {
        String error = null;
        if (isEmpty(walletAmount.trim())||Double.parseDouble(walletAmount.trim()) == 0) {
            error = context.getString(R.string.please_enter_the_transfer_amount);
        }else {
            BigDecimal b1=new BigDecimal(walletAmount.trim());
            // Thousands separators are stripped from amount only, so "1,000" compares as 1000.
            BigDecimal b2=new BigDecimal(amount.replace(",","").trim());
            int i = b1.compareTo(b2);
            // compareTo returns -1, 0 or 1, so an error is set when walletAmount is greater than
            // or equal to amount: "5" against "1,000" passes, and "1000" against "1,000" fails.
            if (i > -1) {
                error = context.getString(R.string.insufficient_balance);
            }
        }
        return error;
    }

    public static String checkSerial(Context context, String serial) {
        String error = null;
        if (StringUtil.isEmpty(serial)) {
            error = context.getString(R.string.enter_the_serial_number);
        }
        return error;
    }

    /**
     * The emptiness check runs first so VerifyUtil.verifyPassword is not reached with empty input.
     */
    public static String checkPassword(Context context, String password) {
        String error = null;
        if (StringUtil.isEmpty(password)) {
            error = context.getString(R.string.please_enter_password);
        } else if (!VerifyUtil.verifyPassword(password)) {
            error = context.getString(R.string.please_enter_digits_password);
        }
        return error;
    }

    /**
     * Checked in order: empty, then only letters and digits, then VerifyUtil.verifyPassword; the
     * first failing rule picks the message.
     */
    public static String checkOldPassword(String oldPassword) {
        String error = null;
        if (StringUtil.isEmpty(oldPassword)) {
            error = "请输入旧密码";
        } else if (!VerifyUtil.isLetterDigit(oldPassword)) {
            error = "旧密码只能输入英文字母和数字，请重新输入";
        } else if (!VerifyUtil.verifyPassword(oldPassword)) {
            error = "请输入6-18位旧密码";
        }
        return error;
    }

    /**
     * Both entries go through the same three rules, the new password first and then the
     * confirmation; equality is checked last, so a mismatch is reported only when both entries
     * pass on their own.
     */
    public static String checkReNewPassword(String password, String affirmPassword) {
        String error = null;
        if (StringUtil.isEmpty(password)) {
            error = "请输入新密码";
        } else if (!VerifyUtil.isLetterDigit(password)) {
            error = "新密码只能输入英文字母和数字，请重新输入";
        } else if (!VerifyUtil.verifyPassword(password)) {
            error = "请输入6-18位新密码";
        } else if (StringUtil.isEmpty(affirmPassword)) {
            error = "请确认新密码";
        } else if (!VerifyUtil.isLetterDigit(affirmPassword)) {
            error = "确认新密码只能输入英文字母和数字，请重新输入";
        } else if (!VerifyUtil.verifyPassword(affirmPassword)) {
            error = "请确认6-18位新密码";
        } else if (!TextUtils.equals(password, affirmPassword)) {
            error = "两次输入的密码不一致";
        }
        return error;
    }

    public static String checkNewPassword(String password) {
        String error = null;
        if (StringUtil.isEmpty(password)) {
            error = "请输入新密码";
        } else if (!VerifyUtil.isLetterDigit(password)) {
            error = "新密码只能输入英文字母和数字，请重新输入";
        } else if (!VerifyUtil.verifyPassword(password)) {
            error = "请输入6-18位新密码";
        }
        return error;
    }

    /**
     * Plain text equality; TextUtils.equals treats two nulls as equal, so null twice passes.
     */
    public static String checkTwoPassword(Context context, String password, String againPassword) {
        String error = null;
        if (!TextUtils.equals(password, againPassword)) {
            error = context.getString(R.string.old_password_incorrectly);
        }
        return error;
    }

    /**
     * Only emptiness and a maximum of 20 characters are checked; the text is not tested as a phone
     * number.
     */
    public static String checkPhoneOrName(String username) {
        String error = null;
        if (StringUtil.isEmpty(username)){
            error = "请输入手机号/用户名";
        } else if (username.length() > 20){
            error = "请输入1-20位用户名或11位手机号";
        }
        return error;
    }

    public static String checkCode(Context context, String code) {
        String error = null;
        if (StringUtil.isEmpty(code)) {
            error = context.getString(R.string.input_code);
        } else if (!VerifyUtil.verifyCode(code)) {
            error = context.getString(R.string.please_verify_code);
        }
        return error;
    }

    /**
     * 校验用户名
     */
    public static String checkName(String name) {
        // Same two rules as checkPhoneOrName: non-empty and at most 20 characters.
        String error = null;
        if (StringUtil.isEmpty(name)) {
            error = "请输入用户名";
        } else if (name.length() > 20) {
            error = "请输入1-20位用户名";
        }
        return error;
    }

    /**
     * 校验新用户名
     */
    public static String checkNewName(String name) {
        String error = null;
        if (StringUtil.isEmpty(name)) {
            error = "请输入新用户名";
        } else if (name.length() > 20) {
            error = "请输入1-20位新用户名";
        }
        return error;
    }

    /**
     * Only checks that a name was entered; the four-argument overload adds format, duplicate and
     * agreement checks.
     */
    public static String checkWalletName(Context context, String name) {
        String error = null;
        if (StringUtil.isEmpty(name)) {
            error = context.getString(R.string.please_wallet_name);
        }
        return error;
    }

    /**
     * Rules run in order: character format, then a database lookup for an existing wallet with
     * this name and type under the current token, then the agreement checkbox. The lookup runs
     * only after the format passes, and it uses the name as given, not the stripped text. A null
     * name throws when the matcher is created.
     */
    public static String checkWalletName(Context context, String name, CheckBox cb, int walletType) {
        String error = null;
        String regex = "^[~`!@#%&*.?、,_A-Za-z0-9\u4e00-\u9fa5]{0,30}";
        // The \s* alternative already matches runs of any whitespace, so replaceAll removes all
        // spaces, tabs and line breaks before the format test: "my wallet" is tested as
        // "mywallet".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(name);
        String dest = m.replaceAll("");
        if (!Pattern.matches(regex, dest)) {
            error = context.getString(R.string.wallet_name_not_format);
        } else if (WalletManager.selectWalletName(Preferences.getToken(), name, walletType).size() != 0) {
            error = context.getString(R.string.wallet_name_cannot_repeated);
        } else if (!cb.isChecked()) {
            error = context.getString(R.string.agree_user_agreement);
        }
        return error;
    }

    public static String checkRealName(String name) {
        String error = null;
        if (StringUtil.isEmpty(name)) {
            error = "请输入真实姓名";
        }
        return error;
    }

    /**
     * 数字转万
     */
    public static String changeTenThousand(int value) {
        // Values below 10000 are returned as-is, and larger ones are divided by 10000 and shown
        // with one decimal and the ten-thousand sign: 12000 gives "1.2万", and 20000 gives "2.0万",
        // which becomes "2万" after ".0" is removed. String.format uses the default locale for the
        // decimal mark.
        if (value < 10000) {
            return String.valueOf(value);
        } else {
            String format = String.format("%.1f万", value * 1.0 / 10000);
            if (format.contains(".0")) {
                format = format.replace(".0", "");
            }
            return format;
        }
    }

    /**
     * 数字转万
     */
    public static String changeTenThousand(String v) {
        // v is returned unchanged when its parsed value is below 10000, and text that does not
        // parse counts as 0, so it is also returned as it came in.
        int value = parseInt(v);
        if (value < 10000) {
            return String.valueOf(v);
        } else {
            String format = String.format("%.1f万", value * 1.0 / 10000);
            if (format.contains(".0")) {
                format = format.replace(".0", "");
            }
            return format;
        }
    }

    /**
     * Zero or negative input gives "00:00". Below one hour the result is minutes and seconds, so
     * 125 gives "02:05"; from one hour on it is hours, minutes and seconds, so 3725 gives
     * "01:02:05". The fraction is dropped by the int cast.
     */
    public static String secToTime(double timer) {
        String retStr = "00:00";
        if (timer <= 0) {
            retStr = "00:00";
        } else {
            int time = (int) timer;
            int minute = time / 60;
            int hour = minute / 60;
            if (minute < 60) {
                int second = time % 60;
                retStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // Durations of 100 hours or more are capped at "99:59:59" so the hour field stays
                // at two digits.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                int second = time - hour * 3600 - minute * 60;
                retStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return retStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negative values and values of 10 or more are printed
     * unchanged.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as lowercase hex, two characters per byte, 32 in
     * all. If the MD5 algorithm cannot be found, "" is returned; null text throws when getBytes is
     * called.
     */
    public static String md5(final String text) {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        // If UTF-8 were unsupported the exception is only printed, and this empty array is hashed
        // instead.
        byte[] strTemp = new byte[0];
        try {
            strTemp = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final byte[] bytes = digest.digest(strTemp);
        final StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255 so toHexString gives at most
            // two digits; single digits are padded with '0'.
            final String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Compares calendar year and day of year in the default time zone, so any time between local
     * midnight and the end of the day counts as today.
     */
    public static boolean isToday(Date date) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires the same calendar year and a day-of-year difference of -1, so on the first day of a
     * year a date on the last day of the previous year gives false.
     */
    public static boolean isYesterday(Date date) throws ParseException {

        Calendar pre = Calendar.getInstance();

        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {

            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == -1) {

                return true;

            }

        }
        return false;
    }

    /**
     * Builds an HTML page whose only content is a borderless iframe filling the page at 100% width
     * and height with zero body margin; the url is inserted as given.
     */
    public static String getIframData(String url) {
        return "<html><body style='margin:0'><iframe src='" + url
                + "' frameborder='0' width='100%' height='100%' allowfullscreen='true'></iframe></body></html>";
    }

    /**
     * Empty input and the text "null" in any letter case, such as "NULL", both become "", so
     * server values that stand for null show as blank.
     */
    public static String formatNullString(String getValue){
        if (TextUtils.isEmpty(getValue)||TextUtils.equals("null",getValue.toLowerCase())){
            return "";
        }
        return getValue;
    }

    /**
     * Removes a single leading "0x" or "0X" prefix and leaves other text unchanged; null input
     * throws.
     */
    public static String formPrivateKey(String skey){
        if (skey.startsWith("0x")||skey.startsWith("0X")){
            skey = skey.substring(2,skey.length());
        }
        return skey;
    }

    /**
     * Uses 0 for Sunday through 6 for Saturday, which differs from Calendar.DAY_OF_WEEK where
     * Sunday is 1; any value outside 0 to 6 gives "".
     */
    public static String getWeek(int week) {
        switch (week) {
            case 0:
                return "日";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";

        }
        return "";
    }
}
