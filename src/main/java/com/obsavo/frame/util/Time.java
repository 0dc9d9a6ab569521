package com.obsavo.frame.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Time {
	
/**
	 * @param DATE1  yyyy-MM-dd HH:mm:ss 格式的时间1
	 * @param DATE2   yyyy-MM-dd HH:mm:ss 格式的时间2
	 * @return  返回一个String ,里面包含时间差
	 */
	public static String compare_Time(String DATE1, String DATE2) {
        String str="";
        SimpleDateFormat formatter = new SimpleDateFormat("HH小时mm分");
// Formats the difference as an offset from the epoch in GMT, so the local zone adds no hours. Hours
// and minutes show: 65 minutes gives "01小时05分".
formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));//这一句是关键中的关键
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date dt1;
 try {
     dt1 = df.parse(DATE1);
     Date dt2 = df.parse(DATE2);  
     if (dt1.getTime() > dt2.getTime()) {
             long a = dt1.getTime() - dt2.getTime();
              // Differences of 24 hours or more return "超过24小时" instead.
              if (a < 24 * 60 * 60 * 1000) {
                Date curDate   = new   Date(a);//将毫秒数换算成支持的时间格式
                 String   str1   =   formatter.format(curDate);
                 str=str1; 
            }else
            str="超过24小时"; 
          } else { 
              // Reached when DATE1 is equal to or earlier than DATE2.
              str = "超时";
          }
      } catch (Exception exception) {
          // On a parse failure the empty string is returned.
          exception.printStackTrace();
      } 
      return str;
}

	public static String compare_m(String DATE1, String DATE2) {
        String str="";
        
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date dt1;
 try {
     dt1 = df.parse(DATE1);
     Date dt2 = df.parse(DATE2);  
     if (dt1.getTime() > dt2.getTime()) {
             long a = dt1.getTime() - dt2.getTime();
              if (a < 24 * 60 * 60 * 1000) {
                // Whole minutes, truncated: 119 seconds gives "1分钟".
                str=a/(60*1000)+"分钟";
            }else
            str="超过24小时"; 
          } else { 
              str = "超时";
          }
      } catch (Exception exception) {
          exception.printStackTrace();
      } 
      return str;
}

}
