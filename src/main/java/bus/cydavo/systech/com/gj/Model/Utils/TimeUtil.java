/*
 * Static helpers that read the device clock and convert between Date objects, formatted strings,
 * packed yyyyMMdd numbers, epoch timestamps and second counts. Each method builds its own
 * SimpleDateFormat or Calendar in the default time zone and locale, so no formatter is shared
 * between calls or threads, and no call order matters. The parsing helpers fail in different ways:
 * StrToDate returns null, timeCompare returns 0 and hoursPassedSince returns true.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**     TimeUtil Package Utilities.
 *      Time Handling.
 */

public class TimeUtil {


    /**
     *  Get the current local time
     */
    public static String getCurrentTimeString(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    /**
     * Get period
     */
    public static String getTimeZone(){
        Date date = new Date();
        // Buckets the local hour into Chinese greetings: hours 0–10 get the morning greeting,
        // 11–12 noon, 13–17 afternoon and 18–23 evening.
        if(date.getHours() < 11){
            return "早上好";
        }else if(date.getHours() < 13){
            return "中午好";
        } else if(date.getHours() < 18){
            return "下午好";
        }else{
            return "晚上好";
        }
    }

    /**
     * 获取年
     * @return
     */
    public static  int getYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getYear(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取月
     * @return
     */
    public static int getMonth(){
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so the +1 gives a month from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getMonth(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取日
     * @return
     */
    public static int getDay(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取小时
     * @return
     */
    public static int getHour(){
        Calendar cal = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour-clock field, so the result ranges from 0 to 11 and repeats
        // for morning and afternoon.
        return cal.get(Calendar.HOUR);
    }

    /**
     * 获取分钟
     * @return
     */
    public static int getMinute(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MINUTE);
    }



    /**
     * 获取一个月前的日期(20210309格式)
     * @param getDate
     * @return
     */
    public static String getMonthAgo(Date getDate){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate);
        // Calendar.add clamps the day to the target month's length, so day 31 becomes the last day
        // of a shorter previous month, and the year rolls back when the start month is January.
        calendar.add(Calendar.MONTH,-1);
        Date date = calendar.getTime();
        String monthAgo = format.format(date);//格式化
        return monthAgo;
    }

    /**
     * 20210309 转 Long
     * @param date
     * @return
     */
    public static long getLongDate(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMdd = format.format(date);
        // The eight digits parse as a long whose numeric order matches calendar order for
        // four-digit years, so the results can be compared with < and >.
        return Long.parseLong(yyyyMMdd);
    }

    /**
     * 获取偏移 index 个月后的年份和月份
     * @param year
     * @param month
     * @param index
     * @return
     */
    public static int[] getMonthAgo(int year,int month,int index) {
        // The deprecated Date constructor reads year as an offset from 1900 and month as 0-based,
        // and the returned pair uses the same conventions. Example: year y, month 3, index -1
        // starts in April and steps back to March (MONTH 2), so the result is {y, 2}. With month 1
        // the step lands on MONTH 0, so the result is {y - 1, 12}.
        Date getDate = new Date(year,month,1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate);
        calendar.add(Calendar.MONTH, index);
        int[] tt = new int[2];
        if (calendar.get(Calendar.MONTH) == 0) {
            tt[0] = calendar.getTime().getYear() - 1;
            tt[1] = 12;
        } else {
            tt[0] = calendar.getTime().getYear();
            tt[1] = calendar.getTime().getMonth();
        }
        Logs.d("TimeUtil", "Year:"+  tt[0] + "  Month Ago:" + tt[1]);
        return tt;
    }


    /**
     * 获取一个月前的日期
     * @return
     */
    public  static  Date getMonthAgo(){
        Date s = new Date(2020,2,17);
        Log.d("time",s.getYear()+""+s.getMonth());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(s);
        calendar.add(Calendar.MONTH,-1);
        Date date = calendar.getTime();
        Log.d("time",date.getYear()+""+date.getMonth());
        return date;
    }

    private static String to2Str(int time)
    {
        // Pads the values 0–9 with a leading zero; 10 and above print unchanged, so hours past 99
        // keep all their digits.
        return time>9?time+"":"0"+time;
    }

    public static String toTimeStr(int myTime)
    {
        int s=myTime;
        // Example: 3725 seconds gives h 1, a remainder of 125, m 2 and s 5, which formats as
        // 01:02:05.
        int h=s/3600;
        s=s%3600;
        int m=s/60;
        s=s%60;
        return to2Str(h)+":"+to2Str(m)+":"+to2Str(s);
    }

    /**
     * Under one hour the result is mm:ss, and from one hour on it is hh:mm:ss, with the nested
     * branches zero-padding every field to two digits. Example: 75 gives 01:15, and 3725 gives h
     * 1, m (3725-3600)/60 = 2, s 3725-3600-120 = 5, so 01:02:05.
     */
    public static String getTime(int mySecond)
    {
        String ntime="";
        if(mySecond<10)
        {
            ntime="00:0"+mySecond;
        }
        else if(mySecond<60)
        {
            ntime="00:"+mySecond;
        }
        else if(mySecond<3600)
        {
            int m=mySecond/60;
            int s=mySecond-m*60;
            if(m<10)
            {
                if(s<10)
                {
                    ntime="0"+m+":0"+s;
                }
                else
                {
                    ntime="0"+m+":"+s;
                }
            }
            else
            {
                if(s<10)
                {
                    ntime=m+":0"+s;
                }
                else
                {
                    ntime=m+":"+s;
                }
            }
        }
        else
        {
            int h=mySecond/3600;
            int m=mySecond-h*3600;
            m=m/60;
            int s=mySecond-h*3600-m*60;
            if(h<10)
            {
                if(m<10)
                {
                    if(s<10)
                    {
                        ntime="0"+h+":0"+m+":0"+s;
                    }
                    else
                    {
                        ntime="0"+h+":0"+m+":"+s;
                    }
                }
                else
                {
                    if(s<10)
                    {
                        ntime="0"+h+":"+m+":0"+s;
                    }
                    else
                    {
                        ntime="0"+h+":"+m+":"+s;
                    }
                }
            }
            else
            {
                if(m<10)
                {
                    if(s<10)
                    {
                        ntime=h+":0"+m+":0"+s;
                    }
                    else
                    {
                        ntime=h+":0"+m+":"+s;
                    }
                }
                else
                {
                    if(s<10)
                    {
                        ntime=h+":"+m+":0"+s;
                    }
                    else
                    {
                        ntime=h+":"+m+":"+s;
                    }
                }
            }
        }

        return ntime;
    }

    public static Date StrToDate(String str){

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            // Parses the compact yyyyMMddHHmmss form. On a ParseException it prints the trace and
            // returns null, so callers must check for null.
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getDate(Date date){
        // A null date yields an empty string here, in getYearMonth and in getTime(Date).
        if(date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getYearMonth(Date date){
        if(date == null) return "";
        // Spaces surround the hyphen, so the output is a four-digit year, then " - ", then a
        // two-digit month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy - MM");
        return sdf.format(date);
    }

    public static String getTime(Date date){
        if(date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    public static String DateToStr(Date date) {
        // Throws if date is null, unlike getDate/getTime, which return "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String ymdhm(Date date) {
        // Like DateToStr, this method does no null check before format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public static String secondToHour(String second){
        // Integer.valueOf throws NumberFormatException for null or non-integer text, and nothing
        // here catches it.
        int secondInt = Integer.valueOf(second);
        Logs.d("msg","SECOND STRING:"+secondInt);
        double secondDouble = secondInt;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The quotient plus 0.0005 is narrowed to float before DecimalFormat rounds it to two
        // places. Example: "5400" gives 1.5 + 0.0005 = 1.5005, which formats as 1.50.
        double hour = (float) (secondDouble / 3600 + 0.0005);
        Logs.d("msg","SECOND DOUBLE:"+decimalFormat.format(hour));
        return decimalFormat.format(hour);
    }

    public static String getSecondTimestamp(){
        // Divides epoch milliseconds by 1000, truncating to whole seconds.
        return String.valueOf(Calendar.getInstance().getTimeInMillis()/1000);
    }

    public static String stampToDate(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This overload treats the text as epoch milliseconds, while the long overload below
        // treats its argument as seconds and multiplies it by 1000.
        long lt = new Long(time);//时间戳
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static String stampToDate(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = time * 1000;//时间戳
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    //**0=日期格式错误;1=时间一大;2=时间相等;3=时间一小**//
    public static int timeCompare(String DATE1,String DATE2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int res = 0 ;
        try {
            Date dt1 = format.parse(DATE1);
            Date dt2 = format.parse(DATE2);
            // Returns 1 when DATE1 is later than DATE2, 2 when they are equal and 3 when DATE1 is
            // earlier. A parse failure or any other exception yields 0.
            if (dt2.getTime() < dt1.getTime()) {
                res = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                res = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                res = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = 0;
        }
        return res;
    }

    public static long getNowDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String nowDate1 = format.format(new Date());
        // Gives today's date as the same packed yyyyMMdd number that getLongDate(new Date())
        // returns.
        return Long.parseLong(nowDate1);
    }

    public static boolean hoursPassedSince(String dataTime,int number) {
        boolean elapsed = false;
        // A hour count of zero or less returns false before any parsing.
        if(number <= 0){return false;}
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date;
        try {
            date = formatter.parse(dataTime);
            Date curDate = new Date();
            long nowTime = curDate.getTime();
            // The 60L makes the product a long, because in int arithmetic it would overflow once
            // number exceeds 596. Example: 24 hours gives 86,400,000 ms.
            long interval = number * 60L * 60 * 1000;
            if (nowTime - date.getTime() >= interval) {
                elapsed = true;
            } else {
                elapsed = false;
            }
        }catch (Exception e){
            Logs.e("Time","Err "+e.toString());
            // An unparseable or null timestamp counts as elapsed, so bad input reads as the time
            // having already passed.
            elapsed = true;
        }
        return elapsed;
    }

}
