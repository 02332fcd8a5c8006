/*
 * Turns epoch-millisecond timestamps into short Chinese relative-time labels and chat-style time
 * stamps. getDifferDate compares against the clock or against a given "now". Recent times become
 * minutes or hours ago, and older ones become yyyy-MM-dd. getNewChatTime picks a label by calendar
 * distance: time only, "yesterday", weekday, month and day, or full date. All of it uses the
 * default time zone.
 */
package com.dl.sx.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The pattern holds only the date, so two equal formatted strings mean the same local calendar
     * day.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since Sunday is 1 in Calendar.
     */
    private static String[] dayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 今天：刚刚、xx分钟前、xx小时前
     * 昨天：24小时内显示xx小时前，超出时间展示 xxxx-xx-xx
     */
    public static String getDifferDate(Long mills) {
        // A null timestamp gives an empty label instead of an exception.
        if (null == mills) {
            return "";
        }
        Date upDate = new Date();
        upDate.setTime(mills);
        Calendar calendar = Calendar.getInstance();
        String nowDate = SDF.format(calendar.getTime());
        String updateTime = SDF.format(upDate);
        if (nowDate.equals(updateTime)) {
            // Whole hours are truncated. For example, 90 minutes ago on the same day gives 1小时前.
            int difference = (int) ((calendar.getTimeInMillis() - upDate.getTime()) / (1000 * 60 * 60));
            if (difference == 0) {
                long minute = ((calendar.getTimeInMillis() - upDate.getTime()) / (1000 * 60));
                // Under 60 seconds gives 刚刚, and so does a future time on the same day within the
                // hour.
                if (minute < 1) {
                    return "刚刚";
                }
                minute = Math.max(minute, 1);
                return minute + "分钟前";
            } else {
                return difference + "小时前";
            }
        } else {
            String string = "";
            // These are day numbers in UTC, counted since the epoch by dividing by 86,400,000, not
            // local days. So upThanDay can be 0 even when the local dates differ.
            long upTime = upDate.getTime() / (1000 * 60 * 60 * 24);
            int upThanDay = (int) (calendar.getTimeInMillis() / (1000 * 60 * 60 * 24) - upTime);
            // Reached when the local dates differ but the UTC day matches. Minutes are shown as at
            // least 1.
            if (upThanDay == 0) {
                int difference = (int) ((calendar.getTimeInMillis() - upDate.getTime()) / (1000 * 60 * 60));
                if (difference == 0) {
                    long minute = ((calendar.getTimeInMillis() - upDate.getTime()) / (1000 * 60));
                    minute = Math.max(minute, 1);
                    string = minute + "分钟前";
                } else {
                    string = difference + "小时前";
                }
            } else if (upThanDay == 1) {
                int difference = (int) ((calendar.getTimeInMillis() - upDate.getTime()) / (1000 * 60 * 60));
                // With a UTC day difference of 1, hours are shown under 24 hours. For example, 30
                // hours back gives the date.
                if (difference < 24) {
                    string = difference + "小时前";
                } else {
                    string = SDF.format(upDate);
                }
            } else if (upThanDay > 1) {
                string = SDF.format(upDate);
            }
            return string;
        }
    }

    /**
     * Uses the caller's "now" instead of the clock and applies no day checks: under 1 minute is
     * 刚刚, under an hour is minutes, under 24 hours is hours, and anything later is the date. For
     * example, 25 hours gives yyyy-MM-dd.
     */
    public static String getDifferDate(Long pastDate, Long nowDate) {
        if (null == pastDate || null == nowDate) {
            return "";
        }
        Date upDate = new Date(pastDate);
        int difference = (int) ((nowDate - pastDate) / (1000 * 60 * 60));
        if (difference < 1) {
            difference = (int) ((nowDate - pastDate) / (1000 * 60));
            if (difference < 1) {
                return "刚刚";
            }
            difference = Math.max(difference, 1);
            return difference + "分钟前";
        } else if (difference < 24) {
            return difference + "小时前";
        } else {
            return SDF.format(upDate);
        }
    }

    /**
     * 当日：HH:mm
     * 昨天：昨天 HH:mm
     * 同月同周内：周几HH:mm
     * 本年内其他：M月d日 HH:mm
     * 非本年内：yyyy年M月d日 HH:mm
     */
    public static String getNewChatTime(long timeStamp) {
        Calendar calCalendar = Calendar.getInstance();
        Calendar calSendCal = Calendar.getInstance();
        calSendCal.setTimeInMillis(timeStamp);

        int dayOfMonthOfChatMessage = calSendCal.get(Calendar.DAY_OF_MONTH);

        String monthDayHourMinuteFormat = "M月d日 ";
        String week = "";
        // week is empty, so the patterns are "M月d日 HH:mm" and "yyyy年M月d日 HH:mm".
        monthDayHourMinuteFormat += (week + "HH:mm");
        String yearDayHourMinuteFormat = "yyyy年M月d日 ";
        yearDayHourMinuteFormat += (week + "HH:mm");
        String time = "";
        boolean isCurrentYear = calCalendar.get(Calendar.YEAR) == calSendCal
                .get(Calendar.YEAR);

        if (isCurrentYear) {
            // Different months always get the month-day format, even for yesterday. For example, a
            // message from Jan 31 seen on Feb 1 shows 1月31日.
            if (calCalendar.get(Calendar.MONTH) == calSendCal
                    .get(Calendar.MONTH)) {
                int diff = calCalendar.get(Calendar.DAY_OF_MONTH)
                        - dayOfMonthOfChatMessage;
                // A negative difference, meaning a future day this month, falls to default.
                switch (diff) {
                    case 0:
                        time = getHourAndMin(timeStamp);
                        break;
                    case 1:
                        time = "昨天 " + getHourAndMin(timeStamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_MONTH depends on the default locale's first day of the week. A
                        // match shows the weekday with no space, for example 周三14:05. Sunday sends
                        // use month and day instead.
                        if (calSendCal.get(Calendar.WEEK_OF_MONTH) == calCalendar.get(Calendar.WEEK_OF_MONTH)) {
                            if (calSendCal.get(Calendar.DAY_OF_WEEK) != 1) {
                                time = dayNames[calSendCal.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(timeStamp);
                            } else {
                                time = getTime(timeStamp, monthDayHourMinuteFormat);
                            }
                        } else {
                            time = getTime(timeStamp, monthDayHourMinuteFormat);
                        }
                        break;
                    default:
                        time = getTime(timeStamp, monthDayHourMinuteFormat);
                        break;
                }
            } else {
                time = getTime(timeStamp, monthDayHourMinuteFormat);
            }
        } else {
            time = getYearTime(timeStamp, yearDayHourMinuteFormat);
        }

        return time;
    }

    /**
     * A new formatter is built on each call, with a 24-hour clock in the default locale.
     */
    private static String getHourAndMin(long timeStamp) {
        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
        return getTime(timeStamp, hourMinuteFormat);
    }

    private static String getTime(long timeStamp, String format) {
        SimpleDateFormat monthDayHourMinuteFormat = new SimpleDateFormat(format);
        return getTime(timeStamp, monthDayHourMinuteFormat);
    }

    private static String getTime(long timeStamp,
                                  SimpleDateFormat dtSmartFormat) {
        return dtSmartFormat.format(new Date(timeStamp));
    }

    /**
     * This does the same as getTime with a pattern string, and is used for the full-year format.
     */
    private static String getYearTime(long timeStamp, String format) {
        SimpleDateFormat monthDayHourMinuteFormat = new SimpleDateFormat(format);
        return getTime(timeStamp, monthDayHourMinuteFormat);
    }
}
