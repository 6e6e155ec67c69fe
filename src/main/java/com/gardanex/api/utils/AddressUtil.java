/*
 * Resolves an IP address to a location with the ip2region xdb searcher and can split the result
 * into an IpAddressInfo bean. getAddr reads the whole database file at DB_PATH into memory and
 * builds a new searcher on every call. It then runs one search. A failure in any of those three
 * steps is logged and returns null. getIpAddressInfoBean calls getAddr and copies the
 * pipe-separated fields into the bean.
 */
package com.gardanex.api.utils;

import com.gardanex.api.front3.userc.dto.IpAddressInfo;
import com.gardanex.common.config.Global;
import com.gardanex.common.utils.IpUtils;
import com.gardanex.common.utils.StringUtils;

import org.lionsoul.ip2region.xdb.Searcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ip2region离线库
 *
 */
public class AddressUtil
{
    private final static Logger logger = LoggerFactory.getLogger(IpUtils.class);

    /**
     * 为支持dev、test等环境的配置，数据库不放置在resources下，而是从配置的外部位置直接加载。
     */
    public static final String DB_PATH = Global.getIp2regionPath();

    public static final String DB_PATH1 = "gardanex-smart-library/gardanex-smart-library-admin/src/main/resources/ip2region/ip2region.xdb";

    public static String getAddr(String ip) {

        String project_dir = System.getProperty("user.dir")+"";
        String dbPath = DB_PATH;

        byte[] cBuff;
        // 1、从 dbPath 加载整个 xdb 到内存。
        try {
            // The buffer is read again on each call and nothing is cached, so the cost of a full
            // file read is paid for every lookup.
            cBuff = Searcher.loadContentFromFile(dbPath);
        } catch (Exception e) {
            logger.info("failed to load content from `{}`: {}", dbPath, e);
            return null;
        }

        // 2、使用上述的 cBuff(缓存) 创建一个完全基于内存的查询对象。
        Searcher searcher;
        try {
            searcher = Searcher.newWithBuffer(cBuff);
        } catch (Exception e) {
            logger.info("failed to create content cached searcher: {}", e);
            return null;
        }

        // 3、查询
        try {
            return searcher.search(ip);

        } catch (Exception e) {
            logger.info("failed to search({}): {}", ip, e);
            return null;
        }


    }

    /**
     * A null or blank lookup result gives a bean with no fields set, never null.
     */
    public static IpAddressInfo getIpAddressInfoBean(String ip) {
        String ipInfo = getAddr(ip);
        IpAddressInfo info = new IpAddressInfo();
        if (StringUtils.isNotBlank(ipInfo)) {
            // The result needs at least five pipe-separated fields or indexing throws. For
            // example, "a|b|c|d|e" maps a to country, b to region, c to province, d to city and e
            // to isp.
            String[] split = ipInfo.split("\\|");
            info.setCountry(split[0]);
            info.setRegion(split[1]);
            info.setProvince(split[2]);
            info.setCity(split[3]);
            info.setIsp(split[4]);
        }
        return info;
    }

    /**
     * 打印数据库路径
     */
    public static void main(String[] args) {

        System.out.println(System.getProperty("user.dir")+"");
        // Prints the working directory and that directory joined with DB_PATH.
        System.out.println(System.getProperty("user.dir")+"/"+AddressUtil.DB_PATH);
    }
}
