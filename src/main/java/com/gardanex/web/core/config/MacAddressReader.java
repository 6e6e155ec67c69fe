/*
 * Reads the host's MAC address by running the platform's network listing command and scanning its
 * text output, and checks a bundled license against that address and a date. readLocalMacAddress
 * picks a parser by the os.name prefix; checkLicense reads the license resource, decrypts it with
 * Encrypt, splits out type, date and mac fields, and accepts by date (type 1), address (type 2) or
 * both (type 3). Command IOExceptions are swallowed, so a parser can return an empty or null
 * string.
 */
package com.gardanex.web.core.config;

import com.alibaba.druid.util.Utils;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class MacAddressReader {

    /**
     * Windows yields a ";"-joined list of every adapter, Linux usually one address, other systems
     * one value or null.
     */
    public String readLocalMacAddress() {
        String os = System.getProperty("os.name");
        String mac = "";
        if (os.startsWith("Windows")) {
            // 本地是windows
            mac = this.getMacOfWindows();
        } else if (os.startsWith("Linux")) {
            // 本地是Linux
            mac = this.getMacOfLinux();
        } else {
            // 本地是非Windows和linux系统,其他方式的获取方式
            mac = this.getMacOfUnix();
        }
        return mac;
    }

    /**
     * Returns null when no line contains "ether" or the command fails; keeps everything after the
     * space following "ether", so "ether aa:bb:cc:dd:ee:ff txqueuelen 1000" yields the address
     * plus the trailing text.
     */
    private String getMacOfUnix() {
        String mac = null;
        BufferedReader reader = null;
        Process process = null;
        try {
            String command = "ifconfig -a";

            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String ret = null;
            int i = -1;
            while ((ret = reader.readLine()) != null) {
                if (ret.indexOf("ether") > -1) {
                    i = ret.indexOf(" ", ret.indexOf("ether") + 1);
                    if (i > -1) {
                        mac = ret.substring(i + 1, ret.length()).trim();
                        break;
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
        }
        return mac;

    }

    private String getMacOfWindows() {
        String mac = "";
        BufferedReader reader = null;
        Process process = null;
        try {
            String command = "ipconfig /all";
            process = Runtime.getRuntime().exec(command);
            // Decodes the output as GBK so the Chinese adapter labels can match.
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "GBK"));
            String ret = null;
            int i = -1;
            while ((ret = reader.readLine()) != null) {
                // No break here: every matching line is appended with a trailing ";", so two
                // adapters give "AA-BB-CC-DD-EE-FF;11-22-33-44-55-66;".
                if ((ret.indexOf("Physical Address") > -1) || (ret.indexOf("物理地址") > -1)
                        || (ret.indexOf("實體位址") > -1)) {
                    i = ret.indexOf(":");
                    if (i > -1) {
                        mac = mac + ret.substring(i + 1, ret.length()).trim() + ";";
                    }
                }

            }
            reader.close();
        } catch (IOException e) {
        }
        return mac;
    }

    private String getMacOfLinux() {
        String mac = "";
        BufferedReader reader = null;
        Process process = null;
        try {
            String command = "ifconfig -a";

            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String ret = null;
            int i = -1;
            while ((ret = reader.readLine()) != null) {
                // "HWaddr " and "ether" stop at the first match, while lines with the Chinese
                // label keep accumulating with ";".
                if (ret.indexOf("HWaddr ") > -1) {
                    mac = ret.substring(ret.indexOf("HWaddr ") + 7, ret.length()).trim();
                    break;
                } else if (ret.indexOf("硬件地址") > -1) {
                    // The offset 5 skips the four-character label plus one following separator
                    // character.
                    mac = mac + ret.substring(ret.indexOf("硬件地址") + 5, ret.length()).trim() + ";";

                } else if (ret.indexOf("ether") > -1) {
                    i = ret.indexOf(" ", ret.indexOf("ether") + 1);
                    if (i > -1) {
                        // Takes exactly 17 characters, the length of a colon-separated address,
                        // dropping trailing fields; a shorter remainder throws
                        // StringIndexOutOfBoundsException, which the IOException handler does not
                        // catch.
                        mac = ret.substring(i + 1, 17 + (i + 1)).trim();
                        break;
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
        }
        return mac;
    }

    /**
     * Evaluated once at class initialisation; the assignment made inside the method is then
     * replaced by its return value.
     */
    public static boolean checkLicense = checkLicense();

    public static boolean checkLicense() {
        try {
            String licenseText = Utils.readFromResource("/gardanex.license");

            if (StringUtils.isEmpty(licenseText)) {
                return false;
            }

            // decrypt
            Encrypt encrypt = new Encrypt();
            String macDetail = encrypt.decrypt(licenseText);

            if (StringUtils.isEmpty(macDetail)) {
                return false;
            }

            // decrypted license: '#'-separated "key=value" fields; type, date and mac at indexes 1..3
            String[] arr = macDetail.split("#");
            // For "...#type=3#date=D#mac=aa:bb:cc:dd:ee:ff" this gives type "3", date "D" and mac
            // "aa:bb:cc:dd:ee:ff"; fewer than four fields throws ArrayIndexOutOfBoundsException,
            // outside the IOException handler.
            String type = arr[1].split("=")[1];
            String date = arr[2].split("=")[1];
            String mac = arr[3].split("=")[1];
            String thisMac = new MacAddressReader().readLocalMacAddress();

            System.out.println(mac);
            System.out.println(thisMac);

            // 第一种类型
            if (type.equals("1")) {
                // Passes only when DateUtils reports a positive day count from the license date to
                // now.
                int day = DateUtils.differentDaysByMillisecond(DateUtils.parseDate(date), new Date());
                if (day > 0) {
                    checkLicense = true;
                    return true;
                } else {
                    return false;
                }
            }

            // 第二种类型
            else if (type.equals("2")) {
                // contains rather than equals lets a ";"-joined Windows list match any one of its
                // adapters.
                if (thisMac.contains(mac)) {
                    checkLicense = true;
                    return true;
                } else {
                    return false;
                }
            }

            // 第三种类型
            else if (type.equals("3")) {
                int day = DateUtils.differentDaysByMillisecond(DateUtils.parseDate(date), new Date());
                if ((day > 0) && thisMac.contains(mac)) {
                    checkLicense = true;
                    return true;
                } else {
                    return false;
                }
            }

            // Any other type value is rejected.
            return false;
        } catch (IOException e) {
            System.out.println("获取hanvon.license文件异常！");
        }
        return false;
    }

}
