/*
 * Formats, parses and does arithmetic on dates and times, mostly as strings in fixed
 * Chinese-locale patterns such as yyyy-MM-dd HH:mm:ss. Each method builds its own SimpleDateFormat
 * or Calendar per call, so the only shared state is UTCTIME, which toUtcTime and toDateByUtc apply
 * as a seconds offset in opposite directions. Parsing methods catch ParseException and fall back
 * to null, 0, the input string or the current time, depending on the method. Several helpers turn
 * second counts into clock strings, and getCount, getsub and getRecordDate measure times from noon
 * rather than midnight.
 */
package com.drasara.baseapp.frame.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * Seconds since the Unix epoch, subtracted by toUtcTime and added back by toDateByUtc, so the
	 * pair converts between Unix seconds and this shorter count.
	 */
	public static long UTCTIME = 946656000;// 2000-1-1 00:00:00

	/**
	 *  返回yyyy-MM格式字符串
	 * @param calendar date格式时间	 
	 */
	public static String getYYYYMM(Calendar calendar) {
		// Formats the instant in the default time zone, not in any zone set on the Calendar
		// itself.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
		return date.format(calendar.getTime());
	}

	/**
	 * Returns null when the string does not start with a yyyy-MM-dd date; parse(String) reads only
	 * a leading match, so trailing text is ignored.
	 */
	public static Calendar getCalendarDate(String date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		try {
			Date dates = temp.parse(date);
			calendar.setTime(dates);
			return calendar;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as getCalendarDate but the time part is required; null on parse failure.
	 */
	public static Calendar toCalend(String start) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		try {
			Date dates = temp.parse(start);
			calendar.setTime(dates);
			return calendar;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;

	}


	/**
	 * Splits a count of seconds into zero-padded HH:mm:ss; hours are not wrapped at 24, so 3725
	 * gives "01:02:05" and 90000 gives "25:00:00".
	 */
	public static String getTime(Long time) {
		StringBuilder days = new StringBuilder();
		long hours = time / 60 / 60;
		long minutes = time /60 % 60;
		long second = time % 60;
		if (hours < 10) {
			days.append("0" + hours + ":");
		} else {
			days.append(hours + ":");
		}

		if (minutes < 10) {
			days.append("0" + minutes + ":");
		} else {
			days.append(minutes + ":");
		}

		if (second < 10) {
			days.append("0" + second );
		} else {
			days.append(second);
		}
		return days.toString();
	}

	/**
	 * Adds the hours and minutes of timestr, an "HH:mm" string split on ':', to time in seconds
	 * and returns HH:mm with seconds dropped; e.g. 82800 plus "02:30" is 91800 seconds, hour 25
	 * becomes 1, giving "01:30".
	 */
	public static String getAddHMTime(Long time,String timestr){
		StringBuilder days = new StringBuilder();
		String[] hmtime = timestr.split(":");
		time = time + (Integer.parseInt(hmtime[0])*60*60) + (Integer.parseInt(hmtime[1])*60) ;
		long hours = time / 60 / 60;
		// Only one 24 is subtracted, so the wrap covers totals below 48 hours.
		if(hours >= 24){
			hours -= 24 ;
		}
		long minutes = time /60 % 60;
		if (hours < 10) {
			days.append("0" + hours + ":");
		} else {
			days.append(hours + ":");
		}

		if (minutes < 10) {
			days.append("0" + minutes );
		} else {
			days.append(minutes);
		}
		return days.toString();
	}
	
	/**
	 * Same as getAddHMTime with no offset added: 3660 gives "01:01", and 88200 gives hour 24,
	 * wrapped to "00:30".
	 */
	public static String getHMTime(Long time) {
		StringBuilder days = new StringBuilder();
		long hours = time / 60 / 60;
		if(hours >= 24){
			hours -= 24 ;
		}
		long minutes = time /60 % 60;
		if (hours < 10) {
			days.append("0" + hours + ":");
		} else {
			days.append(hours + ":");
		}

		if (minutes < 10) {
			days.append("0" + minutes );
		} else {
			days.append(minutes);
		}
		return days.toString();
	}

	/**
	 * Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
	 */
	public static String getMSTime(Long time) {
		StringBuilder days = new StringBuilder();

		long minutes = time / 60 ;
		long second = time % 60;
		if (minutes < 10) {
			days.append("0" + minutes + ":");
		} else {
			days.append(minutes + ":");
		}

		if (second < 10) {
			days.append("0" + second );
		} else {
			days.append(second);
		}
		return days.toString();
	}


	/**
	 *  获取指定日期n天时间
	 *  date：今天
	 *  day天前/后时间：+1表示后一天，-1表示前一天
	 */
	public static String getAddDateDay(String date, int day) {
		// Returns only the two-digit day of month of the shifted date; if date cannot be parsed,
		// the current time from new Date() is shifted instead.
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date dates = new Date();
		try {
			dates = temp.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The cast to long comes before the multiplication so day * 86400000 cannot overflow int;
		// 30 days is 2592000000 ms, above Integer.MAX_VALUE.
		dates.setTime(dates.getTime() + (long)day * 24 * 60 * 60 * 1000);
		SimpleDateFormat date2 = new SimpleDateFormat("dd", Locale.CHINA);
		return date2.format(dates);
	}

    /**
     *  获取指定日期n天时间
     *  date：今天
     *  day天前/后时间：+1表示后一天，-1表示前一天
     */
    public static String getAddDate(String date, int day) {
        // Same fixed 86400000 ms per day shift and parse fallback as getAddDateDay, but the full
        // yyyy-MM-dd is returned.
        SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date dates = new Date();
        try {
            dates = temp.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dates.setTime(dates.getTime() + (long)day * 24 * 60 * 60 * 1000);
        SimpleDateFormat date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return date2.format(dates);
    }

	/**
	 *  获取当前月，日（中国大陆）
	 */
	public static String getMCurrentDate() {
		Calendar cld = Calendar.getInstance();
		// The zone is set before the fields are read, so month and day follow GMT+8 whatever the
		// default zone is; MONTH is zero-based, hence the + 1.
		cld.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		return String.valueOf(cld.get(Calendar.MONTH) + 1) + "月"
				+ String.valueOf(cld.get(Calendar.DATE)) + "日";
	}

	/**
	 * 获取当前日期yyyy年MM月dd日
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
		return date.format(new Date());
	}

	/**
	 * 获取当前年、月、日、小时、分、秒
	 * 
	 * @return
	 */
	public static byte[] getCurrentDateBytes() {
		Calendar cal = Calendar.getInstance();
		// Each field is written in decimal and parsed as hexadecimal, giving packed BCD bytes:
		// minute 45 becomes "45", read as 0x45. Keeping only the year's last two digits holds
		// every value at or below 0x99, within a byte's eight bits.
		byte[] test = { (byte) Integer.parseInt(cal.get(Calendar.YEAR) % 100
				+ "", 16),
				(byte) Integer.parseInt((cal.get(Calendar.MONTH) + 1) + "", 16),
				(byte) Integer.parseInt((cal.get(Calendar.DAY_OF_MONTH) + ""),
						16),
				(byte) Integer.parseInt((cal.get(Calendar.HOUR_OF_DAY) + ""),
						16),
				(byte) Integer.parseInt((cal.get(Calendar.MINUTE) + ""), 16),
				(byte) Integer.parseInt((cal.get(Calendar.SECOND) + ""), 16) };

		return test;
	}

	public static String toDateStrbyMMDD(String mmdd) {
		// Turns a string in the yyyy年MM月dd日 form of getCurrentDate into yyyy-MM-dd.
		mmdd = mmdd
				.replace("年", "-").replace("月", "-")
				.replace("日", "");

		return mmdd;
	}

	public static String toDateStrMonthDay(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("MM月dd日", Locale.CHINA);
		return temp.format(date);
	}

	/**
	 *  当前日期，yyyy-MM-dd格式
	 */
	public static String getCurrentDateymd() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return date.format(new Date());
	}

	/**
	 *  当前日期，yyyy-MM-dd格式
	 */
	public static String getCurrentDateyyyymmdd() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return date.format(new Date());
	}


	/**
	 *  当前日期，yyyy-MM-dd HH:mm:ss格式
	 * @return
	 */
	public static String getCurrentDateymdhms() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);// 设置日期格式
		return date.format(new Date());
	}

	/**
	 *  yyyy-MM-dd HH:mm:ss格式
	 */
	public static String getCurrentDateymdhms(Date date) {
		SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);// 设置日期格式
		return currentDate.format(date);
	}

	/**
	 * 获取标准时间格式yyMMddHHmmss
	 * 
	 * @return
	 */
	public static String getDatatime() {
		SimpleDateFormat date = new SimpleDateFormat("yyMMddHHmmss", Locale.CHINA);// 设置日期格式
		return date.format(new Date());
	}

	/**
	 * 获取标准时间格式yyyyMMddHHmmss
	 * 
	 * @return
	 */
	public static String getDatatime2() {
		SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);// 设置日期格式
		return date.format(new Date());
	}

	/**
	 * 获取标准时间格式yyyyMMddHHmm
	 * 
	 * @return
	 */
	public static String getDatatime(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);// 设置日期格式
		return temp.format(date);
	}

	/**
	 * 获取标准时间格式yyyyMMddHHmmss
	 * 
	 * @return
	 */
	public static String getDatatime2(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);// 设置日期格式
		return temp.format(date);
	}

	/**
	 *  获取系统时钟 12:00
	 * 
	 * @return
	 */
	public static String getHm() {
		SimpleDateFormat date = new SimpleDateFormat("HH:mm", Locale.CHINA);// 设置日期格式
		return date.format(new Date());
	}

	/**
	 * 获取系统时钟 12:00:00
	 * 
	 * @return
	 */
	public static String getHHmmss() {
		SimpleDateFormat date = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);// 设置日期格式
		return date.format(new Date());
	}

	/**
	 *  获取系统时钟 12:00:00
	 */
	public static String getHHmmss(Date dates) {
		SimpleDateFormat date = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);// 设置日期格式
		return date.format(dates);
	}

	/**
	 * 获取Date对象的年
	 */
	public static int getYear(Date date) {
		Calendar cld = Calendar.getInstance();
		cld.setTime(date);
		return cld.get(Calendar.YEAR);
	}

	/**
	 * 获取Date对象的月
	 */
	public static int getMonth(Date date) {
		Calendar cld = Calendar.getInstance();
		cld.setTime(date);
		return cld.get(Calendar.MONTH) + 1;
	}

	/**
	 * The MMM pattern yields the locale's short month name, e.g. "Jan" for Locale.ENGLISH.
	 */
	public static String getMonth(Date date, Locale locale) {
		SimpleDateFormat date1 = new SimpleDateFormat("MMM", locale);
		return date1.format(date);
	}
	
	/**
	 * 获取Date对象的星期
	 * @param date
	 * @return
	 */
	public static int getWeek(Date date) {
		Calendar cld = Calendar.getInstance();
		cld.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		return cld.get(Calendar.DAY_OF_WEEK); //获得当天所在的星期
	}

	/**
	 *  获取Date对象的日
	 */
	public static int getDay(Date date) {
		Calendar cld = Calendar.getInstance();
		cld.setTime(date);
		return cld.get(Calendar.DATE);
	}

	/**
	 * 获取此时间是当月的第几周
	 * 
	 * @param date
	 * @return
	 */
	public static int getMonthWeek(Date date) {
		Calendar cld = Calendar.getInstance();
		cld.setTime(date);
		// WEEK_OF_MONTH and WEEK_OF_YEAR depend on the default locale's first day of week and
		// minimal days in the first week.
		return cld.get(Calendar.WEEK_OF_MONTH);
	}

	/**
	 * 获取此时间是当年的第几周
	 * 
	 * @param date
	 * @return
	 */
	public static int getYearWeek(Date date) {
		Calendar cld = Calendar.getInstance();
		cld.setTime(date);
		return cld.get(Calendar.WEEK_OF_YEAR);
	}

	public static String toDateYYYYMMDD(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return temp.format(date);
	}
	public static String toDateYYYYMMDD(Calendar date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return temp.format(date.getTime());
	}

	public static String toDateYYYYMMDDhhmmss(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		return temp.format(date);
	}
	
	  /**
	   * Parses yyyy-MM-dd HH:mm:ss and reformats it as yyyyMMddHHmm through getDatatime(Date),
	   * dropping seconds; unparseable input is returned unchanged.
	   */
	  public static String toDateYYYYMMDDhhmmss(String sdate)
	  {
		  SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			try {
				return getDatatime(temp.parse(sdate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return sdate;		    
	  }

	public static String toDateYYYYMMDDhhmmss(Calendar date, float offs) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		return temp.format(date.getTime());
	}

	/**
	 * date is milliseconds since the Unix epoch, unlike secondToDate, which takes seconds.
	 */
	public static String toDateYYYYMMDDhhmmss(long date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		return temp.format(new Date(date));
	}

	public static String toDateYYYYMMDD2(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
		return temp.format(date);
	}

	public static String toDateYYYYMM(Date date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyyMM", Locale.CHINA);
		return temp.format(date);
	}

	/**
	 *  给日期加减天数addDay
	 */
	public static Date dateAddDay(Date start,int addDay){
		Calendar startTime = Calendar.getInstance();
		startTime.setTime(start);
		// Calendar.add rolls over month and year boundaries, so adding 1 to the last day of
		// December gives the first of January of the next year.
		startTime.add(Calendar.DAY_OF_YEAR, addDay);
		Date newEnd=startTime.getTime();
		return newEnd;
	}

	/**
	 * 给日期加减月份addMonth
	 * @param start
	 * @param addMonth
	 * @return
	 */
	public static Date dateAddMonth(Date start,int addMonth){
		Calendar startTime = Calendar.getInstance();
		startTime.setTime(start);
		// When the target month is shorter, the day is clamped: adding 1 month to 31 January gives
		// the last day of February.
		startTime.add(Calendar.MONTH, addMonth);
		return startTime.getTime();
	}



	public static int getCurrentMinutes() {
		Calendar cld = Calendar.getInstance();
		// Minutes since local midnight, e.g. 13:45 gives 825.
		return cld.get(Calendar.HOUR_OF_DAY) * 60 + cld.get(Calendar.MINUTE);
	}


	public static long toUtcTime(Date date) {
		// Integer division drops the milliseconds before the offset is subtracted; instants before
		// the UTCTIME instant give negative values.
		return (date.getTime() / 1000 - UTCTIME);
	}


	public static Date toDateByUtc(long utctime) {
		Date date = new Date();
		// Inverse of toUtcTime, apart from the milliseconds it dropped.
		date.setTime((utctime + UTCTIME) * 1000);
		return date;
	}

	/**
	 * 获取某年某月的天数
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getDay(int year, int month) {
		Calendar cal = Calendar.getInstance(); // 使用日历类
		// clear() removes the current day so setting the month cannot spill into the next one, as
		// day 31 would with February; month arrives 1-based, hence month - 1.
		cal.clear();// 清除信息
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);// 取当月天数
	}

	/**
	 * Whole minutes from dateStr to now, truncated toward zero; positive when dateStr is in the
	 * past and 0 when it cannot be parsed.
	 */
	public static long subtractCurrentDateMinutes(String dateStr) {
		long timedff = 0;
		SimpleDateFormat temps = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			Date temp = temps.parse(dateStr);
			timedff = (new Date().getTime() - temp.getTime()) / 60000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timedff;
	}

	/**
	 *  获取当前日期，yyyy-MM-dd格式
	 */
	public static String getCurrentDates() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return date.format(new Date());
	}

	/**
	 * 获取今明天的日期
	 * 
	 * @param date
	 *            :今天
	 * @param day
	 *            天前/后时间：+1表示后一天，-1表示前一天
	 * @return 获取时间后的格式
	 */
	public static String getTomDate(String date, int day) {
		// Gives the same result as getAddDate for the same arguments, including the fallback to
		// the current time.
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date dates = new Date();
		try {
			dates = temp.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dates.setTime(dates.getTime() + (long)day * 24 * 60 * 60 * 1000);
		SimpleDateFormat date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return date2.format(dates);
	}

	/**
	 *  当前时间，yyyy-MM-dd HH:mm格式
	 */
	public static String getCurrentTime() {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);// 设置日期格式
		return date.format(new Date());
	}

	/**
	 * Unlike most parsers here, failure reaches the caller as ParseException.
	 */
	public static Date stringtoDate(String dateStr) throws ParseException {
		SimpleDateFormat temps = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		return temps.parse(dateStr);
	}

	/**
	 * 获取n分钟后的时间
	 * 
	 * @param date
	 *            :今天
	 * @param addMinute
	 *            分钟
	 * @return 获取时间后的格式
	 */
	public static String getAddTimeDate(String date, int addMinute) {
		// If date cannot be parsed the current time is shifted instead; the (long) cast keeps
		// addMinute * 60000 from overflowing int.
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		Date dates = new Date();
		try {
			dates = temp.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dates.setTime(dates.getTime() + (long)addMinute * 60 * 1000);
		SimpleDateFormat date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		return date2.format(dates);
	}

	/**
	 * Fractional minutes from start_date to end_date, negative when end is earlier; e.g. 90
	 * seconds apart gives 1.5. Returns 0 on parse failure.
	 */
	public static float getDuration(String end_date, String start_date) {
		float min = 0f;
		SimpleDateFormat smft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			long end_dates = smft.parse(end_date).getTime();
			long start_dates = smft.parse(start_date).getTime();
			min = (end_dates - start_dates) / 1000f / 60f;
			return min;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return min;
	}

	/**
	 * Minutes from date_str to now, truncated by the int cast; 0 on parse failure.
	 */
	public static int getDurationToNow(String date_str) {
		float min = 0f;
		SimpleDateFormat smft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			long now = System.currentTimeMillis();
			long start_dates = smft.parse(date_str).getTime();
			min = (now - start_dates) / 1000f / 60f;
			return (int) min;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) min;
	}

	/**
	 * Returns the seconds from begin to end, both as yyyy-MM-dd HH:mm, so one day apart gives
	 * 86400; returns 0 if either cannot be parsed.
	 */
	public static int getDay(String begin, String end) {
		long day = 0;
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		Date date_s;
		Date date_e;
		try {
			date_s = format.parse(end);
			date_e = format.parse(begin);
			day = (date_s.getTime() - date_e.getTime()) / 1000;
		} catch (ParseException e) {
			return 0;
		}
		return (int) day;
	}

	public static Date toDate(String date) {
		SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		try {
			return temp.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}


	public static long getCount(String begin, String end) {
		long count = 0;
		String[] split = begin.split(":");
		String[] split2 = end.split(":");
		// Both "HH:mm:ss" times are counted in seconds from noon, and times before noon are moved
		// to the end of the day by adding 86400; e.g. begin 13:00:00 is 3600 and end 01:00:00 is
		// -39600 + 86400 = 46800.
		long start = Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]) - 43200;
		long end1 = Integer.parseInt(split2[0]) * 3600 + Integer.parseInt(split2[1]) * 60 + Integer.parseInt(split2[2]) - 43200;

		if (end1 < 0) {
			end1 = end1 + 86400;
		}

		if (start < 0) {
			start = start + 86400;
		}

		count = end1 - start;

		// In that example the difference of 43200 becomes 10800 after this integer division.
		count = count / 4;

		return count;


	}
	
	/**
	 * Same noon-based seconds difference as getCount without the division by 4; begin 23:00:00 is
	 * 39600 and end 02:00:00 is 50400, giving 10800.
	 */
	public static long getsub(String begin, String end){
		// Prints both inputs to standard output on every call.
		System.out.println(begin+"-----"+end);
		long count = 0;
		String[] split = begin.split(":");
		String[] split2 = end.split(":");
// 半日后的秒数时间，需减掉
		long start = Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]) - 43200;
		long end1 = Integer.parseInt(split2[0]) * 3600 + Integer.parseInt(split2[1]) * 60 + Integer.parseInt(split2[2]) - 43200;

		if (end1 < 0) {
			end1 = end1 + 86400;
		}

		if (start < 0) {
			start = start + 86400;
		}
		
		count = end1 - start;

		return count;
	}

	 public static String secondToDate(long second){
	        Calendar calendar = Calendar.getInstance();
	        // second is seconds since the Unix epoch; this formatter uses the default locale and
	        // time zone.
	        calendar.setTimeInMillis(second*1000);
	        Date date = calendar.getTime();   
	        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);         
	    }

	/**
	 * 比较两个日期的大小
	 * @param min
	 * @param max
	 * @return true前>=后 false 前<后或日期无法解析
	 */
	public static boolean compareDate(String min,String max){
		// Each string is parsed up to twice; both must match yyyy-MM-dd, and equal dates return
		// true.
		if (toDate(min) == null || toDate(max) == null){
			return false;
		}
		if (toDate(min).getTime() >= toDate(max).getTime()){
			return true;
		}
		return false;
	}

	/**
	 * 根据日期加上提升天数
	 * @param date
	 * @param dayTime
	 * @return
	 */
	public static String getAfterDayDateStr(Date date, String dayTime) {
		// dayTime must be an integer string or Integer.parseInt throws NumberFormatException; the
		// time of day is kept and the result is yyyy-MM-dd HH:mm:ss.
		int daynumber = Integer.parseInt(dayTime);
		Calendar cal = getCalendar(date);
		cal.add(Calendar.DATE, daynumber);
		return getCurrentDateymdhms(cal.getTime());
	}

	public static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/**
	 * Subtracts 720 minutes, twelve hours, before taking the date, so a yyyy-MM-dd HH:mm:ss time
	 * before noon is assigned to the previous day and one at or after noon to the same day.
	 */
	public static String getRecordDate(String date) {
		Calendar calendar = DateUtil.toCalend(date);
		int h = -720;
		calendar.add(Calendar.MINUTE, h);
		return DateUtil.toDateYYYYMMDD(calendar);
	}

}
