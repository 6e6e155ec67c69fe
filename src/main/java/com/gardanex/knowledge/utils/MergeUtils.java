/*
 * Builds codes of the form 9000 + sourceType + current year + a seven-digit zero-padded sequence,
 * with getCode supplying the next sequence value.
 */
package com.gardanex.knowledge.utils;

import cn.hutool.core.convert.Convert;

import com.gardanex.common.utils.StringUtils;

import java.util.Calendar;

public class MergeUtils {

    public static String getCode(String maxCode){
        if(StringUtils.isBlank(maxCode)){
            return "0000001";
        }
        // A blank input starts at 0000001; otherwise, for example, 0000041 parses to 41, becomes
        // 42 and is formatted as 0000042, and a non-numeric input throws NumberFormatException.
        int newCode = Integer.parseInt(maxCode)+1;
        maxCode = String.format("%07d",newCode);
        return maxCode;
    }

    public static String getFront(String sourceType){
        String front = "9000";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        front = front+sourceType + Convert.toStr(year);
        return front;
    }

    public static String getSourceId(String sourceType){
        String sourceId = "9000";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Ends in seven zeros, the sequence value just below getCode's first result 0000001.
        sourceId = sourceId+sourceType + Convert.toStr(year)+"0000000";
        return sourceId;
    }

    public static String getIdentifier(String sourceType,String code){
        String sourceId = "9000";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        sourceId = sourceId+sourceType + Convert.toStr(year)+getCode(code);
        return sourceId;
    }

}
