/*
 * Static helpers that convert between epoch milliseconds or seconds, Date objects and date
 * strings, and build relative time labels for display. Every call creates its own SimpleDateFormat
 * in the device's default time zone, mostly with Locale.CHINESE, so no formatter is shared between
 * calls or threads. The relative-label methods compare a target time with
 * System.currentTimeMillis(). They find the target's local midnight by formatting it as yyyy-MM-dd
 * and parsing that back through getTimestamp. Several methods catch parse failures and return 0,
 * null, -1 or false instead of throwing.
 */
package com.prilavio.app.tinnitus.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String DATE_TEMPLATE_1 = "MM-dd HH:mm";

    public static final String DATE_TEMPLATE_2 = "yyyy-MM-dd HH:mm";

    public static final String DATE_TEMPLATE_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_TEMPLATE_WEEK = "yyyy-MM-dd E HH:mm";

    public static final String DATE_TEMPLATE_DATE = "yyyy-MM-dd";

    public static final String DATE_TEMPLATE_DATE_POINT = "yyyy.MM.dd";

    public static final long ONE_MINUTE = 60 * 1000L;

    public static final long ONE_HOUR = 60 * ONE_MINUTE;

    public static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * A month here is a fixed 30 days and a year is 12 such months, i.e. 360 days, not calendar
     * lengths.
     */
    public static final long ONE_MONTH = 30 * ONE_DAY;

    public static final long ONE_YEAR = 12 * ONE_MONTH;

    // 获取当前系统时间
    public static String getCurrentTime(String template) {
        template = TextUtils.isEmpty(template) ? DATE_TEMPLATE_DEFAULT : template;
        SimpleDateFormat dateFormat = new SimpleDateFormat(template, Locale.CHINESE);
        return dateFormat.format(new Date());
    }

    // 将“yyyy-MM-dd”拆分为年、月、日数组，为空时取当前日期
    public static int[] getDateArray(String time) {
        if (time == null || "".equals(time)) {
            time = getCurrentTime(DATE_TEMPLATE_DATE);
        }
        // Expects exactly year, month and day joined by '-'. Each part goes through parseInt, so
        // "07" becomes 7. Fewer than three parts, or a non-numeric part, throws instead of
        // returning a default.
        String[] times = time.split("-");
        return new int[] { Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]) };
    }

    // 根据时间戳获取自定义时间
    public static String getTime(long date, String template) {
        template = TextUtils.isEmpty(template) ? DATE_TEMPLATE_DEFAULT : template;
        SimpleDateFormat dateFormat = new SimpleDateFormat(template, Locale.CHINESE);
        return dateFormat.format(new Date(date));
    }

    // 根据时间戳获取日期，默认格式：yyyy-MM-dd
    public static String getTimetwo(long date, String template) {
        template = TextUtils.isEmpty(template) ? DATE_TEMPLATE_DATE : template;
        SimpleDateFormat dateFormat = new SimpleDateFormat(template, Locale.CHINESE);
        return dateFormat.format(new Date(date));
    }

    // 10位秒级时间戳转时间
    public static String timet(String cc_time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Takes seconds since the epoch as a decimal string. parseInt throws NumberFormatException
        // on non-numeric input or input outside the int range. The seconds are widened to long by
        // the 1000L factor before multiplying, so the millisecond value cannot overflow int.
        // Formatting uses the default locale.
        int times = Integer.parseInt(cc_time);
        return sdr.format(new Date(times *1000L));
    }

    // 10位秒级时间戳转日期
    public static String timettwo(String cc_time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");

        // Same seconds-to-milliseconds conversion as timet, but only the date part is kept.
        int times = Integer.parseInt(cc_time);
        return sdr.format(new Date(times *1000L));
    }

    // 日期转10位时间戳
    public static String getDecadeTimestamp(String time, String dateFormat) {
        // Stays empty for a null or empty time. Note the yyyy-MM-dd default below differs from
        // getTimestamp's own yyyy-MM-dd HH:mm default.
        String timestamp = "";

        if (dateFormat == null || "".equals(dateFormat)) {
            dateFormat = DATE_TEMPLATE_DATE;
        }
        if (time != null && !"".equals(time)) {
            long tempDateTimestamp = getTimestamp(time, dateFormat);
            // Milliseconds to seconds. If parsing fails, getTimestamp returns 0, which gives "0".
            String tempTimestamp = String.valueOf(tempDateTimestamp / 1000);
            timestamp = timestamp + tempTimestamp;
        }
        return timestamp;
    }

    //date转时间戳
    public static long getTimestamp(String time, String dateFormat) {
        // Returned as 0 when parsing fails. SimpleDateFormat.parse(String) reads only as much text
        // as the pattern matches, so trailing characters after a match are ignored.
        long timestamp = 0L;
        dateFormat = TextUtils.isEmpty(dateFormat) ? DATE_TEMPLATE_2 : dateFormat;
        try {
            SimpleDateFormat dateParser = new SimpleDateFormat(dateFormat, Locale.CHINESE);
            Date date = dateParser.parse(time);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static String getWeek(String strTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String week = null;
        Calendar calendar = Calendar.getInstance();// 获得一个日历
        try {
            calendar.setTime(format.parse(strTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each case maps one value to
        // its label. An unparsable string has already returned null above.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK);// 获取指定日期转换成星期几
        switch (intWeek) {
            case 1:
                week = "星期天";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
            default:
                break;
        }
        return week;
    }

    /**
     * Builds a relative label whose counts truncate. Example: a span of 90 minutes is 5,400,000
     * ms, which is under ONE_DAY, and 5,400,000 / ONE_HOUR = 1, giving 1小时前. Spans from ten days
     * upward fall back to the formatted date.
     */
    public static String getShowTime2(long time, String template) {
        template = TextUtils.isEmpty(template) ? DATE_TEMPLATE_DATE : template;// 默认格式：yyyy-MM-dd
        long now = System.currentTimeMillis();
        long span = now - time;
        String showTime;
        // A target later than now yields an empty label.
        if (span < 0L) {
            showTime = "";
        } else if (span < ONE_MINUTE) {// 不足1分钟：“刚刚”
            showTime = "刚刚";
        } else if (span < ONE_HOUR) {// 不足1小时：“xx分钟前”
            showTime = (span / ONE_MINUTE) + "分钟前";
        } else if (span < ONE_DAY) {// 不足1天：“xx小时前”
            showTime = (span / ONE_HOUR) + "小时前";
        } else if (span < 10 * ONE_DAY) {// 不足10天：“xx天前”
            showTime = (span / ONE_DAY) + "天前";
        } else {// 10天及以上：按模板格式化
            showTime = getTime(time, template);
        }
        return showTime;
    }

    /**
     * Shows only HH:mm when the target falls on the current local calendar day. Earlier targets
     * are shown with the full template, and so are targets in the future.
     */
    public static String getShowTime(long time, String template) {
        template = TextUtils.isEmpty(template) ? DATE_TEMPLATE_2 : template;// 默认格式：yyyy-MM-dd HH:mm
        long now = System.currentTimeMillis();
        long span = now - time;
        // How long after its local midnight the target time is, in the device time zone.
        long sinceMidnight = time - getTimestamp(getTime(time, DATE_TEMPLATE_DATE), DATE_TEMPLATE_DATE);
        String showTime;
        if (span < 0L) {
            showTime = getTime(time, template);
        } else if (span < ONE_MINUTE) {
            showTime = "刚刚";
        } else if (span < ONE_DAY - sinceMidnight) {
            showTime = getTime(time, "HH:mm");
        } else {
            showTime = getTime(time, template);
        }
        return showTime;
    }

    public static String getDialogueTime(long time, String template) {
        template = TextUtils.isEmpty(template) ? DATE_TEMPLATE_DEFAULT : template;// 默认格式：yyyy-MM-dd HH:mm:ss
        long now = System.currentTimeMillis();
        long span = now - time;
        String showTime;
        // How long after its local midnight the target time is, used below to find day boundaries.
        long sinceMidnight = time - getTimestamp(getTime(time, DATE_TEMPLATE_DATE), DATE_TEMPLATE_DATE);
        if (span < 0L) {
            showTime = "";
        } else if (span < ONE_DAY - sinceMidnight) {// 当天：只显示时间部分
            // substring(11) drops the first 11 characters, which in the default template are
            // yyyy-MM-dd plus a space, leaving HH:mm:ss. A template whose output is shorter than
            // 11 characters throws StringIndexOutOfBoundsException here.
            showTime = getTime(time, template).substring(11);
        } else if (span < 2 * ONE_DAY - sinceMidnight) {// 昨天：“昨天 ”+时间部分
            String substring = getTime(time, template).substring(11);
            showTime = "昨天" + " " + substring;
        } else {// 更早：按模板显示完整时间
            showTime = getTime(time, template);
        }
        return showTime;
    }

    /**
     * 判断字符串是否为日期字符串
     * 
     * @param str_input
     *            要检测格式的字符串
     * @param rDateFormat
     *            日期格式，如："yyyy-MM-dd"
     * @return 是日期返回true,否则返回false
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isDate(String str_input, String rDateFormat) {
        if (!isNull(str_input)) {
            SimpleDateFormat formatter = new SimpleDateFormat(rDateFormat);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over. The formatted result is discarded: only whether parse and format throw
            // matters. An empty string fails to parse and gives false.
            formatter.setLenient(false);
            try {
                formatter.format(formatter.parse(str_input));
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;

    }

    // 判断字符串是否为null
    public static boolean isNull(String str) {
        return str == null;
    }

    // 将 date 类型的date转换为milliscond
    @SuppressWarnings("deprecation")
    public static String getChangeDateToMilliscond(Date today) {
        long time = 0;
        if (today != null && !"".equals(today)) {
            try {
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String datefomat = sd.format(today);
                // Formatting to whole seconds and parsing back drops the millisecond part. A Date
                // 12,345 ms past a minute comes back as 12,000 ms past it. A null Date leaves time
                // at 0, so "0" is returned.
                time = sd.parse(datefomat).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time + "";
    }

    public static Date getChangeStringToDate(String str_date) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Stays null when str_date does not start with a yyyy-MM-dd date. Parsing uses the
            // default locale and time zone, so the result is local midnight of that day.
            date = sdf.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取两个时间段之间的天数
     * 
     * @param startDate
     *            开始时间（String:2016-02-12）
     * @param endDate
     *            结束时间 (String:2016-02-12)
     * @return 两个时间段之间的天数，如果失败则返回-1
     */
    public static int getDaysBetweenNumber(String startDate, String endDate) {
        try {
            int days;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(sdf.parse(startDate));
            long time1 = mCalendar.getTimeInMillis();
            mCalendar.setTime(sdf.parse(endDate));
            long time2 = mCalendar.getTimeInMillis();
            // Both dates parse to local midnight, and integer division truncates toward zero.
            // Example: consecutive days differ by 86,400,000 ms, giving 1. An end date before the
            // start gives a negative count.
            long between_days = (time2 - time1) / ONE_DAY;
            String days0 = String.valueOf(between_days);
            days = Integer.parseInt(days0);
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when either string fails to parse.
        return -1;
    }

}
