/*
 * Dumps the schema the application's data source is connected to with DbUtil.mySqlDump, reads the
 * file from the backup path and looks for a known table. A second test expects a dump of a schema
 * that does not exist to raise an exception instead of returning a file name.
 */
package com.gardanex.common.utils.sql;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class DbUtilTest extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    @Test
    void dumpsTheDatabaseIntoTheBackupPath() throws Exception
    {
        // The schema name comes from the live connection, so the dump targets whatever database
        // the configuration points at.
        String database = new JdbcTemplate(dataSource).queryForObject("SELECT DATABASE()", String.class);
        // The returned value is the dump file's name relative to Global.getDbBackUpPath().
        String sqlName = DbUtil.mySqlDump("127.0.0.1", "3306", "root", "", database, "");

        String dump = new String(Files.readAllBytes(Paths.get(Global.getDbBackUpPath(), sqlName)), StandardCharsets.UTF_8);
        // The file name is the assertion message, so a failure shows which dump was checked.
        assertTrue(dump.contains("CREATE TABLE `sys_file`"), sqlName);
    }

    @Test
    void aFailedDumpIsNoBackup()
    {
        assertThrows(Exception.class, () -> DbUtil.mySqlDump("127.0.0.1", "3306", "root", "", "no_such_database", ""));
    }
}
