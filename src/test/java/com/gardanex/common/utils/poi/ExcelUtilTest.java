/*
 * Exports annotated Reader rows to a workbook and reopens the written file from the download
 * folder under the profile path. The first test checks converted and formatted cells made by
 * ExcelUtil and then reads the same file back with importExcel. The second test uses ExcelUtilNew,
 * which spreads a list field over one row per element and merges the marked column. Loan is the
 * element type of the list column, and reader() builds the rows.
 */
package com.gardanex.common.utils.poi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.gardanex.WebTestSupport;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.config.Global;
import com.gardanex.common.core.domain.AjaxResult;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

class ExcelUtilTest extends WebTestSupport
{
    public static class Reader
    {
        @Excel(name = "姓名", needMerge = true)
        private String name;

        /**
         * The converter works in both directions: code "0" is written as 男, and 女 is read back as
         * "1".
         */
        @Excel(name = "性别", readConverterExp = "0=男,1=女")
        private String sex;

        @Excel(name = "生日", dateFormat = "yyyy-MM-dd")
        private Date birthday;

        @Excel(name = "借阅数")
        private Long loans;

        private String note;

        @Excel(name = "借书")
        private List<Loan> loanList;
    }

    public static class Loan
    {
        @Excel(name = "书名")
        private String title;

        Loan(String title)
        {
            this.title = title;
        }
    }

    /**
     * Parses the birthday as yyyy-MM-dd, so a badly formed date throws ParseException. The note is
     * always set, so a null note after import shows the column was never written. With no loans
     * given, loanList is an empty list.
     */
    private static Reader reader(String name, String sex, String birthday, Long loans, Loan... loanList) throws Exception
    {
        Reader reader = new Reader();
        reader.name = name;
        reader.sex = sex;
        reader.birthday = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
        reader.loans = loans;
        reader.note = "not exported";
        reader.loanList = Arrays.asList(loanList);
        return reader;
    }

    /**
     * The export result carries the file name under the message tag, and the file lies in the
     * download folder under the profile path.
     */
    private static Workbook open(AjaxResult result) throws Exception
    {
        return WorkbookFactory.create(new File(Global.getProfile() + "/download/" + result.get(AjaxResult.MSG_TAG)));
    }

    @Test
    void exportThenImportGivesTheRecordsBack() throws Exception
    {
        ExcelUtil<Reader> util = new ExcelUtil<>(Reader.class);
        AjaxResult result = util.exportExcel(Arrays.asList(reader("张三", "0", "1990-05-01", 3L), reader("李四", "1", "2001-12-31", null)), "读者");

        // Opens the file twice, once as a workbook for cell checks and once as a raw stream for
        // importExcel; try-with-resources closes both.
        try (Workbook wb = open(result); FileInputStream in = new FileInputStream(Global.getProfile() + "/download/" + result.get(AjaxResult.MSG_TAG)))
        {
            Sheet sheet = wb.getSheet("读者");
            // Row 0 holds the headers, so row 1 is 张三: sex "0" shows as 男, and the birthday is
            // stored as text in the column's dateFormat.
            assertEquals("男", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("1990-05-01", sheet.getRow(1).getCell(2).getStringCellValue());

            List<Reader> back = util.importExcel(in);
            assertEquals(2, back.size());
            assertEquals("李四", back.get(1).name);
            assertEquals("1", back.get(1).sex);
            assertEquals("2001-12-31", new SimpleDateFormat("yyyy-MM-dd").format(back.get(1).birthday));
            // 张三 exported 3 loans, which comes back as Long 3. 李四's null loans stays null and is
            // not turned into 0.
            assertEquals(Long.valueOf(3), back.get(0).loans);
            assertNull(back.get(1).loans);
            assertNull(back.get(0).note);
        }
    }

    @Test
    void listFieldTakesOneRowPerElementWithMergedColumns() throws Exception
    {
        // One reader with two loans takes rows 1 and 2, one row per element of loanList.
        AjaxResult result = new ExcelUtilNew<>(Reader.class).exportExcel(
                Collections.singletonList(reader("张三", "0", "1990-05-01", 2L, new Loan("史记"), new Loan("汉书"))), "读者");

        try (Workbook wb = open(result))
        {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals("书名", sheet.getRow(0).getCell(4).getStringCellValue());
            assertEquals("汉书", sheet.getRow(2).getCell(4).getStringCellValue());
            // Columns without needMerge repeat on the second row, so sex is still 男 on row 2.
            assertEquals("男", sheet.getRow(2).getCell(1).getStringCellValue());
            // Only the name column has needMerge, so there is one region covering both rows of the
            // record, A2:A3.
            assertEquals(1, sheet.getNumMergedRegions());
            assertEquals("A2:A3", sheet.getMergedRegion(0).formatAsString());
        }
    }
}
